// Stand-in for the Bukkit API (see README): only the members that RaceGames calls.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }

	/**
	 * Unset coordinates read as AIR here, not as generated terrain as on a server.
	 */
	public Material getType() { return world.blocks.getOrDefault(toString(), Material.AIR); }

	public void setType(Material type) { world.blocks.put(toString(), type); }

	public Block getRelative(BlockFace face) { return world.getBlockAt(x + face.modX, y + face.modY, z + face.modZ); }

	@Override
	public String toString() { return x + " " + y + " " + z; }
}
