// Stand-in for the Bukkit API (see README): only the members that RaceGames calls.
package org.bukkit;

import org.bukkit.block.Block;

public class Location implements Cloneable {
	private final World world;
	private final double x, y, z;
	private final float yaw, pitch;

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld() { return world; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public float getYaw() { return yaw; }
	public float getPitch() { return pitch; }

	public Block getBlock() { return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

	@Override
	public Location clone() {
		try { return (Location) super.clone(); } catch (CloneNotSupportedException e) { throw new AssertionError(e); }
	}

	@Override
	public boolean equals(Object o) {
		// Equality here compares text forms, so same-named worlds match; Bukkit compares the world
		// objects and each coordinate.
		return o instanceof Location && toString().equals(o.toString());
	}

	@Override
	public String toString() { return world.getName() + " " + x + " " + y + " " + z + " " + yaw + " " + pitch; }
}
