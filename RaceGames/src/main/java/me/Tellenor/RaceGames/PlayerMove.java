/*
 * Runs the race on each move event. For a player who passes indelijst, it remounts a horse in
 * horse races. It then checks the blocks at the destination against three materials: materiaal for
 * the finish and return to the lobby, materiaalcheckpoints to store a checkpoint, and
 * materiaalrespawn to teleport back. Other players are held in place while animatie is null, if
 * they pass indetweedelijst but not indelobbylijst.
 */
package me.Tellenor.RaceGames;

import org.bukkit.Location;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMove implements Listener{
	private RaceGames plugin;

	public PlayerMove (RaceGames plugin) {
		this .plugin= plugin;
	
	}
	@EventHandler
	public void OnPlayerMove(PlayerMoveEvent event){
		if(plugin.indelijst(event.getPlayer())){
			if(plugin.typerace.equalsIgnoreCase("horse")){
				if(!(event.getPlayer().getVehicle() instanceof Horse)){
					plugin.mounthorse(event.getPlayer());
				}
			}

			if(event.getTo().getBlock().getRelative(BlockFace.DOWN).getType() == plugin.materiaal) {
				Player speler=event.getPlayer();
				plugin.finishen(speler);
				plugin.TpToLobby(speler);
			}
			if(event.getTo().getBlock().getRelative(BlockFace.DOWN).getType() == plugin.materiaalcheckpoints) {
				plugin.setcheckpoint(event.getTo(),event.getPlayer(),event.getTo().getBlock().getX(),event.getTo().getBlock().getY(),event.getTo().getBlock().getZ());
			}			
			double hoogte=event.getTo().getY()+1;
			// Raising Y by one before taking the block below checks the block at the feet rather
			// than under them: a destination Y of 64.2 tests the block at Y 64, while the finish
			// and checkpoint tests look at Y 63.
			Location locatie= new Location(event.getTo().getWorld(),event.getTo().getX(),hoogte,event.getTo().getZ(),event.getTo().getYaw(),event.getTo().getPitch());
			if(locatie.getBlock().getRelative(BlockFace.DOWN).getType() == plugin.materiaalrespawn) {
				Player speler=event.getPlayer();
				// The player's index in Racedeelnemers2 picks the matching entry of Checkpoints,
				// so both lists have to stay in the same order.
				int nummer= plugin.Racedeelnemers2.indexOf(speler);
				plugin.unmounthorse(speler);
				speler.teleport(plugin.Checkpoints.get(nummer));
				if(plugin.typerace.equalsIgnoreCase("horse")){
					plugin.mounthorse(speler);
				}

			}

		}else if(plugin.animatie==null){
			if(plugin.indetweedelijst(event.getPlayer())){			
				if(!plugin.indelobbylijst(event.getPlayer())){
					// Only a horizontal change triggers the teleport, so turning the head or
					// jumping in place is left alone.
					if(event.getFrom().getX() != event.getTo().getX() || event.getFrom().getZ() != event.getTo().getZ()){
						// keep the player in place while waiting for the race to start
						Player speler=event.getPlayer();
						speler.teleport(speler);
					}	
				}
			}

		}
	}
	
}
