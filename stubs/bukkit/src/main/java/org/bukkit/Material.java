// Stand-in for the Bukkit API (see README): only the members that RaceGames calls.
package org.bukkit;

public enum Material {
	AIR, SADDLE, GOLD_BLOCK, IRON_BLOCK, REDSTONE_BLOCK;

	public static Material getMaterial(String name) {
		for (Material material : values()) if (material.name().equals(name)) return material;
		return null;
	}
}
