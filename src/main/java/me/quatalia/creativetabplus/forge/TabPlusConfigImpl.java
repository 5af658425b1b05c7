/*
 * Builds the client config once, in a static initializer, and exposes each value through a static
 * getter. ForgeConfigSpec.Builder.configure runs the private constructor, which defines six
 * entries, and returns both the filled instance and the finished spec. CONFIG_SPEC is what the mod
 * registers, and INSTANCE is what the getters read. Defaults come from TabPlusConfig. Search
 * values are stored as strings and converted to SearchValue constants only when read.
 */
package me.quatalia.creativetabplus.forge;

import java.util.List;

import me.quatalia.creativetabplus.TabPlusConfig;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class TabPlusConfigImpl {

    private static final TabPlusConfigImpl INSTANCE;
    public static final ForgeConfigSpec CONFIG_SPEC;

    static {
        // configure calls the constructor with the builder before building the spec, so every
        // ConfigValue field is set by the time CONFIG_SPEC exists.
        Pair<TabPlusConfigImpl, ForgeConfigSpec> pair = new ForgeConfigSpec.Builder().configure(TabPlusConfigImpl::new);
        INSTANCE = pair.getLeft();
        CONFIG_SPEC = pair.getRight();
    }

    private final ForgeConfigSpec.ConfigValue<TabPlusConfig.SortMode> sortMode;
    private final ForgeConfigSpec.ConfigValue<TabPlusConfig.SortDirection> sortDirection;
    private final ForgeConfigSpec.ConfigValue<TabPlusConfig.SearchMode> searchMode;
    /**
     * Kept as strings rather than enum values; verifySearchValue checks each element on load, and
     * getSearchValues converts them on read.
     */
    private final ForgeConfigSpec.ConfigValue<List<? extends String>> searchValues;
    private final ForgeConfigSpec.BooleanValue preservePageOne;
    private final ForgeConfigSpec.BooleanValue saveSearch;

    private TabPlusConfigImpl(ForgeConfigSpec.Builder builder) {
        // Each text block is split on newlines so that each line is passed to comment as a
        // separate string.
        sortMode = builder
                .comment("""
                        Sorting mode of creative tabs
                        NAME -> Display name of the tab
                        NAMESPACE -> Namespace of the tab (typically the mod id its from)""".split("\n"))
                .defineEnum("sortMode", TabPlusConfig.defaultSortMode);

        sortDirection = builder
                .comment("""
                        Direction to sort tabs
                        ASC -> Ascending (sorted a-z)
                        DESC -> Descending (sorted z-a)""".split("\n"))
                .defineEnum("sortDirection", TabPlusConfig.defaultDirection);

        searchMode = builder
                .comment("""
                        Method for the search box to find tabs
                        CONTAINS -> included if the tab's search key contains the search term
                        STARTS -> included if the tab's search key starts with the search term
                        REGEX -> included if the tab's search key matches the regex in the search box""".split("\n"))
                .defineEnum("searchMode", TabPlusConfig.defaultSearchMode);

        // The default list writes each default SearchValue by its name(), and every element must
        // pass verifySearchValue.
        searchValues = builder
                .comment("""
                    List of ways a tab's search key is obtained. Each value is searched and added to a page in the order they are here. A tab will only show in the first value its found in.
                    NAME - Display name of the tab
                    MOD_NAME - The display name of the mod the tab is from if found. (wont be found if the namespace does not match the modid)
                    REG_KEY - Internal id of the tab
                    NAMESPACE - The namespace of the tab, typically the modid of the mod its from""".split("\n"))
                .defineList("searchValues",
                                TabPlusConfig.defaultSearchValues.stream().map(Enum::name).toList(),
                                TabPlusConfigImpl::verifySearchValue);

        preservePageOne = builder
                .comment("""
                        If true, the mod will not move the vanilla creative tabs ever, If false, they are sorted and search just like every other tab""".split("\n"))
                .define("preservePageOne", TabPlusConfig.defaultPreservePageOne);

        saveSearch = builder
                .comment("""
                        Saves the last search to be resumed next time the creative inventory is opened.""".split("\n"))
                .define("saveSearch", TabPlusConfig.defaultSaveLastSearch);
    }

    public static TabPlusConfig.SortMode getSortMode() {
        // Each getter reads through INSTANCE on every call and keeps no copy of its own.
        return INSTANCE.sortMode.get();
    }

    public static TabPlusConfig.SortDirection getSortDirection() {
        return INSTANCE.sortDirection.get();
    }

    public static TabPlusConfig.SearchMode getSearchMode() {
        return INSTANCE.searchMode.get();
    }

    public static List<TabPlusConfig.SearchValue> getSearchValues() {
        // Entries are upper-cased before valueOf, the same conversion the validator uses, so a
        // lower-case entry resolves to the same constant as its upper-case form; the order and any
        // duplicates from the file are kept.
        return INSTANCE.searchValues.get()
                .stream()
                .map(String::toUpperCase)
                .map(TabPlusConfig.SearchValue::valueOf)
                .toList();
    }

    public static boolean shouldPreservePageOne() {
        return INSTANCE.preservePageOne.get();
    }

    public static boolean shouldSaveSearch() {
        return INSTANCE.saveSearch.get();
    }

    /**
     * Returns false for null, for non-String elements, and for strings whose upper-cased form
     * names no SearchValue; the IllegalArgumentException from valueOf is caught only to produce
     * that false.
     */
    private static boolean verifySearchValue(Object obj) {
        if (obj instanceof String s) {
            try {
                TabPlusConfig.SearchValue.valueOf(s.toUpperCase());
                return true;
            } catch (IllegalArgumentException ignored) {
            }
        }
        return false;
    }
}
