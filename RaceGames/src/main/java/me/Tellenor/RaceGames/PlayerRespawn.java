/*
 * Picks the respawn point for race players at HIGHEST priority, so it runs after listeners of
 * lower priority: during a running race the checkpoint at the player's index, before it the chosen
 * track's spawn at that index, or the lobby for players still in the lobby list. Each chosen
 * location is also handed to startcheck.
 */
package me.Tellenor.RaceGames;

import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class PlayerRespawn implements Listener {
	
	private RaceGames plugin;
	public PlayerRespawn(RaceGames plugin) { this.plugin = plugin; }
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void OnPlayerRespawn(PlayerRespawnEvent event) {
		Player speler = event.getPlayer();
			// & evaluates both checks even when the first is false.
			if(plugin.indelijst(event.getPlayer()) & plugin.started) {
				int nummer = plugin.Racedeelnemers2.indexOf(speler);
				event.setRespawnLocation(plugin.Checkpoints.get(nummer));
				plugin.startcheck(speler, plugin.Checkpoints.get(nummer));
			}else{
				if(plugin.indetweedelijst(event.getPlayer())) {
					if(!plugin.indelobbylijst(event.getPlayer())) {
						for(int i = 0; i < plugin.Racedeelnemers2.size(); i++) {
							for(Map.Entry<String, List<Location>> entry : plugin.allSpawnpoints.entrySet()) {
								if(entry.getKey().equalsIgnoreCase(plugin.GekozenMap)) {
									if(plugin.Racedeelnemers2.get(i) == event.getPlayer()) {
										// Racer i gets spawn i, the same pairing the lobby
										// countdown keeps by removing racers beyond the spawn
										// count.
										event.setRespawnLocation(entry.getValue().get(i));
										plugin.startcheck(speler, entry.getValue().get(i));
									}
								}
							}
						}
					}else{
						event.setRespawnLocation(plugin.Lobby);
						plugin.startcheck(speler, plugin.Lobby);
					}
				}
			}
	}
	
}
