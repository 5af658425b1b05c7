/*
 * Opens the screen from Main.openCreativeInventory over twelve shown test tabs and one hidden one,
 * and checks its pages, its search box, the search kept between openings and the Mod Menu config
 * screen. The tabs stay registered for the whole class, while reset reloads the config and clears
 * CreativeTabPlus.lastSearch before each test, so no search or config change carries over from one
 * test to the next. Pages are read as text through page, and input goes in through click and type.
 */
package me.quatalia.creativetabplus.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;
import java.util.stream.Collectors;

import me.quatalia.creativetabplus.CreativeTabPlus;
import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1761;
import net.minecraft.class_2960;
import net.minecraft.class_342;
import net.minecraft.class_481;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The creative inventory with the mod's mixins, driven as the game's start drives it. */
class CreativeInventoryTest {
    /**
     * Two rows of five: page 0 keeps the vanilla tabs, and the test tabs start on page 1.
     */
    private static final String VANILLA_PAGE = "Building Blocks, Colored Blocks, Natural Blocks, Functional Blocks, Redstone Blocks"
            + " / Tools & Utilities, Combat, Food & Drinks, Ingredients, Spawn Eggs";

    @BeforeAll
    static void startGame() {
        // Bootstrap comes before any registration. The loop names tab_i with the letter 'A' + i *
        // 5 % 12, so tab_7 gives 35 % 12 = 11, which is L; as 5 and 12 share no factor, each
        // letter from A to L occurs once.
        Main.bootstrap();
        // Twelve shown tabs, registered out of name order, and a hidden one.
        for (int i = 0; i < 12; i++)
            TestGame.register("extra:tab_" + i, "Extra " + (char) ('A' + i * 5 % 12), true);
        // It has no items, and no expected page lists it.
        TestGame.register("extra:hidden", "Extra hidden", false);
    }

    @BeforeEach
    void reset() {
        TabPlusConfigImpl.setup();
        // lastSearch is static and outlives a screen, which the reopening test relies on.
        CreativeTabPlus.lastSearch = "";
    }

    /** A page's tab names in their places: the top row, then the bottom row. */
    private static String page(class_481 screen, int page) {
        // Grouping into a TreeMap keyed by row puts the rows in their natural order; a page with
        // no tabs gives the empty string.
        return screen.getItemGroupsOnPage(page).stream()
                .sorted(Comparator.comparing((class_1761 tab) -> tab.getRow()).thenComparing(class_1761::getColumn))
                .collect(Collectors.groupingBy(class_1761::getRow, TreeMap::new, Collectors.mapping(tab -> tab.method_7737().getString(), Collectors.joining(", "))))
                .values().stream().collect(Collectors.joining(" / "));
    }

    private static class_342 box(class_481 screen) {
        return (class_342) screen.method_25396().get(0);
    }

    private static void click(class_481 screen, double x, double y) {
        screen.method_16014(x, y);
        screen.method_25402(x, y, 0);
    }

    private static void type(class_481 screen, String text) {
        // Each character goes to the screen, not the box, so the screen decides whether the box
        // gets it.
        for (char c : text.toCharArray())
            screen.method_25400(c, 0);
    }

    private static class_1761 tab(String path) {
        return class_7923.field_44687.method_10223(class_2960.method_60655("extra", path));
    }

    @Test
    void openingPutsTheVanillaPageFirstAndTheOtherTabsSortedOnPagesOfTen() {
        // Tabs sort by name, not by registration order: tab_1 is Extra F. Ten fill page 1, the
        // last two go to page 2, and page 3 is empty.
        class_481 screen = Main.openCreativeInventory();
        assertEquals(VANILLA_PAGE, page(screen, 0));
        assertEquals("Extra A, Extra B, Extra C, Extra D, Extra E / Extra F, Extra G, Extra H, Extra I, Extra J", page(screen, 1));
        assertEquals("Extra K, Extra L", page(screen, 2));
        assertEquals("", page(screen, 3));
        assertEquals(0, screen.getCurrentPage());
    }

    @Test
    void theFocusedSearchBoxTakesTheKeysAndFiltersThePages() {
        class_481 screen = Main.openCreativeInventory();
        class_342 box = box(screen);
        // The click at (150, 255) lands inside the box: 139 <= 150 < 259 and 252 <= 255 < 264.
        assertEquals(List.of(139, 252, 120, 12), List.of(box.x, box.y, box.width, box.height));
        assertEquals("Search Tabs", box.message.getString());

        click(screen, 150, 255);
        assertTrue(box.method_25367());
        type(screen, "extra k");
        assertEquals("Extra K", page(screen, 1));
        assertEquals("", page(screen, 2));
        // With "extra " all twelve tabs match again, so page 2 gets its two tabs back.
        screen.method_25404(class_342.BACKSPACE, 0, 0);
        assertEquals("extra ", box.method_1882());
        assertEquals("Extra K, Extra L", page(screen, 2));

        // A focused box keeps the chat key from the screen.
        screen.method_25404(class_481.CHAT_KEY, 0, 0);
        // The selected group is unchanged, so the key stayed with the box.
        assertEquals(class_7923.field_44687.method_29107(class_7706.field_40195), screen.getSelectedItemGroup());

        // The selected tab's page stays open while the tab is shown; once hidden, page 0's first tab is selected.
        screen.setSelectedItemGroup(tab("tab_7"));
        // tab_7 is Extra L, which "extra l" keeps on page 1 and "extra lx" hides.
        type(screen, "l");
        assertEquals(1, screen.getCurrentPage());
        type(screen, "x");
        assertEquals(0, screen.getCurrentPage());
        assertEquals(class_7923.field_44687.method_29107(class_7706.field_40195), screen.getSelectedItemGroup());

        // This point is outside the box, so the box loses focus: the next key leaves the text
        // alone, and the chat key now reaches the screen and selects the SEARCH group.
        click(screen, 10, 10);
        assertFalse(box.method_25367());
        type(screen, "y");
        assertEquals("extra lx", box.method_1882());
        screen.method_25404(class_481.CHAT_KEY, 0, 0);
        assertEquals(class_7923.field_44687.method_29107(class_7706.SEARCH), screen.getSelectedItemGroup());
    }

    @Test
    void reopeningPutsTheSavedSearchBackOnlyWhenAsked() {
        class_481 screen = Main.openCreativeInventory();
        click(screen, 150, 255);
        type(screen, "Extra C");
        // Escape closes the inventory while the box has focus.
        screen.method_25404(class_481.ESCAPE, 0, 0);
        assertFalse(screen.isOpen());
        class_481 reopened = Main.openCreativeInventory();
        assertEquals("Extra C", box(reopened).method_1882());
        assertEquals("Extra C", page(reopened, 1));

        // Changes the loaded config in place; with saveSearch off, the next screen starts with an
        // empty box and shows all twelve tabs.
        TestGame.config().saveSearch = false;
        reopened = Main.openCreativeInventory();
        assertEquals("", box(reopened).method_1882());
        assertEquals("Extra K, Extra L", page(reopened, 2));
    }

    @Test
    void modMenuGivesTheConfigScreenWithoutTheSearchValues() {
        class_481 parent = Main.openCreativeInventory();
        ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        AutoConfig.ConfigScreen screen = (AutoConfig.ConfigScreen) api.getModConfigScreenFactory().create(parent);
        assertSame(parent, screen.parent);
        // searchValues is left out, and the other values are the defaults.
        assertEquals(List.of("sortMode = NAME", "sortDirection = ASC", "searchMode = CONTAINS", "preservePageOne = true", "saveSearch = true"),
                screen.entries);
    }
}
