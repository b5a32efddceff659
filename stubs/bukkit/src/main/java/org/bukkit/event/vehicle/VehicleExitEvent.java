// Stand-in for the Bukkit API (see README): only the members that RaceGames calls.
package org.bukkit.event.vehicle;

import org.bukkit.entity.Entity;

public class VehicleExitEvent {
	private final Entity vehicle, exited;

	public VehicleExitEvent(Entity vehicle, Entity exited) {
		this.vehicle = vehicle;
		this.exited = exited;
	}

	public Entity getVehicle() { return vehicle; }

	public Entity getExited() { return exited; }
}
