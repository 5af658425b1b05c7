package net.minecraft;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Stand-in for Minecraft's text: a literal, or a translation key resolved from
 * assets/&lt;mod id&gt;/lang/en_us.json of each loaded mod.
 */
public interface class_2561 {
    String getString();

    static class_2561 method_43470(String text) {
        return () -> text;
    }

    static class_2561 method_43471(String key) {
        return () -> Language.ENGLISH.getOrDefault(key, key);
    }

    final class Language {
        static final Map<String, String> ENGLISH = new HashMap<>();

        static {
            // Translations are read once, when a translated text is first resolved, whereas
            // Minecraft reloads its language whenever the language setting or resource packs
            // change.
            FabricLoader.getInstance().getAllMods().forEach(mod -> ENGLISH.putAll(load(mod.getMetadata().getId())));
        }

        @SuppressWarnings("unchecked")
        private static Map<String, String> load(String namespace) {
            try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
                return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
