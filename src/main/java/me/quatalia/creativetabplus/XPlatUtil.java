/*
 * Gives CreativeTabPlus its cross-platform calls for building pages, listing tabs and resolving
 * mod names. Each method forwards to the static method of the same name in the Fabric
 * XPlatUtilImpl.
 */
package me.quatalia.creativetabplus;

import dev.architectury.injectables.annotations.ExpectPlatform;

import java.util.List;

import me.quatalia.creativetabplus.fabric.XPlatUtilImpl;

import net.minecraft.class_1761;

public class XPlatUtil {
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static <T> T makePage(List<class_1761> tabs) {
        return XPlatUtilImpl.makePage(tabs);
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static String tryFindModName(String namespace) {
        return XPlatUtilImpl.tryFindModName(namespace);
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static List<class_1761> makeVanillaPageOne() {
        return XPlatUtilImpl.makeVanillaPageOne();
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static List<class_1761> getAllTabs() {
        return XPlatUtilImpl.getAllTabs();
    }
}
