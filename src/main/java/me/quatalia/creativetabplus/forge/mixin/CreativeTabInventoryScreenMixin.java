/*
 * Replaces the creative inventory screen's page building with pages from CreativeTabPlus.getPages.
 * During init, the call to getSortedCreativeModeTabs is wrapped to return an empty list, so the
 * screen's own page loop adds nothing. Just before a List.isEmpty call in init, the search box is
 * created and the pages are rebuilt. tabplus$updatePages is also exposed through
 * CreativeTabPageUpdateAccessor, so other code can rebuild the pages using the current search
 * text.
 */
package me.quatalia.creativetabplus.forge.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import java.util.List;

import me.quatalia.creativetabplus.CreativeTabPlus;
import me.quatalia.creativetabplus.accessors.CreativeTabPageUpdateAccessor;
import me.quatalia.creativetabplus.accessors.TabSearchBoxAccessor;

import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.client.gui.CreativeTabsScreenPage;
import net.minecraftforge.common.CreativeModeTabRegistry;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CreativeModeInventoryScreen.class)
public class CreativeTabInventoryScreenMixin implements CreativeTabPageUpdateAccessor {

    @Final
    @Shadow
    private List<CreativeTabsScreenPage> pages;

    @Shadow
    private CreativeTabsScreenPage currentPage;

    @Shadow
    private static CreativeModeTab f_98507_;

    @WrapOperation(method = "init", at = @At(value = "INVOKE", target = "Lnet/minecraftforge/common/CreativeModeTabRegistry;getSortedCreativeModeTabs()Ljava/util/List;"))
    private List<CreativeModeTab> stopVanillaPageAdding(Operation<List<CreativeModeTab>> original) {
        // The original operation is never invoked.
        return List.of();
    }

    /**
     * by = -2 moves the injection two bytecode instructions before the isEmpty call; the search
     * box is created first because tabplus$updatePages reads its value.
     */
    @Inject(method = "init", at = @At(value = "INVOKE", target = "Ljava/util/List;isEmpty()Z", shift = At.Shift.BY, by = -2))
    public void createPages(CallbackInfo ci) {
        ((TabSearchBoxAccessor)this).tabplus$createSearchBox();
        this.tabplus$updatePages();
    }

    @Override
    @Unique
    public void tabplus$updatePages() {
        // pages is final, so it is cleared and refilled in place instead of being replaced.
        this.pages.clear();

        // Re-Add generated pages
        String search = ((TabSearchBoxAccessor)this).tabplus$getTabSearchBoxValue();
        pages.addAll(CreativeTabPlus.getPages(search));

        // Reset selected page/tab
        if (!CreativeModeTabRegistry.getDefaultTabs().contains(f_98507_)) {
            currentPage = pages.stream()
                    .filter(page -> page.getVisibleTabs().contains(f_98507_))
                    .findFirst()
                    .orElse(pages.get(0));
            // If the selected tab is not present dont set it but select the first tab in the page
            if (!currentPage.getVisibleTabs().contains(f_98507_)) {
                // The chosen page must have at least one visible tab, since f_98507_ is set to its
                // first tab.
                f_98507_ = currentPage.getVisibleTabs().get(0);
            }
        } else {
            currentPage = pages.get(0);
        }
    }
}
