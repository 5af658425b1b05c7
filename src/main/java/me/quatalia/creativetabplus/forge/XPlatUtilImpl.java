/*
 * Forge-side helpers that wrap tab lists in Forge creative screen pages, look up a mod's display
 * name from a namespace, and supply tab lists. getAllTabs drops the tabs in Forge's default tab
 * list. makeVanillaPageOne returns a fixed list resolved once from eleven CreativeModeTabs keys.
 */
package me.quatalia.creativetabplus.forge;

import com.google.common.base.Suppliers;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.client.gui.CreativeTabsScreenPage;
import net.minecraftforge.common.CreativeModeTabRegistry;
import net.minecraftforge.fml.ModList;

public class XPlatUtilImpl {

    @SuppressWarnings("unchecked")
    public static <T> T makePage(List<CreativeModeTab> tabs) {
        // Unchecked cast: the caller's T must be CreativeTabsScreenPage or one of its supertypes,
        // or a ClassCastException is thrown at the call site.
        return (T) new CreativeTabsScreenPage(tabs);
    }

    public static String tryFindModName(String namespace) {
        // The "minecraft" namespace is answered directly; any other namespace returns null when no
        // loaded mod has that id.
        if (namespace.equals("minecraft")) {
            return "Minecraft";
        }
        return ModList.get()
                .getModContainerById(namespace)
                .map(c -> c.getModInfo().getDisplayName())
                .orElse(null);
    }

    private static final List<ResourceKey<CreativeModeTab>> VANILLA_TAB_KEYS = List.of(
            CreativeModeTabs.f_256788_,
            CreativeModeTabs.f_256725_,
            CreativeModeTabs.f_256776_,
            CreativeModeTabs.f_256791_,
            CreativeModeTabs.f_257028_,
            CreativeModeTabs.f_256869_,
            CreativeModeTabs.f_256797_,
            CreativeModeTabs.f_256839_,
            CreativeModeTabs.f_256968_,
            CreativeModeTabs.f_256731_,
            CreativeModeTabs.f_256837_
    );

    /**
     * The supplier is memoized, so the keys are resolved through the registry on the first call
     * only, and every later call returns that same list.
     */
    private static final Supplier<List<CreativeModeTab>> VANILLA_PAGE_ONE = Suppliers.memoize(() ->
            VANILLA_TAB_KEYS
                    .stream()
                    .map(BuiltInRegistries.f_279662_::m_6246_)
                    .toList()
    );

    public static List<CreativeModeTab> makeVanillaPageOne() {
        return VANILLA_PAGE_ONE.get();
    }

    public static List<CreativeModeTab> getAllTabs() {
        // Each tab is tested with contains against the default tab list, and m_257478_'s order is
        // kept.
        return CreativeModeTabs.m_257478_()
                .stream()
                .filter(t -> !CreativeModeTabRegistry.getDefaultTabs().contains(t))
                .toList();
    }
}
