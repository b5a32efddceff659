/*
 * Handles the death of a player for whom indetweedelijst holds: the player is unmounted, has the
 * scoreboard reset and is sent to plugin.Lobby, then is taken out of each plugin list that still
 * holds them, and gingdood is called. If cls.started is set, TpToASpawn runs. All of this runs
 * while holding the plugin's monitor, the same lock PlayerQuit takes.
 */
package me.Tellenor.RaceGames;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeath implements Listener{
	private RaceGames plugin;

	public PlayerDeath (RaceGames plugin) {
		this .plugin= plugin;
		cls= plugin.cls;
		lbc= plugin.lbc;
	}
	/**
	 * The plugin's own timers, so the flags read and cleared below are those of the running
	 * countdowns.
	 */
	GameTimers cls;
	LobbyCounter lbc;
	@EventHandler
	public void OnPlayerDeath(PlayerDeathEvent event){
		synchronized(plugin) {
			if(plugin.indetweedelijst(event.getEntity())){
				plugin.unmounthorse(event.getEntity());
				plugin.resetscoreboard(event.getEntity());
				event.getEntity().teleport(plugin.Lobby);
				if(plugin.indelijst(event.getEntity())){
					plugin.uitdelijst(event.getEntity());
				}
				if(plugin.indelobbylijst(event.getEntity())){
					plugin.uitdelobbylijst(event.getEntity());
				}
				plugin.uitdetweedelijst(event.getEntity());	
				plugin.gingdood(event.getEntity());
				if(cls.started==true){
					plugin.TpToASpawn();
				}
				// This check runs after the removals above, so when the last participant dies it
				// clears animatie, both aftellen fields and all started and full flags.
				if(plugin.isdelijstleeg()==true){
			
					plugin.animatie=null;	
					cls.aftellen=null;
					lbc.aftellen=null;
					plugin.started=false;
					plugin.full=false;
					cls.started=false;		
					lbc.started=false;
				}
			}
		
		}
	}
}
