/*
 * When an operator or a holder of race.admin joins and plugin.Updater is true, a new Updater is
 * built for that player.
 */
package me.Tellenor.RaceGames;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener{
	private RaceGames plugin;

	public PlayerJoin (RaceGames plugin) {
		this .plugin= plugin;
	
	}
	protected Updater updateChecker;

	@EventHandler(priority = EventPriority.LOWEST)
	public void OnPlayerJoin(PlayerJoinEvent event){
		if(event.getPlayer().isOp()||event.getPlayer().hasPermission("race.admin")){
			if(plugin.Updater==true){
				// Each qualifying join replaces the earlier updateChecker reference.
				updateChecker = new Updater(69146, "YOUR_API_KEY", event.getPlayer());
			}

		
		}


	}	
}
