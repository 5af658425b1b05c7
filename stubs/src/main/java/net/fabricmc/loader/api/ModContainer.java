package net.fabricmc.loader.api;

import net.fabricmc.loader.api.metadata.ModMetadata;

/** Stand-in for a mod that Fabric Loader loaded. */
public interface ModContainer {
    ModMetadata getMetadata();
}
