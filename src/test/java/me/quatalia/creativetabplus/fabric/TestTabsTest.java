/*
 * Checks that, once the creativetabplus.testing system property is set, running the main
 * entrypoints adds the tabs creativetabplus:tab_0 to tab_34, each with an eight-letter name and at
 * least one item. Running the entrypoints again must give each index the same set of items.
 */
package me.quatalia.creativetabplus.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

/** The test tabs of the main entrypoint, behind the creativetabplus.testing property. */
class TestTabsTest {
    private static class_1761 tab(int index) {
        return class_7923.field_44687.method_10223(class_2960.method_60655("creativetabplus", "tab_" + index));
    }

    private static Set<class_1792> items(class_1761 tab) {
        // Collects the method_7909 results into a set, so the order and count of the stacks don't
        // matter.
        return tab.method_47313().stream().map(class_1799::method_7909).collect(Collectors.toSet());
    }

    private static void runMainEntrypoints() {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
    }

    @Test
    void thePropertyAddsThirtyFiveTabsWithTheSameItemsForTheSameIndex() {
        Main.bootstrap();
        // Before the property is set, bootstrap alone adds no test tab.
        assertNull(tab(0));

        System.setProperty("creativetabplus.testing", "");
        runMainEntrypoints();
        List<Set<class_1792>> firstBuild = new ArrayList<>();
        for (int i = 0; i < 35; i++) {
            assertTrue(tab(i).method_7737().getString().matches("[A-Za-z]{8}"));
            firstBuild.add(items(tab(i)));
            assertFalse(firstBuild.get(i).isEmpty());
        }
        assertNull(tab(35));

        // The FabricLoader stub makes new entrypoint objects on each call, so this second run
        // builds the tabs afresh.
        runMainEntrypoints();
        for (int i = 0; i < 35; i++)
            assertEquals(firstBuild.get(i), items(tab(i)), "tab_" + i);
    }
}
