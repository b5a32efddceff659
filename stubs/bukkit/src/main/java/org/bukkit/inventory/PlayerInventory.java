// Stand-in for the Bukkit API (see README): only the members that RaceGames calls.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayerInventory {
	private final List<ItemStack> items = new ArrayList<>();

	public ItemStack[] getContents() { return items.toArray(new ItemStack[0]); }

	public void setContents(ItemStack[] contents) {
		items.clear();
		addItem(contents);
	}

	/**
	 * Appends without stacking or a size limit, unlike Bukkit.
	 */
	public void addItem(ItemStack... add) { items.addAll(Arrays.asList(add)); }

	public void clear() { items.clear(); }

	@Override
	public String toString() { return items.toString(); }
}
