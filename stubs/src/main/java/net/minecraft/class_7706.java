package net.minecraft;

import java.util.Arrays;
import java.util.List;
import java.util.stream.StreamSupport;

import net.minecraft.class_1761.class_7915;

/**
 * Stand-in for Minecraft's item groups: the vanilla category keys, the search, hotbar and inventory
 * groups, and a bootstrap that registers them with a few items each. The operator group gets no
 * item, as for a player without operator rights, so it is not displayed.
 */
public final class class_7706 {
    public static final class_5321<class_1761> field_40195 = key("building_blocks");
    public static final class_5321<class_1761> field_41059 = key("colored_blocks");
    public static final class_5321<class_1761> field_40743 = key("natural_blocks");
    public static final class_5321<class_1761> field_40197 = key("functional_blocks");
    public static final class_5321<class_1761> field_40198 = key("redstone_blocks");
    public static final class_5321<class_1761> field_41060 = key("tools_and_utilities");
    public static final class_5321<class_1761> field_40202 = key("combat");
    public static final class_5321<class_1761> field_41061 = key("food_and_drinks");
    public static final class_5321<class_1761> field_41062 = key("ingredients");
    public static final class_5321<class_1761> field_40205 = key("spawn_eggs");
    public static final class_5321<class_1761> field_41063 = key("op_blocks");
    public static final class_5321<class_1761> SEARCH = key("search");
    public static final class_5321<class_1761> HOTBAR = key("hotbar");
    public static final class_5321<class_1761> INVENTORY = key("inventory");

    public static void bootstrap() {
        group(field_40195, "Building Blocks", class_7915.field_41049, 0, "stone", "bricks", "oak_planks");
        group(field_41059, "Colored Blocks", class_7915.field_41049, 1, "white_wool", "red_concrete");
        group(field_40743, "Natural Blocks", class_7915.field_41049, 2, "grass_block", "dirt", "sand");
        group(field_40197, "Functional Blocks", class_7915.field_41049, 3, "crafting_table", "furnace");
        group(field_40198, "Redstone Blocks", class_7915.field_41049, 4, "redstone", "piston", "lever");
        group(HOTBAR, "Saved Hotbars", class_7915.field_41050, 5, "paper");
        // The search group lists a single item here, while Minecraft's search group gathers the
        // items of every other category.
        group(SEARCH, "Search Items", class_7915.field_41049, 5, "compass");
        group(field_41060, "Tools & Utilities", class_7915.field_41050, 0, "iron_pickaxe", "shears");
        group(field_40202, "Combat", class_7915.field_41050, 1, "iron_sword", "bow", "shield");
        group(field_41061, "Food & Drinks", class_7915.field_41050, 2, "apple", "bread");
        group(field_41062, "Ingredients", class_7915.field_41050, 3, "iron_ingot", "stick", "diamond");
        group(field_40205, "Spawn Eggs", class_7915.field_41050, 4, "pig_spawn_egg", "cow_spawn_egg");
        group(field_41063, "Operator Utilities", class_7915.field_41050, 5);
        group(INVENTORY, "Survival Inventory", class_7915.field_41050, 6, "chest");
    }

    /** The groups to display, in registration order. */
    public static List<class_1761> method_47341() {
        return StreamSupport.stream(class_7923.field_44687.spliterator(), false).filter(class_1761::method_47311).toList();
    }

    private static class_5321<class_1761> key(String path) {
        return new class_5321<>(class_2960.method_60655("minecraft", path));
    }

    private static void group(class_5321<class_1761> key, String name, class_7915 row, int column, String... itemPaths) {
        // Each listed path registers a new item here, whereas Minecraft's groups only list items
        // that its item registry already holds.
        List<class_1792> items = Arrays.stream(itemPaths)
                .map(path -> class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path), new class_1792()))
                .toList();
        class_2378.method_10230(class_7923.field_44687, key.id(), new class_1761.class_7913(row, column)
                .method_47321(class_2561.method_43470(name))
                .method_47320(() -> new class_1799(items.get(0)))
                .method_47317((context, entries) -> items.forEach(item -> entries.method_45420(new class_1799(item))))
                .method_47324());
    }
}
