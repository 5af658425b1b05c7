/*
 * Fabric client entry point; its only startup work is calling `TabPlusConfigImpl.setup`.
 */
package me.quatalia.creativetabplus.fabric.client;

import me.quatalia.creativetabplus.fabric.TabPlusConfigImpl;

import net.fabricmc.api.ClientModInitializer;

public final class CreativetabplusFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        TabPlusConfigImpl.setup();
    }
}
