/*
 * Replaces the page setup of the creative inventory screen. In init, the call to
 * getSortedCreativeModeTabs is wrapped to return an empty list. Before a later List.isEmpty call,
 * the mixin creates the tab search box and rebuilds the pages from CreativeTabPlus.getPages using
 * the search text. The rebuild is also exposed through CreativeTabPageUpdateAccessor, so it can
 * run again after init.
 */
package me.quatalia.creativetabplus.neoforge.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import java.util.List;

import me.quatalia.creativetabplus.CreativeTabPlus;
import me.quatalia.creativetabplus.accessors.CreativeTabPageUpdateAccessor;
import me.quatalia.creativetabplus.accessors.TabSearchBoxAccessor;

import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.client.gui.CreativeTabsScreenPage;
import net.neoforged.neoforge.common.CreativeModeTabRegistry;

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
	private static CreativeModeTab selectedTab;

	@WrapOperation(method = "init()V",
			at = @At(value = "INVOKE", target = "Lnet/neoforged/neoforge/common/CreativeModeTabRegistry;getSortedCreativeModeTabs()Ljava/util/List;"))
	private List<CreativeModeTab> stopVanillaPageAdding(Operation<List<CreativeModeTab>> original) {
		return List.of(); // we disable forge page adding to handle everything ourself
	}

	/**
	 * The shift of -2 moves the injection point two instructions before the isEmpty invocation.
	 */
	@Inject(method = "init()V",
			at = @At(value = "INVOKE", target = "Ljava/util/List;isEmpty()Z", shift = At.Shift.BY, by = -2))
	public void createPages(CallbackInfo ci) {
		((TabSearchBoxAccessor) this).tabplus$createSearchBox();
		// The search box is created first because the page rebuild reads its current value.
		tabplus$updatePages();
	}

	@Override
	@Unique
	public void tabplus$updatePages() {
		// The list is cleared first so that a repeated rebuild replaces the pages instead of
		// appending to them.
		pages.clear();
		final String search = ((TabSearchBoxAccessor) this).tabplus$getTabSearchBoxValue();
		pages.addAll(CreativeTabPlus.getPages(search));
		// if the current tab is not on the default page, try to set the selected page to the one
		// with the tab we were on; otherwise, select the default page
		if (!CreativeModeTabRegistry.getDefaultTabs().contains(selectedTab)) {
			// Picks the first page whose visible tabs include the selected tab, and otherwise
			// falls back to the first page. This needs getPages to return at least one page.
			currentPage = pages.stream().filter(page -> page.getVisibleTabs().contains(selectedTab)).findFirst()
					.orElse(pages.get(0));
			if (!currentPage.getVisibleTabs().contains(selectedTab)) {
				// When the selected tab is not visible on the fallback page, for example because
				// the search filtered it out, the first visible tab becomes selected; this needs
				// that page to show at least one tab.
				selectedTab = currentPage.getVisibleTabs().get(0);
			}
		}
		else {
			// A default tab is selected, so the first page is shown and the selection is left
			// unchanged.
			currentPage = pages.get(0);
		}
	}

}
