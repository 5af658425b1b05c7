/*
 * Here the config screen only lists entries as name = value text, while Cloth Config's AutoConfig
 * builds an editable screen.
 */
package me.shedaniel.autoconfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;

import net.minecraft.class_437;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Stand-in for Cloth Config's AutoConfig: registering a config class loads it through its
 * serializer and checks it (registering again loads it again); the config screen lists the entries
 * that the screen may show.
 */
public final class AutoConfig {
    private static final Logger LOGGER = LogManager.getLogger("AutoConfig");
    private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

    /**
     * Registering a class a second time replaces its holder here, while AutoConfig throws on a
     * second registration.
     */
    public static <T extends ConfigData> ConfigHolder<T> register(Class<T> configClass, BiFunction<Config, Class<T>, JanksonConfigSerializer<T>> serializerFactory) {
        JanksonConfigSerializer<T> serializer = serializerFactory.apply(configClass.getAnnotation(Config.class), configClass);
        T config;
        try {
            config = serializer.deserialize();
            config.validatePostLoad();
        } catch (Exception e) {
            LOGGER.error("Could not load the config {}, its defaults are used: {}", configClass.getName(), e.getMessage());
            config = serializer.createDefault();
        }
        ConfigHolder<T> holder = new ConfigHolder<>(config);
        HOLDERS.put(configClass, holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) {
        // An unregistered class gives null here, while AutoConfig throws instead.
        return (ConfigHolder<T>) HOLDERS.get(configClass);
    }

    public static <T extends ConfigData> Supplier<class_437> getConfigScreen(Class<T> configClass, class_437 parent) {
        T config = getConfigHolder(configClass).getConfig();
        return () -> new ConfigScreen(parent, Arrays.stream(configClass.getDeclaredFields())
                .filter(field -> !Modifier.isStatic(field.getModifiers()) && !field.isAnnotationPresent(ConfigEntry.Gui.Excluded.class))
                .map(field -> field.getName() + " = " + valueOf(field, config))
                .toList());
    }

    private static Object valueOf(Field field, Object config) {
        try {
            field.setAccessible(true);
            return field.get(config);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class ConfigHolder<T extends ConfigData> {
        private final T config;

        ConfigHolder(T config) {
            this.config = config;
        }

        public T getConfig() {
            return config;
        }
    }

    /** The config screen: its entries as "name = value", and the screen it goes back to. */
    public static final class ConfigScreen extends class_437 {
        public final class_437 parent;
        public final List<String> entries;

        ConfigScreen(class_437 parent, List<String> entries) {
            this.parent = parent;
            this.entries = entries;
        }
    }
}
