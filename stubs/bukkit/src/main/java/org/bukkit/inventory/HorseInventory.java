// Stand-in for the Bukkit API (see README): only the members that RaceGames calls.
package org.bukkit.inventory;

public class HorseInventory {
	private ItemStack saddle;

	public void setSaddle(ItemStack saddle) { this.saddle = saddle; }

	@Override
	public String toString() { return String.valueOf(saddle); }
}
