/*
 * Gives Mod Menu a factory that builds the AutoConfig screen for `TabPlusConfigImpl.ConfigSpec`,
 * using the current screen as parent. Each call builds a new screen.
 */
package me.quatalia.creativetabplus.fabric.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.quatalia.creativetabplus.fabric.TabPlusConfigImpl;
import me.shedaniel.autoconfig.AutoConfig;

public class TabPlusConfigMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The returned screen goes back to the parent when closed.
        return screen -> AutoConfig.getConfigScreen(TabPlusConfigImpl.ConfigSpec.class, screen).get();
    }
}
