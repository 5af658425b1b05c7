/*
 * Builds pages straight from CreativeTabPlus.getPages, with no screen, for four shown tabs and one
 * hidden tab in the namespaces alpha, beta and creativetabplus. It checks each search mode, the
 * priority of search values, the sort orders, and mod names taken from the loaded mods. Tests
 * change fields of the loaded config in place, and loadDefaults undoes those changes before each
 * test.
 */
package me.quatalia.creativetabplus.fabric;

import static me.quatalia.creativetabplus.TabPlusConfig.SearchMode.*;
import static me.quatalia.creativetabplus.TabPlusConfig.SearchValue.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import me.quatalia.creativetabplus.CreativeTabPlus;
import me.quatalia.creativetabplus.TabPlusConfig.SortDirection;
import me.quatalia.creativetabplus.TabPlusConfig.SortMode;
import me.quatalia.creativetabplus.fabric.client.CreativeTabPage;

import net.minecraft.class_1761;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The search, sort and mod name rules, through the pages that the mod builds. */
class TabRulesTest {
    private static final List<String> VANILLA = List.of("Building Blocks", "Colored Blocks", "Natural Blocks", "Functional Blocks",
            "Redstone Blocks", "Tools & Utilities", "Combat", "Food & Drinks", "Ingredients", "Spawn Eggs");

    @BeforeAll
    static void startGame() {
        Main.bootstrap();
        TestGame.register("alpha:one", "Zeta", true);
        TestGame.register("beta:two", "Alpha beta", true);
        TestGame.register("alpha:three", "alphabet", true);
        TestGame.register("creativetabplus:four", "Bananas", true);
        TestGame.register("beta:hidden", "Alpha hidden", false);
    }

    @BeforeEach
    void loadDefaults() {
        TabPlusConfigImpl.setup();
    }

    /** The tab names of each page, the vanilla page left out when it is kept. */
    private static List<List<String>> pages(String search) {
        List<CreativeTabPage> pages = CreativeTabPlus.getPages(search);
        // An empty list therefore means no tab matched.
        return pages.stream()
                .skip(TestGame.config().preservePageOne ? 1 : 0)
                .map(page -> page.getTabs().stream().map(tab -> tab.method_7737().getString()).toList())
                .toList();
    }

    @Test
    void searchModes() {
        // CONTAINS ignores case: ALPHA matches Alpha beta and alphabet, while Alpha hidden has no
        // items.
        assertEquals(List.of(List.of("Alpha beta", "alphabet")), pages("ALPHA"));
        TestGame.config().searchMode = STARTS;
        assertEquals(List.of(List.of("Alpha beta", "alphabet")), pages("alp"));
        // Alpha beta doesn't start with beta, so STARTS matches nothing.
        assertEquals(List.of(), pages("beta"));
        TestGame.config().searchMode = REGEX;
        // REGEX must match the whole name and heeds case: alpha.* matches alphabet but not Alpha
        // beta, plain alpha matches nothing, and the broken pattern alpha[ gives no pages rather
        // than an error.
        assertEquals(List.of(List.of("alphabet")), pages("alpha.*"));
        assertEquals(List.of(), pages("alpha"));
        assertEquals(List.of(), pages("alpha["));
    }

    @Test
    void eachSearchValueIsAPriorityOfItsOwnPagesAndATabShowsInTheFirst() {
        TestGame.config().searchValues = List.of("NAME", "NAMESPACE");
        // For alpha, NAME finds Alpha beta and alphabet, and NAMESPACE finds Zeta and alphabet;
        // alphabet stays on the first value's page, so Zeta is alone on the second. Reversed, the
        // namespace page comes first.
        assertEquals(List.of(List.of("Alpha beta", "alphabet"), List.of("Zeta")), pages("alpha"));
        TestGame.config().searchValues = List.of("NAMESPACE", "NAME");
        assertEquals(List.of(List.of("alphabet", "Zeta"), List.of("Alpha beta")), pages("alpha"));
    }

    @Test
    void withoutTheVanillaPageANoMatchShowsTheVanillaTabs() {
        TestGame.config().preservePageOne = false;
        List<CreativeTabPage> pages = CreativeTabPlus.getPages("nothing");
        assertEquals(1, pages.size());
        assertEquals(XPlatUtilImpl.makeVanillaPageOne(), pages.get(0).getTabs());
    }

    @Test
    void sortModesAndDirections() {
        // Names compare ignoring case, and Alpha beta sorts before alphabet because the space
        // comes before b.
        assertEquals(List.of(List.of("Alpha beta", "alphabet", "Bananas", "Zeta")), pages(""));
        TestGame.config().sortDirection = SortDirection.DESC;
        assertEquals(List.of(List.of("Zeta", "Bananas", "alphabet", "Alpha beta")), pages(""));
        TestGame.config().sortDirection = SortDirection.ASC;
        TestGame.config().sortMode = SortMode.NAMESPACE;
        // Namespaces come in order: alpha, then beta, then creativetabplus.
        assertEquals(List.of(List.of("Zeta", "alphabet", "Alpha beta", "Bananas")), pages(""));
    }

    @Test
    void modNameComesFromTheLoadedModsMetadata() {
        TestGame.config().searchValues = List.of("MOD_NAME");
        // Only the creativetabplus tab belongs to a loaded mod whose name contains this text, and
        // no tab's mod name contains alpha.
        assertEquals(List.of(List.of("Bananas")), pages("creative tab plus"));
        assertEquals(List.of(), pages("alpha"));
        TestGame.config().preservePageOne = false;
        // The vanilla tabs match through the minecraft mod's name; without the kept page, all ten
        // fit on one page, sorted by name ignoring case.
        assertEquals(List.of(VANILLA.stream().sorted(String::compareToIgnoreCase).toList()), pages("minecraft"));
    }
}
