/*
 * Fabric initializer that registers 35 generated tabs, but only when the creativetabplus.testing
 * system property is set. Each generated tab gets a random eight-letter title and an item set
 * drawn with a seed from its index. It also gets an icon taken from that set and the id
 * creativetabplus:tab_N. These tabs exist to exercise paging and search.
 */
package me.quatalia.creativetabplus.fabric;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import me.quatalia.creativetabplus.CreativeTabPlus;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.apache.commons.lang3.RandomStringUtils;

public final class CreativetabplusFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        if (System.getProperty("creativetabplus.testing") != null) {
            CreativeTabPlus.LOGGER.debug("Creative Tab Plus testing enabled");
            createTestTabs();
        }
    }

    private void createTestTabs() {
        // Thirty-five tabs need four pages of ten on their own, on top of the other tabs.
        for(int i = 0; i < 35; i++) {
            // Seeding from the hash of the index string gives each tab the same items on every
            // launch, while the unseeded title still changes each time.
            var items = randomItems(String.valueOf(i).hashCode(), 25);

            class_1761 group = FabricItemGroup.builder()
                    .method_47321(class_2561.method_43470(RandomStringUtils.randomAlphabetic(8)))
                    .method_47320(() -> items.stream().findAny().get())
                    .method_47317((params, output) -> items.forEach(output::method_45420))
                    .method_47324();

            class_2378.method_10230(class_7923.field_44687, class_2960.method_60655("creativetabplus", "tab_" + i), group);
        }
    }

    private Set<class_1799> randomItems(int seed, int count) {
        // Indices are drawn in the range zero to method_10204 of the registry, then mapped back to
        // entries through method_10200.
        int max = class_7923.field_41178.method_10204();
        Random rand = new Random(seed);

        // Repeated indices collapse in the set, so a tab can get fewer than count items.
        var items = new HashSet<Integer>(count);

        for(int i = 0; i < count; i++)
            items.add(rand.nextInt(max));

        return items.stream()
                .map(class_7923.field_41178::method_10200)
                .map(class_1799::new)
                .collect(Collectors.toSet());
    }
}
