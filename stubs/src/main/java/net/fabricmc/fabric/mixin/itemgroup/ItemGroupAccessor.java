package net.fabricmc.fabric.mixin.itemgroup;

import net.minecraft.class_1761;

/** Stand-in for Fabric API's accessor of an item group's row and column. */
public interface ItemGroupAccessor {
    void setRow(class_1761.class_7915 row);

    void setColumn(int column);
}
