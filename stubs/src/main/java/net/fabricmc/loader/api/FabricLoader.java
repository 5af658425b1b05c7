package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.loader.api.metadata.ModMetadata;

/**
 * Stand-in for Fabric Loader: the mods are the fabric.mod.json files on the classpath, which give
 * their names, entrypoints and mixin configs. The game directory is the working directory.
 */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private final Map<String, Mod> mods = new LinkedHashMap<>();

    private FabricLoader() {
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    Mod mod = new Mod(JsonParser.parseReader(reader).getAsJsonObject());
                    mods.put(mod.getId(), mod);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Optional<ModContainer> getModContainer(String id) {
        return Optional.ofNullable(mods.get(id));
    }

    public Collection<ModContainer> getAllMods() {
        return List.copyOf(mods.values());
    }

    public Path getConfigDir() {
        return Path.of("config");
    }

    /** Every mod's entrypoints of the key, made from their class names. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        // Each call makes new instances, and each entry must be a plain class name; Fabric Loader
        // keeps one instance per entrypoint and also accepts objects with an adapter and a value.
        return mods.values().stream()
                .flatMap(mod -> strings(mod.json.getAsJsonObject("entrypoints"), key).stream())
                .map(name -> {
                    try {
                        return type.cast(Class.forName(name).getDeclaredConstructor().newInstance());
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Could not create entrypoint " + name, e);
                    }
                })
                .toList();
    }

    /** Every mod's mixin config file names. */
    public List<String> getMixinConfigs() {
        // Each entry must be a string here, while fabric.mod.json also allows objects naming a
        // config and an environment.
        return mods.values().stream().flatMap(mod -> strings(mod.json, "mixins").stream()).toList();
    }

    private static List<String> strings(JsonObject object, String key) {
        if (object == null || !object.has(key))
            return List.of();
        return object.getAsJsonArray(key).asList().stream().map(JsonElement::getAsString).toList();
    }

    private record Mod(JsonObject json) implements ModContainer, ModMetadata {
        @Override
        public ModMetadata getMetadata() {
            return this;
        }

        @Override
        public String getId() {
            return json.get("id").getAsString();
        }

        @Override
        public String getName() {
            return json.has("name") ? json.get("name").getAsString() : getId();
        }
    }
}
