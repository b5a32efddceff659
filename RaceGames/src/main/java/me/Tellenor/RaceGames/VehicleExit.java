package me.Tellenor.RaceGames;

import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.vehicle.VehicleExitEvent;

public class VehicleExit implements Listener{
	private RaceGames plugin;

	public VehicleExit (RaceGames plugin) {
		this .plugin= plugin;
	
	}
	
	/**
	 * HIGHEST priority lets this run after lower-priority listeners have handled the exit.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void OnVehicleExit(VehicleExitEvent event){
		if(event.getExited() instanceof Player && plugin.indelijst((Player) event.getExited())){
			for(Map.Entry<String, Boolean> entry : plugin.magtpen.entrySet()) {
				if(entry.getKey().equalsIgnoreCase(((Player) event.getExited()).getName())) {
					// When the player's magtpen entry is false, the vehicle they left is removed,
					// whether a horse or another vehicle.
					if(entry.getValue()==false){
						event.getVehicle().remove();
					}
				}
			}
			
		}
		
	}
}
