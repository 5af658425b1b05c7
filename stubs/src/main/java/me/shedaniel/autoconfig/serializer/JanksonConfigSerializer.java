package me.shedaniel.autoconfig.serializer;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonObject;
import blue.endless.jankson.api.SyntaxError;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Stand-in for AutoConfig's Jankson serializer: the config is config/&lt;name&gt;.json5 in the game
 * directory, read and written with Jankson, each entry with its comment.
 */
public class JanksonConfigSerializer<T extends ConfigData> {
    private final Path path;
    private final Class<T> configClass;
    private final Jankson jankson = Jankson.builder().build();

    public JanksonConfigSerializer(Config definition, Class<T> configClass) {
        this.path = FabricLoader.getInstance().getConfigDir().resolve(definition.name() + ".json5");
        this.configClass = configClass;
    }

    private void serialize(T config) throws IOException {
        JsonObject json = (JsonObject) jankson.toJson(config);
        for (Field field : configClass.getDeclaredFields()) {
            Comment comment = field.getAnnotation(Comment.class);
            if (comment != null)
                json.setComment(field.getName(), comment.value());
        }
        Files.createDirectories(path.getParent());
        Files.writeString(path, json.toJson(true, true));
    }

    /** Reads the file, or writes the defaults and gives them when there is none. */
    public T deserialize() throws IOException, SyntaxError {
        // Read errors come out here as IOException or SyntaxError, while AutoConfig's serializer
        // wraps them in its SerializationException.
        if (Files.exists(path))
            return jankson.fromJson(jankson.load(path.toFile()), configClass);
        T config = createDefault();
        serialize(config);
        return config;
    }

    public T createDefault() {
        try {
            return configClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
