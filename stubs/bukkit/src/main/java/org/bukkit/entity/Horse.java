// Stand-in for the Bukkit API (see README): only the members that RaceGames calls.
package org.bukkit.entity;

import org.bukkit.inventory.HorseInventory;

public class Horse extends Entity {
	private boolean tamed;
	private final HorseInventory inventory = new HorseInventory();

	public void setTamed(boolean tamed) { this.tamed = tamed; }

	public HorseInventory getInventory() { return inventory; }

	@Override
	public String toString() { return "HORSE (tamed " + tamed + ", saddle " + inventory + ")"; }
}
