package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Stand-in for Minecraft's registry: entries by id, raw id (registration order) and key. */
public class class_2378<T> implements Iterable<T> {
    private final List<T> entries = new ArrayList<>();
    private final Map<class_2960, T> byId = new HashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    /**
     * Registering an id twice keeps both entries here, while Minecraft's registry throws on a
     * duplicate key.
     */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.entries.add(entry);
        registry.byId.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    public class_2960 method_10221(T entry) {
        return ids.get(entry);
    }

    public T method_10223(class_2960 id) {
        return byId.get(id);
    }

    public T method_29107(class_5321<T> key) {
        return byId.get(key.id());
    }

    public int method_10204() {
        return entries.size();
    }

    public T method_10200(int rawId) {
        return entries.get(rawId);
    }

    @Override
    public Iterator<T> iterator() {
        return entries.iterator();
    }
}
