/*
 * When a player in the second list dies, takes them out of the race: dismounts and resets them,
 * sends them to the lobby, removes them from every list they are in and records the death. Once
 * the list checked by isdelijstleeg is empty, the game's shared state is reset.
 */
package me.Tellenor.RaceGames.Events;

import me.Tellenor.RaceGames.GameTimers;
import me.Tellenor.RaceGames.LobbyCounter;
import me.Tellenor.RaceGames.RaceGames;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeath implements Listener {
	private RaceGames plugin;
	/**
	 * The plugin's own timers, so the started and aftellen values read and cleared below are those
	 * of the running countdowns.
	 */
	GameTimers cls;
	LobbyCounter lbc;

	public PlayerDeath(RaceGames plugin) {
		this.plugin = plugin;
		cls = plugin.cls;
		lbc = plugin.lbc;
	}

	@EventHandler
	public void OnPlayerDeath(PlayerDeathEvent event) {
		// Locks on the plugin so these list changes and the reset cannot interleave with other
		// code synchronized on it.
		synchronized (plugin) {
			if (plugin.indetweedelijst(event.getEntity()))  {
				plugin.unmounthorse(event.getEntity());
				plugin.resetscoreboard(event.getEntity());
				event.getEntity().teleport(plugin.Lobby);
				if (plugin.indelijst(event.getEntity())) {
					plugin.uitdelijst(event.getEntity());
				}
				if (plugin.indelobbylijst(event.getEntity())) {
					plugin.uitdelobbylijst(event.getEntity());
				}
				plugin.uitdetweedelijst(event.getEntity());
				plugin.gingdood(event.getEntity());
				// Spawns are only reassigned while the game timers are running.
				if (cls.started) {
					plugin.TpToASpawn();
				}
				// Drops the animation and both countdowns, and clears every started flag and full.
				if (plugin.isdelijstleeg()) {
					plugin.animatie = null;
					cls.aftellen = null;
					lbc.aftellen = null;
					plugin.started = false;
					plugin.full = false;
					cls.started = false;
					lbc.started = false;
				}
			}
		}
	}
}
