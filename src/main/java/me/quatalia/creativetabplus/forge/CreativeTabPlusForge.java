/*
 * Mod entry point that registers the client config spec and, only when the creativetabplus.testing
 * system property is set, also registers 35 generated creative tabs with 25 items each on the mod
 * event bus.
 */
package me.quatalia.creativetabplus.forge;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.quatalia.creativetabplus.CreativeTabPlus;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;

import org.apache.commons.lang3.RandomStringUtils;

@Mod("creativetabplus")
public final class CreativeTabPlusForge {

    public CreativeTabPlusForge() {
        this(FMLJavaModLoadingContext.get());
    }

    public CreativeTabPlusForge(FMLJavaModLoadingContext ctx) {
        ctx.registerConfig(ModConfig.Type.CLIENT, TabPlusConfigImpl.CONFIG_SPEC);

        // Only the property's presence is checked, so any value, even an empty one, turns the test
        // tabs on.
        if (System.getProperty("creativetabplus.testing") != null) {
            CreativeTabPlus.LOGGER.debug("Creative Tab Plus testing enabled");
            createTestTabs().register(ctx.getModEventBus());
        }
    }

    // Add 35 random tabs containing 25 items each for testing
    private DeferredRegister<CreativeModeTab> createTestTabs() {
        var registry = DeferredRegister.create(Registries.f_279569_, "creativetabplus");

        for (int i = 0; i < 35; i++) {
            // Seeding with the hash of the index string gives each tab a repeatable item list for
            // a given item registry; tab 0 always uses seed "0".hashCode(), which is 48.
            var items = randomItems(String.valueOf(i).hashCode(), 25);

            // The item list is built now, outside the supplier, so the supplier only wraps an
            // existing list; RandomStringUtils is only called inside the supplier, once it runs.
            registry.register("tab_" + i, () ->
                    CreativeModeTab.builder()
                            .m_257941_(Component.m_237113_(RandomStringUtils.randomAlphabetic(8)))
                            .m_257737_(() -> items.get(0))
                            .m_257501_((params, output) -> items.forEach(output::m_246342_))
                            .m_257652_());
        }
        return registry;
    }

    // Random item list
    private List<ItemStack> randomItems(int seed, int count) {
        // max bounds nextInt, so it must be positive or nextInt throws; each draw is independent,
        // so a tab can hold the same item more than once.
        final int max = BuiltInRegistries.f_257033_.m_13562_();
        final var rand = new Random(seed);
        final var items = new ArrayList<ItemStack>(count);
        for (int i = 0; i < count; i++) {
            Item item = BuiltInRegistries.f_257033_.m_7942_(rand.nextInt(max));
            items.add(new ItemStack(item));
        }
        return items;
    }
}
