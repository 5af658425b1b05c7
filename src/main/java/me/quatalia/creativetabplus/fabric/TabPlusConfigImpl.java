/*
 * Fabric backing for TabPlusConfig. setup registers ConfigSpec with AutoConfig using the Jankson
 * serializer and keeps the loaded object, and each getter reads one of its fields. INSTANCE stays
 * null until setup runs, so setup must come first. Search values are stored as strings.
 * validatePostLoad throws on any entry that is not a SearchValue name in any letter case, and
 * getSearchValues converts the strings on every call.
 */
package me.quatalia.creativetabplus.fabric;

import static me.quatalia.creativetabplus.TabPlusConfig.*;

import java.util.ArrayList;
import java.util.List;

import me.quatalia.creativetabplus.CreativeTabPlus;
import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;

public class TabPlusConfigImpl {
    private static ConfigSpec INSTANCE;

    public static void setup() {
        AutoConfig.register(ConfigSpec.class, JanksonConfigSerializer::new);
        INSTANCE = AutoConfig.getConfigHolder(ConfigSpec.class).getConfig();
    }

    public static SortMode getSortMode() {
        return INSTANCE.sortMode;
    }

    public static SortDirection getSortDirection() {
        return INSTANCE.sortDirection;
    }

    public static SearchMode getSearchMode() {
        return INSTANCE.searchMode;
    }

    /**
     * Upper-casing matches what validatePostLoad accepts, so name, Name and NAME all become
     * SearchValue.NAME. A new list is built on each call.
     */
    public static List<SearchValue> getSearchValues() {
        return INSTANCE.searchValues.stream()
                .map(String::toUpperCase)
                .map(SearchValue::valueOf)
                .toList();
    }

    public static boolean shouldPreservePageOne() {
        return INSTANCE.preservePageOne;
    }

    public static boolean shouldSaveSearch() {
        return INSTANCE.saveSearch;
    }

    @Config(name = CreativeTabPlus.MOD_ID)
    public static class ConfigSpec implements ConfigData {
        @Comment(sortModeDesc)
        SortMode sortMode = defaultSortMode;

        @Comment(sortDirectionDesc)
        SortDirection sortDirection = defaultDirection;

        @Comment(searchModeDesc)
        SearchMode searchMode = defaultSearchMode;

        /**
         * Excluded from the generated settings screen, so this list is edited only in the config
         * file.
         */
        @ConfigEntry.Gui.Excluded
        @Comment(searchValuesDesc)
        List<String> searchValues = new ArrayList<>(defaultSearchValues.stream().map(Enum::name).toList());

        @Comment(preservePageOneDesc)
        boolean preservePageOne = defaultPreservePageOne;

        @Comment(saveLastSearchDesc)
        boolean saveSearch = defaultSaveLastSearch;

        @Override
        public void validatePostLoad() throws ValidationException {

            // The filter keeps entries whose upper-cased form has no matching constant. For
            // example, name, mod and reg_key leave only mod, and the exception lists it.
            List<String> invalidSearchValues = searchValues.stream().filter(s -> {
                try {
                    SearchValue.valueOf(s.toUpperCase());
                    return false;
                } catch (IllegalArgumentException e) {
                    return true;
                }
            }).toList();

            if (!invalidSearchValues.isEmpty())
                throw new ValidationException("Invalid search values: " + invalidSearchValues);
        }
    }
}
