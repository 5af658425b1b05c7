package me.quatalia.creativetabplus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.class_1761;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class CreativeTabPlus {
    public static final String MOD_ID = "creativetabplus";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    public static String lastSearch = "";

    /**
     * Tabs are looked up once and the id is kept for the life of the game. There is no eviction,
     * so a tab re-registered under another id would keep its old one.
     */
    private static final Map<class_1761, class_2960> registryLookupCache = new HashMap<>();

    /**
     * Resolves a tab to its registry id through the cache, so the sort and search extractors don't
     * hit the registry for every comparison.
     */
    static class_2960 registryLookup(class_1761 tab) {
        if (!registryLookupCache.containsKey(tab))
            registryLookupCache.put(tab, class_7923.field_44687.method_10221(tab));

        return registryLookupCache.get(tab);
    }

    /**
     * Builds the pages for the creative screen.
     *
     * Pages have a max limit of 10 tabs that can be on them. Tabs are grouped by page in order of their priority from the tab plus config,
     * and sorted within each priority by the configured sort mode and direction.
     *
     * A tab only shows on the pages of the first priority it is found in.
     * If the vanilla page is preserved, it always comes first and its tabs are not repeated.
     *
     * @return a list of pages
     */
    public static <T> List<T> getPages(String search) {
        List<T> pages = new ArrayList<>();
        // Tracks every tab already placed, so a tab matched by several search values shows only in
        // the first priority that holds it.
        HashSet<class_1761> usedTabs = new HashSet<>();
        List<class_1761> onPage = new ArrayList<>();

        // The vanilla page goes first and its tabs count as used, so they are never repeated on
        // later pages.
        if(TabPlusConfig.shouldPreservePageOne()) {
            List<class_1761> vanillaTabs = XPlatUtil.makeVanillaPageOne();

            usedTabs.addAll(vanillaTabs);

            pages.add(XPlatUtil.makePage(vanillaTabs));
        }

        List<List<class_1761>> tabsPriorities = doSearchFilter(search, XPlatUtil.getAllTabs());

        LOGGER.debug(
                "Got tabs: [{}]",
                tabsPriorities.stream().map(l -> "[" + l.stream().map(t -> t.method_7737().getString()).collect(Collectors.joining(", ")) + "]").collect(Collectors.joining(", "))
        );

        for (List<class_1761> tabsPriority : tabsPriorities) {
            var sorted = sortTabs(tabsPriority);

            print("Sorted priority: ", sorted);

            for (class_1761 tab : sorted) {
                // Tabs that report themselves hidden are skipped before they can take a slot or be
                // marked used.
                if (!tab.method_47311())
                    continue;

                if (!usedTabs.contains(tab)) {
                    usedTabs.add(tab);
                    onPage.add(tab);
                }

                // A page is flushed as soon as it holds 10 tabs. For example, 23 tabs in one
                // priority give pages of 10, 10 and 3.
                if (onPage.size() == 10) {
                    // The page gets a copy because onPage is cleared and reused right after.
                    pages.add(XPlatUtil.makePage(List.copyOf(onPage)));

                    onPage.clear();
                }
            }

            // A partly filled page is closed at the end of each priority, so priorities never
            // share a page.
            if (!onPage.isEmpty()) {
                pages.add(XPlatUtil.makePage(List.copyOf(onPage)));
                onPage.clear();
            }
        }

        // If nothing matched and the vanilla page was not kept, the vanilla tabs are shown so the
        // screen never gets zero pages.
        if (pages.isEmpty())
            pages.add(XPlatUtil.makePage(XPlatUtil.makeVanillaPageOne()));

        return pages;
    }

    private static List<class_1761> sortTabs(List<class_1761> tabsPriority) {
        ArrayList<class_1761> sorted = new ArrayList<>(tabsPriority);
        sorted.sort(CreativeTabPlus::sort);

        return sorted;
    }

    /**
     * Compares case-insensitively by the configured key, and the direction flips the whole result.
     * A null key sorts before any real key in ASC and after them in DESC.
     */
    private static int sort(class_1761 t1, class_1761 t2) {
        final int dir = switch(TabPlusConfig.getSortDirection()) {
            case ASC -> 1;
            case DESC -> - 1;
        };

        Function<class_1761, String> keyExtractor = TabPlusConfig.getSortMode().getKeyExtractor();
        String key1 = keyExtractor.apply(t1);
        String key2 = keyExtractor.apply(t2);

        //Keys exist and compare the keys
        if (key1 != null && key2 != null)
            return key1.compareToIgnoreCase(key2) * dir;

        //at least one is null, check if both are
        if (key1 == null && key2 == null)
            return 0;

        //key1 is null, key2 is not
        if (key1 == null) {
            return - dir;
        }

        //key2 is null, key1 is not
        return dir;
    }

    /**
     * Filters tabs based on the search, applying each configured search value and saving a list of each one's result.
     * This allows grouping by filter priority, following the order of the search values in the config.
     *
     * Without a search term every tab is returned as a single priority.
     */
    private static List<List<class_1761>> doSearchFilter(String search, List<class_1761> tabs) {
        // Null or empty search skips filtering and returns every tab as one priority.
        if (search == null || search.isEmpty())
            return List.of(tabs);

        List<List<class_1761>> tabsPriorities = new ArrayList<>();

        // One list per configured search value, kept in config order, even when a list is empty.
        // getPages treats each list as its own group of pages.
        for (TabPlusConfig.SearchValue value : TabPlusConfig.getSearchValues()) {
            List<class_1761> included = new ArrayList<>();

            for (class_1761 t : tabs) {
                String key = value.getKeyExtractor().apply(t);

                // Tabs with no key for this value, such as a mod name that wasn't found, can never
                // match it.
                if (key == null || key.isEmpty())
                    continue;

                if (TabPlusConfig.getSearchMode().shouldInclude(search, key))
                    included.add(t);
            }

            tabsPriorities.add(included);
        }

        return tabsPriorities;
    }

    private static void print(String pre, List<class_1761> tabs) {
        LOGGER.debug("{} {}", pre, tabs.stream().map(t -> t.method_7737().getString()).toList());
    }
}
