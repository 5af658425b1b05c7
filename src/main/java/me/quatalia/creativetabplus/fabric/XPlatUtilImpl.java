/*
 * Fabric implementations of the XPlatUtil calls. Pages are CreativeTabPage objects and mod names
 * come from FabricLoader metadata. The vanilla page is a fixed list of eleven tab keys resolved
 * lazily. The full tab list is the game's tab list minus Fabric's common groups.
 */
package me.quatalia.creativetabplus.fabric;

import com.google.common.base.Suppliers;

import java.util.List;
import java.util.function.Supplier;

import me.quatalia.creativetabplus.fabric.client.CreativeTabPage;

import net.fabricmc.fabric.impl.client.itemgroup.FabricCreativeGuiComponents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1761;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class XPlatUtilImpl {
    /**
     * This is an unchecked cast, so the type the caller chose for T is only checked where it uses
     * the page.
     */
    public static <T> T makePage(List<class_1761> tabs) {
        return (T) new CreativeTabPage(tabs);
    }

    /**
     * The minecraft namespace gets a fixed name. Any other namespace is looked up as a mod id, and
     * the result is null when no mod has it.
     */
    public static String tryFindModName(String namespace) {
        if(namespace.equals("minecraft"))
            return "Minecraft";

        return FabricLoader.getInstance().getModContainer(namespace)
                .map(c -> c.getMetadata().getName())
                .orElse(null);
    }

    private static final List<class_5321<class_1761>> VANILLA_TAB_KEYS = List.of(
            class_7706.field_40195,
            class_7706.field_41059,
            class_7706.field_40743,
            class_7706.field_40197,
            class_7706.field_40198,
            class_7706.field_41060,
            class_7706.field_40202,
            class_7706.field_41061,
            class_7706.field_41062,
            class_7706.field_40205,
            class_7706.field_41063);

    /**
     * Memoized, so the registry lookups run once, at first use rather than at class load, and
     * every call returns the same list.
     */
    private static final Supplier<List<class_1761>> VANILLA_TABS = Suppliers.memoize(() ->
            VANILLA_TAB_KEYS.stream()
                    .map(class_7923.field_44687::method_29107)
                    .toList()
    );

    public static List<class_1761> makeVanillaPageOne() {
        return VANILLA_TABS.get();
    }

    public static List<class_1761> getAllTabs() {
        return class_7706.method_47341().stream()
                //Fabric's common groups are kept out of the paged tabs
                .filter(t -> !FabricCreativeGuiComponents.COMMON_GROUPS.contains(t))
                .toList();
    }
}
