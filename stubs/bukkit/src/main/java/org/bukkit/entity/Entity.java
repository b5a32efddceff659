// Stand-in for the Bukkit API (see README): only the members that RaceGames calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	/** Set by the server where a step moves the entity without a teleport. */
	public Location location;
	private Entity vehicle, passenger;
	private boolean dead;

	public Location getLocation() { return location; }

	public World getWorld() { return location.getWorld(); }

	/** As on a server, a teleport takes the entity off its vehicle first. */
	public boolean teleport(Location destination) {
		// Always moves and returns true; Bukkit refuses a dead or ridden entity.
		leaveVehicle();
		location = destination.clone();
		return true;
	}

	public boolean teleport(Entity destination) { return teleport(destination.getLocation()); }

	public Entity getVehicle() { return vehicle; }

	public boolean setPassenger(Entity passenger) {
		passenger.leaveVehicle();
		this.passenger = passenger;
		passenger.vehicle = this;
		return true;
	}

	public boolean leaveVehicle() {
		if (vehicle == null) return false;
		vehicle.passenger = null;
		vehicle = null;
		return true;
	}

	public void remove() {
		if (passenger != null) passenger.leaveVehicle();
		dead = true;
	}

	public boolean isDead() { return dead; }
}
