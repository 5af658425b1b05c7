package me.quatalia.creativetabplus.fabric;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** What the tests add to the game: tabs of other mods, and the loaded config. */
final class TestGame {
    /** A tab with one item, or none, which hides it. */
    static class_1761 register(String id, String name, boolean hasItems) {
        // Built through Fabric's builder, so the tab has no set row or column of its own.
        class_1761 tab = FabricItemGroup.builder()
                .method_47321(class_2561.method_43470(name))
                .method_47317((context, entries) -> {
                    // Without this item the tab has no entries and stays hidden.
                    if (hasItems)
                        entries.method_45420(new class_1799(class_7923.field_41178.method_10200(0)));
                })
                .method_47324();
        String[] parts = id.split(":");
        // The id must be namespace:path; one without a colon fails on parts[1].
        return class_2378.method_10230(class_7923.field_44687, class_2960.method_60655(parts[0], parts[1]), tab);
    }

    static TabPlusConfigImpl.ConfigSpec config() {
        return AutoConfig.getConfigHolder(TabPlusConfigImpl.ConfigSpec.class).getConfig();
    }
}
