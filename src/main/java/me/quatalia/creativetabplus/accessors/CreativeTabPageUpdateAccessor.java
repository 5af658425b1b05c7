/*
 * Declares one hook, tabplus$updatePages, that implementers use to rebuild their tab pages.
 */
package me.quatalia.creativetabplus.accessors;

public interface CreativeTabPageUpdateAccessor {
    void tabplus$updatePages();
}
