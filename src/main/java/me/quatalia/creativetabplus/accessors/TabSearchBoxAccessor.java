/*
 * Declares hooks to read the tab search box's current text and to create that box.
 */
package me.quatalia.creativetabplus.accessors;

public interface TabSearchBoxAccessor {
    String tabplus$getTabSearchBoxValue();
    void tabplus$createSearchBox();
}
