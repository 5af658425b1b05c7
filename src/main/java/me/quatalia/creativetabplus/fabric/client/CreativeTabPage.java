/*
 * Keeps its own unmodifiable copy of a list of creative tabs. `set` gives every tab the page
 * number and a grid slot: indices 0–4 go to row `field_41049` at columns 0–4, and later indices go
 * to row `field_41050` at column i − 5.
 */
package me.quatalia.creativetabplus.fabric.client;

import java.util.List;

import net.fabricmc.fabric.impl.itemgroup.FabricItemGroupImpl;
import net.fabricmc.fabric.mixin.itemgroup.ItemGroupAccessor;
import net.minecraft.class_1761;

public class CreativeTabPage {
    private final List<class_1761> tabs;

    public CreativeTabPage(List<class_1761> tabs) {
        this.tabs = List.copyOf(tabs);
    }

    public void set(int pageNumber) {
        for (int i = 0; i < tabs.size(); i++) {
            FabricItemGroupImpl tab = (FabricItemGroupImpl) tabs.get(i);
            ItemGroupAccessor itemGroupAccessor = (ItemGroupAccessor) tabs.get(i);
            tab.fabric_setPage(pageNumber);
            // Example: the tab at index 7 lands at column 2 of the second row.
            itemGroupAccessor.setColumn(i < 5 ? i : i - 5);
            itemGroupAccessor.setRow(i < 5 ? class_1761.class_7915.field_41049 : class_1761.class_7915.field_41050);
        }
    }

    public List<class_1761> getTabs() {
        return this.tabs;
    }
}
