// Stand-in for the Bukkit API (see README): only the members that RaceGames calls.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class World {
	private final String name;
	/** Block types by "x y z"; AIR where none is set. */
	public final Map<String, Material> blocks = new HashMap<>();

	public World(String name) { this.name = name; }

	public String getName() { return name; }

	public Location getSpawnLocation() { return new Location(this, 0, 64, 0, 0, 0); }

	public Block getBlockAt(int x, int y, int z) { return new Block(this, x, y, z); }

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		Bukkit.getServer().out.println("[sound] " + sound + " at " + location.getBlock());
	}

	public <T extends Entity> T spawn(Location location, Class<T> type) {
		try {
			T entity = type.getDeclaredConstructor().newInstance();
			// Only sets the location; Bukkit also puts it in the world.
			entity.location = location.clone();
			return entity;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
