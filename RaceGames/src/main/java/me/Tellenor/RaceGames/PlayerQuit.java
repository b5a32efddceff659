/*
 * Handles a player who quits while indetweedelijst holds for them. The player is unmounted, has
 * the scoreboard reset and is sent to plugin.Lobby, is removed from each plugin list that still
 * holds them, and isgeleaved is called. If cls.started is set, TpToASpawn runs. The steps match
 * PlayerDeath and hold the same plugin lock, so a quit and a death cannot interleave.
 */
package me.Tellenor.RaceGames;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener{
	private RaceGames plugin;

	public PlayerQuit (RaceGames plugin) {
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
	public void OnPlayerQuit(PlayerQuitEvent event){
		synchronized(plugin) {
			if(plugin.indetweedelijst(event.getPlayer())){
				plugin.unmounthorse(event.getPlayer());
				plugin.resetscoreboard(event.getPlayer());
				event.getPlayer().teleport(plugin.Lobby);
				if(plugin.indelijst(event.getPlayer())){
					plugin.uitdelijst(event.getPlayer());
				}
				if(plugin.indelobbylijst(event.getPlayer())){
					plugin.uitdelobbylijst(event.getPlayer());
				}
				plugin.uitdetweedelijst(event.getPlayer());	
				plugin.isgeleaved(event.getPlayer());
				if(cls.started==true){
					plugin.TpToASpawn();
				}
				// Because the player was removed first, the last participant leaving clears the
				// animation, both countdowns and all started and full flags.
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
