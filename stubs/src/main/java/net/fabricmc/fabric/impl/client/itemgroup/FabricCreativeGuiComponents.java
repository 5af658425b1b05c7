package net.fabricmc.fabric.impl.client.itemgroup;

import java.util.Set;

import net.minecraft.class_1761;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/** Stand-in for Fabric API's creative GUI parts: the groups shown on every page. */
public final class FabricCreativeGuiComponents {
    public static final Set<class_1761> COMMON_GROUPS = Set.of(
            class_7923.field_44687.method_29107(class_7706.SEARCH),
            class_7923.field_44687.method_29107(class_7706.HOTBAR),
            class_7923.field_44687.method_29107(class_7706.INVENTORY));
}
