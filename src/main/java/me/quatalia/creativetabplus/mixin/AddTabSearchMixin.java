/*
 * Adds a tab search text field to the creative inventory screen and feeds its input into page
 * rebuilding. The init injection creates the field through `tabplus$createSearchBox`, and the key,
 * character and mouse handlers expect it to exist by then. Keys and characters reach the field
 * only while it has focus. Each handled event saves the raw text to `CreativeTabPlus.lastSearch`
 * and runs `tabplus$updatePages`. Every click sets the field's focus from `method_49606` and
 * passes the click to the field when that is true.
 */
package me.quatalia.creativetabplus.mixin;

import me.quatalia.creativetabplus.CreativeTabPlus;
import me.quatalia.creativetabplus.TabPlusConfig;
import me.quatalia.creativetabplus.accessors.CreativeTabPageUpdateAccessor;
import me.quatalia.creativetabplus.accessors.TabSearchBoxAccessor;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_481;
import net.minecraft.class_485;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_481.class)
public abstract class AddTabSearchMixin extends class_485<class_481.class_483> implements TabSearchBoxAccessor {

		@Shadow @Final private static int field_32340;

		@Unique
		class_342 tabplus$tabSearchBox;

		@SuppressWarnings("ConstantConditions")
		public AddTabSearchMixin(class_481.class_483 screenHandler, class_1661 playerInventory, class_2561 text) {
			super(screenHandler, playerInventory, text);
		}

		/**
		 * While the search box has focus, it takes every key but Escape (256) first and the screen's
		 * own handling is cancelled, so typing does not trigger inventory hotkeys.
		 */
		@Inject(method = "keyPressed", at = @At(value = "HEAD"), cancellable = true)
		public void keyPressed(int keyCode, int scanCode, int modifiers, CallbackInfoReturnable<Boolean> cir) {
			// Pages are rebuilt after every handled key, even one that leaves the text unchanged,
			// such as an arrow key.
			if (tabplus$tabSearchBox.method_25367() && keyCode != 256) {
				boolean b = tabplus$tabSearchBox.method_25404(keyCode, scanCode, modifiers);
				updatePagesInternal();
				cir.setReturnValue(b);
			}
		}

		@Inject(method = "charTyped", at = @At(value = "HEAD"), cancellable = true)
		public void charTyped(char chr, int modifiers, CallbackInfoReturnable<Boolean> cir) {
			// Unlike `keyPressed`, no character is let through: while focused, every typed
			// character is taken and the screen's handling is cancelled.
			if (tabplus$tabSearchBox.method_25367()) {
				boolean b = tabplus$tabSearchBox.method_25400(chr, modifiers);
				updatePagesInternal();
				cir.setReturnValue(b);
			}
		}

	    @Unique
		@Override
		public String tabplus$getTabSearchBoxValue() {
			// Before the box exists this yields an empty string, meaning no search. Trimming keeps
			// leading or trailing spaces out of the search, while `lastSearch` keeps the untrimmed
			// text.
			return tabplus$tabSearchBox != null ? tabplus$tabSearchBox.method_1882().trim() : "";
		}

	    @Inject(method = "mouseClicked", at = @At(value = "HEAD"))
	    public void onMouseClicked(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
	        tabplus$tabSearchBox.method_25365(tabplus$tabSearchBox.method_49606());
	        if (tabplus$tabSearchBox.method_49606()) {
	            tabplus$tabSearchBox.method_25348(mouseX, mouseY);
	        }
	    }

	    @Unique
		@Override
		public void tabplus$createSearchBox() {
			int w = 120;
			// Centres the 120-wide field horizontally: with `field_2776` = 0 and `field_2792` =
			// 195, the left edge is 0 + 97 − 60 = 37. It sits 2 below `field_2800` + `field_2779`
			// + `field_32340` and is 12 high.
			tabplus$tabSearchBox = new class_342(field_22793, field_2776 + (field_2792 / 2 - w / 2), field_2800 + field_2779 + field_32340 + 2, w, 12, class_2561.method_43471("tabplus.search"));
			tabplus$tabSearchBox.method_1880(50);
			tabplus$tabSearchBox.method_1888(true);
			tabplus$tabSearchBox.method_1858(true);
	        tabplus$tabSearchBox.method_1856(true);
			// Restoring `lastSearch` here, before init's page update, makes the first layout
			// already use the saved search.
			if (TabPlusConfig.shouldSaveSearch()) {
				tabplus$tabSearchBox.method_1852(CreativeTabPlus.lastSearch);
			}
			method_37063(tabplus$tabSearchBox);
		}

	    @Unique
		private void updatePagesInternal() {
			// The untrimmed text is kept so a reopened screen can restore it exactly when saving
			// is enabled.
			CreativeTabPlus.lastSearch = tabplus$tabSearchBox.method_1882();
			((CreativeTabPageUpdateAccessor)this).tabplus$updatePages();
		}
}
