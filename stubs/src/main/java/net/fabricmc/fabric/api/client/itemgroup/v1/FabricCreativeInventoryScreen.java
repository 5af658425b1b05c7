package net.fabricmc.fabric.api.client.itemgroup.v1;

/** Stand-in for Fabric API's paged creative inventory. */
public interface FabricCreativeInventoryScreen {
    /** Goes to the page, when a group is on it. */
    boolean switchToPage(int page);
}
