package net.fabricmc.loader.api.metadata;

/** Stand-in for a mod's fabric.mod.json. */
public interface ModMetadata {
    String getId();

    String getName();
}
