/*
 * Checks that TabPlusConfigImpl.setup writes the defaults with their comments when
 * config/creativetabplus.json5 is missing, reads the values a file holds, and falls back to all
 * defaults when a search value is unknown. The path is relative, so the file lives under the
 * working directory, and each test deletes it afterwards so that no other test reads it.
 */
package me.quatalia.creativetabplus.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import me.quatalia.creativetabplus.TabPlusConfig;
import me.quatalia.creativetabplus.TabPlusConfig.SearchValue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The config file in the game directory, loaded as the client entrypoint loads it. */
class TabPlusConfigTest {
    private static final Path FILE = Path.of("config", "creativetabplus.json5");

    @AfterEach
    void removeFile() throws IOException {
        Files.deleteIfExists(FILE);
    }

    @Test
    void defaultsAreWrittenWithTheirCommentsWhenThereIsNoFile() throws IOException {
        Files.deleteIfExists(FILE);
        TabPlusConfigImpl.setup();
        String written = Files.readString(FILE);
        // The written file indents with tabs and puts one value per line, so the default search
        // values NAME and MOD_NAME appear in exactly this form.
        assertTrue(written.contains("\"searchValues\": [\n\t\t\"NAME\",\n\t\t\"MOD_NAME\"\n\t]"), written);
        assertTrue(written.contains("NAMESPACE -> Namespace of the tab (typically the mod id its from)"), written);
        assertEquals(TabPlusConfig.defaultSearchValues, TabPlusConfig.getSearchValues());
    }

    @Test
    void valuesAreReadAndUnknownSearchValuesRejected() throws IOException {
        Files.createDirectories(FILE.getParent());
        // Search values match enum names regardless of case: reg_key gives REG_KEY and Name gives
        // NAME, kept in file order.
        Files.writeString(FILE, """
                { "sortMode": "NAMESPACE", "sortDirection": "DESC", "searchMode": "REGEX",
                  "searchValues": ["reg_key", "Name"], "preservePageOne": false, "saveSearch": false }""");
        TabPlusConfigImpl.setup();
        assertEquals(TabPlusConfig.SortMode.NAMESPACE, TabPlusConfig.getSortMode());
        assertEquals(TabPlusConfig.SortDirection.DESC, TabPlusConfig.getSortDirection());
        assertEquals(TabPlusConfig.SearchMode.REGEX, TabPlusConfig.getSearchMode());
        assertEquals(List.of(SearchValue.REG_KEY, SearchValue.NAME), TabPlusConfig.getSearchValues());
        assertFalse(TabPlusConfig.shouldPreservePageOne());
        assertFalse(TabPlusConfig.shouldSaveSearch());

        // colour names no search value, so the whole file is rejected: even the valid sortMode
        // NAMESPACE comes back as the default NAME.
        Files.writeString(FILE, "{ \"sortMode\": \"NAMESPACE\", \"searchValues\": [\"NAME\", \"colour\"] }");
        TabPlusConfigImpl.setup();
        assertEquals(TabPlusConfig.SortMode.NAME, TabPlusConfig.getSortMode());
        assertEquals(TabPlusConfig.defaultSearchValues, TabPlusConfig.getSearchValues());
    }
}
