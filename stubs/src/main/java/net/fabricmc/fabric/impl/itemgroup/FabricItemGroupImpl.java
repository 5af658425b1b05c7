package net.fabricmc.fabric.impl.itemgroup;

/** Stand-in for the page that Fabric API adds to every item group. */
public interface FabricItemGroupImpl {
    int fabric_getPage();

    void fabric_setPage(int page);
}
