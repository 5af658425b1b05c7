/*
 * Provides the NeoForge side of cross-platform helpers. It wraps a tab list into a NeoForge screen
 * page and resolves a mod's display name from a namespace. It also supplies the fixed vanilla
 * first page and lists every tab except NeoForge's default tabs.
 */
package me.quatalia.creativetabplus.neoforge;

import com.google.common.base.Suppliers;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.gui.CreativeTabsScreenPage;
import net.neoforged.neoforge.common.CreativeModeTabRegistry;

public class XPlatUtilImpl {

	/**
	 * The cast is unchecked, so the caller's target type decides T, and a mismatch only fails
	 * where the result is used.
	 */
	public static <T> T makePage(List<CreativeModeTab> tabs) {
		return (T) new CreativeTabsScreenPage(tabs);
	}

	public static String tryFindModName(String namespace) {
		// "minecraft" is answered directly. Any other namespace with no mod container of that id
		// gives null.
		if (namespace.equals("minecraft")) return "Minecraft";
		return ModList.get().getModContainerById(namespace)
				.map(c -> c.getModInfo().getDisplayName())
				.orElse(null);
	}

	private static final List<ResourceKey<CreativeModeTab>> VANILLA_TAB_KEYS = List.of(
			CreativeModeTabs.BUILDING_BLOCKS,
			CreativeModeTabs.COLORED_BLOCKS,
			CreativeModeTabs.NATURAL_BLOCKS,
			CreativeModeTabs.FUNCTIONAL_BLOCKS,
			CreativeModeTabs.REDSTONE_BLOCKS,
			CreativeModeTabs.TOOLS_AND_UTILITIES,
			CreativeModeTabs.COMBAT,
			CreativeModeTabs.FOOD_AND_DRINKS,
			CreativeModeTabs.INGREDIENTS,
			CreativeModeTabs.SPAWN_EGGS,
			CreativeModeTabs.OP_BLOCKS);

	/**
	 * The memoized supplier resolves the keys on its first call and then returns that same list,
	 * in the order of VANILLA_TAB_KEYS.
	 */
	private static final Supplier<List<CreativeModeTab>> VANILLA_PAGE_ONE = Suppliers.memoize(() ->
			VANILLA_TAB_KEYS.stream().map(BuiltInRegistries.CREATIVE_MODE_TAB::get).toList());

	public static List<CreativeModeTab> makeVanillaPageOne() {
		return VANILLA_PAGE_ONE.get();
	}

	/**
	 * Keeps the order of allTabs and drops every tab that NeoForge reports as a default tab.
	 */
	public static List<CreativeModeTab> getAllTabs() {
		return CreativeModeTabs.allTabs().stream()
				.filter(t -> !CreativeModeTabRegistry.getDefaultTabs().contains(t))
				.toList();
	}

}
