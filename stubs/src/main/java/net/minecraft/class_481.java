package net.minecraft;

import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.client.itemgroup.v1.FabricCreativeInventoryScreen;
import net.fabricmc.fabric.impl.client.itemgroup.FabricCreativeGuiComponents;
import net.minecraft.class_1761.class_7915;

/**
 * Stand-in for Minecraft's creative inventory, with Fabric API's pages: it shows Fabric's common
 * groups and the groups on the current page. A click on a shown tab selects it; on the search tab,
 * keys and characters go to the item search field, and elsewhere the chat key opens the search tab;
 * other keys reach the screen, where Escape closes it.
 */
public class class_481 extends class_485<class_481.class_483> implements FabricCreativeInventoryScreen {
    /** The height of a tab. */
    private static final int field_32340 = 32;
    private static final int TAB_WIDTH = 26, TAB_STEP = 27;
    /** GLFW's code of the T key, the chat key. */
    public static final int CHAT_KEY = 84;
    private static class_1761 field_2896 = class_7923.field_44687.method_29107(class_7706.field_40195);
    private class_342 field_2894;
    private int currentPage;

    public class_481() {
        super(new class_483(), new class_1661(), class_2561.method_43470(""));
        field_2792 = 195;
        field_2779 = 136;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // The default limit of 32 holds here, while Minecraft caps this field at 50 characters.
        field_2894 = new class_342(field_22793, field_2776 + 82, field_2800 + 6, 80, 9, class_2561.method_43471("itemGroup.search"));
        field_2894.method_25365(isSearchSelected());
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (isSearchSelected()) {
            if (field_2894.method_25404(keyCode, scanCode, modifiers))
                return true;
        } else if (keyCode == CHAT_KEY) {
            setSelectedItemGroup(class_7923.field_44687.method_29107(class_7706.SEARCH));
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    public boolean method_25400(char chr, int modifiers) {
        return isSearchSelected() && field_2894.method_25400(chr, modifiers);
    }

    /**
     * Any button selects a tab here, while Minecraft takes the left button only.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_1761 tab : getShownItemGroups()) {
            int left = field_2776 + TAB_STEP * tab.getColumn();
            int top = tab.getRow() == class_7915.field_41049 ? field_2800 - field_32340 + 4 : field_2800 + field_2779 - 4;
            if (mouseX >= left && mouseX < left + TAB_WIDTH && mouseY >= top && mouseY < top + field_32340) {
                setSelectedItemGroup(tab);
                return true;
            }
        }
        return false;
    }

    public class_1761 getSelectedItemGroup() {
        return field_2896;
    }

    public void setSelectedItemGroup(class_1761 group) {
        field_2896 = group;
        field_2894.method_25365(isSearchSelected());
    }

    public String getItemSearchText() {
        return field_2894.method_1882();
    }

    private boolean isSearchSelected() {
        return field_2896 == class_7923.field_44687.method_29107(class_7706.SEARCH);
    }

    @Override
    public boolean switchToPage(int page) {
        if (getItemGroupsOnPage(page).isEmpty())
            return false;
        currentPage = page;
        return true;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** The displayed groups on a page, Fabric's common groups aside. */
    public List<class_1761> getItemGroupsOnPage(int page) {
        return class_7706.method_47341().stream()
                .filter(group -> !FabricCreativeGuiComponents.COMMON_GROUPS.contains(group) && group.fabric_getPage() == page)
                .toList();
    }

    private List<class_1761> getShownItemGroups() {
        return Stream.concat(FabricCreativeGuiComponents.COMMON_GROUPS.stream(), getItemGroupsOnPage(currentPage).stream()).toList();
    }

    public static class class_483 {
    }
}
