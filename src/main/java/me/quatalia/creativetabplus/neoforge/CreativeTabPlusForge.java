/*
 * Registers the client config spec for this mod. When the JVM property creativetabplus.testing is
 * set, it also registers 35 generated creative tabs named tab_0 to tab_34. Each tab holds 25
 * registry items picked by a seeded generator and gets a random eight-letter title.
 */
package me.quatalia.creativetabplus.neoforge;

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
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.apache.commons.lang3.RandomStringUtils;

@Mod("creativetabplus")
public final class CreativeTabPlusForge {

	public CreativeTabPlusForge(ModContainer ctx) {
		ctx.registerConfig(ModConfig.Type.CLIENT, TabPlusConfigImpl.CONFIG_SPEC);

		// Only the property's presence is checked, so any value enables testing, even an empty
		// one.
		if (System.getProperty("creativetabplus.testing") != null) {
			CreativeTabPlus.LOGGER.debug("Creative Tab Plus testing enabled");
			createTestTabs().register(ctx.getEventBus());
		}
	}

	private DeferredRegister<CreativeModeTab> createTestTabs() {
		DeferredRegister<CreativeModeTab> registry = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "creativetabplus");

		for (int i = 0; i < 35; i++) {
			// The seed is the hash of the index written as a decimal string; for example, "0"
			// hashes to 48. The item picks repeat across runs for the same item registry, while
			// the titles change on every run.
			List<ItemStack> items = randomItems(String.valueOf(i).hashCode(), 25);
			// The items list is built now, once per iteration, and captured by the tab supplier;
			// the icon is its first entry, which exists because 25 items are drawn.
			registry.register("tab_" + i, () ->
					CreativeModeTab.builder()
							.title(Component.literal(RandomStringUtils.randomAlphabetic(8)))
							.icon(() -> items.get(0))
							.displayItems((params, output) -> items.forEach(output::accept))
							.build());
		}
		return registry;
	}

	private List<ItemStack> randomItems(int seed, int count) {
		int max = BuiltInRegistries.ITEM.size();
		Random rand = new Random(seed);
		List<ItemStack> items = new ArrayList<>(count);

		for (int i = 0; i < count; i++) {
			// The id is drawn from the range 0 to max minus one, and the same item may be picked
			// more than once.
			final Item item = BuiltInRegistries.ITEM.byId(rand.nextInt(max));
			items.add(new ItemStack(item));
		}

		return items;
	}
}
