/*
 * Lays out the creative inventory's tab pages from the current tab search text. At screen init,
 * before `textRenderer` is read, it creates the search box and then builds the pages. The search
 * mixin runs the same update after each handled key or character. Each page numbers and places its
 * own tabs. Tabs on no page are moved past the last page. The screen then switches to the page
 * holding the tab in `field_2896`, or falls back to page 0.
 */
package me.quatalia.creativetabplus.fabric.mixin;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.quatalia.creativetabplus.CreativeTabPlus;
import me.quatalia.creativetabplus.accessors.CreativeTabPageUpdateAccessor;
import me.quatalia.creativetabplus.accessors.TabSearchBoxAccessor;
import me.quatalia.creativetabplus.fabric.client.CreativeTabPage;

import net.fabricmc.fabric.api.client.itemgroup.v1.FabricCreativeInventoryScreen;
import net.fabricmc.fabric.impl.itemgroup.FabricItemGroupImpl;
import net.minecraft.class_1761;
import net.minecraft.class_481;
import net.minecraft.class_7706;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Create the pages and put the tabs on them */
@Mixin(class_481.class)
public abstract class CreativeTabInventoryMixin implements CreativeTabPageUpdateAccessor {
    @Shadow
    private static class_1761 field_2896;

    @Inject(
            method = "init",
            at = @At(value = "FIELD", target = "Lnet/minecraft/client/gui/screen/ingame/CreativeInventoryScreen;textRenderer:Lnet/minecraft/client/font/TextRenderer;", shift = At.Shift.BEFORE)
    )
    public void init(CallbackInfo callbackInfo) {
        ((TabSearchBoxAccessor) this).tabplus$createSearchBox();
        // Runs after the box is created, so a restored saved search already filters the first
        // layout.
        tabplus$updatePages();
    }

    @Override
    @Unique
    public void tabplus$updatePages() {
        FabricCreativeInventoryScreen _this = (FabricCreativeInventoryScreen) this;
        String search = ((TabSearchBoxAccessor) this).tabplus$getTabSearchBoxValue();
        List<CreativeTabPage> pages = CreativeTabPlus.getPages(search);

        Set<class_1761> usedTabs = new HashSet<>();
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).set(i);
            usedTabs.addAll(pages.get(i).getTabs());
        }
        // Adding 1 also skips index `pages.size()`: with 3 pages (0–2), leftover tabs go to page
        // 4, which this method never switches to.
        int emptyPage = pages.size() + 1;
        class_7706.method_47341().stream().filter(t -> !usedTabs.contains(t)).forEach(t -> ((FabricItemGroupImpl) t).fabric_setPage(emptyPage));

        boolean foundPage = false;
        for (int i = 0; i < pages.size(); i++) {
            // The first page whose tabs include `field_2896` wins.
            if (pages.get(i).getTabs().contains(field_2896)) {
                _this.switchToPage(i);
                foundPage = true;
                break;
            }
        }
        if (!foundPage) {
            // Item group is not on a page.
            _this.switchToPage(0);
            // Needs at least one page holding at least one tab; otherwise `get(0)` throws
            // `IndexOutOfBoundsException`.
            field_2896 = pages.get(0).getTabs().get(0);
        }
    }
}
