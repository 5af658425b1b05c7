/*
 * Builds the NeoForge client config spec with six entries and exposes their current values through
 * static getters. A static block runs Builder.configure, which calls the private constructor to
 * define each entry. It then keeps the resulting instance, read by every getter, and the built
 * spec, which the mod registers. Defaults come from TabPlusConfig. Search values are stored as
 * strings, checked per element by verifySearchValue, and turned back into enum constants in
 * getSearchValues.
 */
package me.quatalia.creativetabplus.neoforge;

import java.util.List;

import me.quatalia.creativetabplus.TabPlusConfig;

import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class TabPlusConfigImpl {

	private static final TabPlusConfigImpl INSTANCE;
	public static final ModConfigSpec CONFIG_SPEC;

	static {
		// configure hands the builder to the constructor and returns both the constructed instance
		// and the spec built from the entries it defined.
		Pair<TabPlusConfigImpl, ModConfigSpec> pair = new ModConfigSpec.Builder()
				.configure(TabPlusConfigImpl::new);

		INSTANCE = pair.getLeft();
		CONFIG_SPEC = pair.getRight();
	}

	/**
	 * Each field is a handle whose get() returns the currently loaded value rather than a copy
	 * taken at startup.
	 */
	private final ModConfigSpec.ConfigValue<TabPlusConfig.SortMode> sortMode;
	private final ModConfigSpec.ConfigValue<TabPlusConfig.SortDirection> sortDirection;
	private final ModConfigSpec.ConfigValue<TabPlusConfig.SearchMode> searchMode;
	private final ModConfigSpec.ConfigValue<List<? extends String>> searchValues;
	private final ModConfigSpec.BooleanValue preservePageOne;
	private final ModConfigSpec.BooleanValue saveSearch;

	private TabPlusConfigImpl(ModConfigSpec.Builder builder) {
		// Each text block is split on newlines so that every line is passed as a separate comment
		// line.
		this.sortMode = builder
				.comment("""
						Sorting mode of creative tabs
						NAME -> Display name of the tab
						NAMESPACE -> Namespace of the tab (typically the mod id its from)""".split("\n"))
				.defineEnum("sortMode", TabPlusConfig.defaultSortMode);
		this.sortDirection = builder
				.comment("""
						Direction to sort tabs
						ASC -> Ascending (sorted a-z)
						DESC -> Descending (sorted z-a)""".split("\n"))
				.defineEnum("sortDirection", TabPlusConfig.defaultDirection);
		this.searchMode = builder
				.comment("""
						Method for the search box to find tabs
						CONTAINS -> included if the tab's search key contains the search term
						STARTS -> included if the tab's search key starts with the search term
						REGEX -> included if the tab's search key matches the regex in the search box""".split("\n"))
				.defineEnum("searchMode", TabPlusConfig.defaultSearchMode);
		// The list is stored as enum names, so the default is mapped through Enum::name, and each
		// element must pass verifySearchValue.
		this.searchValues = builder
				.comment("""
						List of ways a tab's search key is obtained. Each value is searched and added to a page in the order they are here. A tab will only show in the first value its found in.
						NAME - Display name of the tab
						MOD_NAME - The display name of the mod the tab is from if found. (wont be found if the namespace does not match the modid)
						REG_KEY - Internal id of the tab
						NAMESPACE - The namespace of the tab, typically the modid of the mod its from""".split("\n"))
				.defineList("searchValues", TabPlusConfig.defaultSearchValues.stream().map(Enum::name).toList(),
						TabPlusConfigImpl::verifySearchValue);
		this.preservePageOne = builder
				.comment("""
						If true, the mod will not move the vanilla creative tabs ever, If false, they are sorted and search just like every other tab""".split("\n"))
				.define("preservePageOne", TabPlusConfig.defaultPreservePageOne);
		this.saveSearch = builder
				.comment("""
						Saves the last search to be resumed next time the creative inventory is opened.""".split("\n"))
				.define("saveSearch", TabPlusConfig.defaultSaveLastSearch);

	}

	public static TabPlusConfig.SortMode getSortMode() { return INSTANCE.sortMode.get(); }

	public static TabPlusConfig.SortDirection getSortDirection() { return INSTANCE.sortDirection.get(); }

	public static TabPlusConfig.SearchMode getSearchMode() { return INSTANCE.searchMode.get(); }

	/**
	 * Entries are uppercased before valueOf, which matches the validator's rule; for example, a
	 * stored "reg_key" becomes REG_KEY. The list keeps the configured order.
	 */
	public static List<TabPlusConfig.SearchValue> getSearchValues() {
		return INSTANCE.searchValues.get().stream()
				.map(String::toUpperCase)
				.map(TabPlusConfig.SearchValue::valueOf)
				.toList();
	}

	public static boolean shouldPreservePageOne() { return INSTANCE.preservePageOne.get(); }

	public static boolean shouldSaveSearch() { return INSTANCE.saveSearch.get(); }

	/**
	 * Returns true only for a String whose uppercased form names a SearchValue constant. For
	 * example, "namespace" is accepted, while "foo" or a non-String element such as a number is
	 * rejected.
	 */
	private static boolean verifySearchValue(Object obj) {
		if (obj instanceof String s) {
			try {
				TabPlusConfig.SearchValue.valueOf(s.toUpperCase());
			}
			catch (IllegalArgumentException e) {
				return false;
			}
			return true;
		}
		return false;
	}

}
