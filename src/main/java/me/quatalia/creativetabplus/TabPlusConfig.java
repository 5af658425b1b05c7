/*
 * Exposes the mod's settings as static getters that forward to the Fabric TabPlusConfigImpl, next
 * to the comment text and default value for each setting, which TabPlusConfigImpl.ConfigSpec uses
 * for its fields. The nested enums hold the behaviour behind the settings. SortMode and
 * SearchValue map a tab to a string key, SearchMode decides whether a key matches the search term,
 * and SortDirection picks the comparison order. The getters read the instance that
 * TabPlusConfigImpl.setup assigns, so setup has to run before any of them is called.
 */
package me.quatalia.creativetabplus;

import dev.architectury.injectables.annotations.ExpectPlatform;

import java.util.List;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.regex.PatternSyntaxException;

import me.quatalia.creativetabplus.fabric.TabPlusConfigImpl;

import net.minecraft.class_1761;

public class TabPlusConfig {

    /**
     * CreativeTabPlus.sort asks for this and its key extractor on every comparison, so a changed
     * setting takes effect at the next page build.
     */
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static SortMode getSortMode() {
        return TabPlusConfigImpl.getSortMode();
    }
    public static final String sortModeDesc = """
            Sorting mode of creative tabs
            NAME -> Display name of the tab
            NAMESPACE -> Namespace of the tab (typically the mod id its from)""";
    /**
     * ConfigSpec copies these defaults into its fields when an instance is constructed, so
     * reassigning one afterwards does not change a config that is already loaded.
     */
    public static SortMode defaultSortMode = SortMode.NAME;

    /**
     * ASC keeps the key comparison as it is and DESC negates it, and that includes where tabs with
     * a null key land.
     */
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static SortDirection getSortDirection() {
        return TabPlusConfigImpl.getSortDirection();
    }
    public static final String sortDirectionDesc = """
            Direction to sort tabs
            ASC -> Ascending (sorted a-z)
            DESC -> Descending (sorted z-a)""";
    public static SortDirection defaultDirection = SortDirection.ASC;

    /**
     * doSearchFilter reads this once per tab for each search value, so all groups in one search
     * use the same mode.
     */
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static SearchMode getSearchMode() {
        return TabPlusConfigImpl.getSearchMode();
    }
    public static final String searchModeDesc = """
            Method for the search box to find tabs
            CONTAINS -> included if the tab's search key contains the search term
            STARTS -> included if the tab's search key starts with the search term
            REGEX -> included if the tab's search key matches the regex in the search box""";
    public static SearchMode defaultSearchMode = SearchMode.CONTAINS;

    /**
     * Order matters here. doSearchFilter builds one group per entry in this order, and getPages
     * shows a tab only in the first group that contains it. With the defaults, a tab whose name
     * matches stays in the NAME group even if its mod name matches too.
     */
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static List<SearchValue> getSearchValues() {
        return TabPlusConfigImpl.getSearchValues();
    }
    public static final String searchValuesDesc = """
            List of ways a tab's search key is obtained. Each value is searched and added to a page in the order they are here. A tab will only show in the first value its found in.
            NAME - Display name of the tab
            MOD_NAME - The display name of the mod the tab is from if found. (wont be found if the namespace does not match the modid)
            REG_KEY - Internal id of the tab
            NAMESPACE - The namespace of the tab, typically the modid of the mod its from""";
    /**
     * This list is immutable, so ConfigSpec stores its names in a fresh ArrayList rather than
     * sharing it.
     */
    public static List<SearchValue> defaultSearchValues = List.of(SearchValue.NAME, SearchValue.MOD_NAME);

    /**
     * When true, getPages puts the vanilla tabs first as their own page and keeps them off every
     * later page, even when a search is active.
     */
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static boolean shouldPreservePageOne() {
        return TabPlusConfigImpl.shouldPreservePageOne();
    }
    public static final String preservePageOneDesc = "If true, the mod will not move the vanilla creative tabs ever, If false, they are sorted and search just like every other tab";
    public static boolean defaultPreservePageOne = true;

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static boolean shouldSaveSearch() {
        return TabPlusConfigImpl.shouldSaveSearch();
    }
    public static final String saveLastSearchDesc = "Saves the last search to be resumed next time the creative inventory is opened.";
    public static boolean defaultSaveLastSearch = true;

    /**
     * Each constant carries the function that turns a tab into its sort key. NAME reads the string
     * of the tab's method_7737 text, and NAMESPACE reads method_12836 of the identifier that
     * CreativeTabPlus.registryLookup caches for the tab. A null key is allowed:
     * CreativeTabPlus.sort puts null keys before the others in ASC and after them in DESC.
     */
    public enum SortMode {
        NAME(t -> t.method_7737().getString()),
        NAMESPACE(t -> CreativeTabPlus.registryLookup(t).method_12836());

        final Function<class_1761, String> keyExtractor;

        SortMode(Function<class_1761, String> keyExtractor) {
            this.keyExtractor = keyExtractor;
        }

        public Function<class_1761, String> getKeyExtractor() {
            return keyExtractor;
        }
    }

    public enum SortDirection {
        ASC, DESC
    }

    public enum SearchMode {
        /**
         * CONTAINS and STARTS lower-case both sides before testing, so the term Red includes the
         * key redstone in either mode, while the term stone includes it only under CONTAINS.
         */
        CONTAINS((term, key) -> key.toLowerCase().contains(term.toLowerCase())),
        STARTS((term, key) -> key.toLowerCase().startsWith(term.toLowerCase())),
        /**
         * String.matches needs the whole key to match and stays case-sensitive, so red and red.*
         * both reject the key Redstone, while Red.* accepts it.
         */
        REGEX((term, key) -> {
            //an incomplete regex in the search box matches nothing
            try {
                return key.matches(term);
            } catch (PatternSyntaxException e) {
                return false;
            }
        });

        /**
         * The first argument is the search term and the second is the tab's key, matching the
         * order in shouldInclude.
         */
        private final BiPredicate<String, String> predicate;

        private SearchMode(BiPredicate<String, String> predicate) {
            this.predicate = predicate;
        }

        /**
         * The key is never null or empty here, because doSearchFilter skips those tabs before it
         * calls this.
         */
        public boolean shouldInclude(String term, String key) {
            return predicate.test(term, key);
        }
    }

    /**
     * Each constant gives the key that one search pass compares against. MOD_NAME can yield null
     * when no mod owns the namespace, and doSearchFilter then leaves the tab out of that pass.
     * REG_KEY reads method_12832 and NAMESPACE reads method_12836 of the cached identifier.
     */
    public enum SearchValue {
        NAME(t -> t.method_7737().getString()),
        MOD_NAME(t -> XPlatUtil.tryFindModName(CreativeTabPlus.registryLookup(t).method_12836())),
        REG_KEY(t -> CreativeTabPlus.registryLookup(t).method_12832()),
        NAMESPACE(t -> CreativeTabPlus.registryLookup(t).method_12836());

        private final Function<class_1761, String> keyExtractor;

        SearchValue(Function<class_1761, String> keyExtractor) {
            this.keyExtractor = keyExtractor;
        }

        public Function<class_1761, String> getKeyExtractor() {
            return keyExtractor;
        }
    }
}
