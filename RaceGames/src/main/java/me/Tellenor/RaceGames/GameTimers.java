package me.Tellenor.RaceGames;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;

/**
 * Counts down from starttijd to zero on its own thread, sending notices and then calling StartGame
 * at zero.
 */
public class GameTimers implements Runnable {
	

	private RaceGames plugin;
	public static int StartTime = 0;
	public boolean started = false;

	public Thread aftellen;

	public GameTimers(RaceGames plugin) { this.plugin = plugin; }
	
	public void goStartTime() {
		plugin.Lobbydeelnemers.clear();
		for(int i = 0; i < plugin.Racedeelnemers2.size(); i++) {
			plugin.setscoreboard(false);
		}
		// A negative starttijd skips the countdown and starts the game at once.
		if(plugin.starttijd < 0) {
			plugin.StartGame();
		}else{
			// One is added because run() decrements before it announces, so the first value
			// players see is starttijd itself, e.g. 10 gives 11 and then 10 first.
			StartTime = (plugin.starttijd+1);
			started = true;
			aftellen = new Thread(this);
			aftellen.start();
		}
	}
	
	public void run() {
		// The loop ends when aftellen no longer holds this thread: set to null by an empty list, by
		// reaching zero or by the commands and listeners, or replaced by a new countdown.
		while(aftellen == Thread.currentThread()) {
			// Each step holds the plugin's lock, as the commands and listeners that change the lists do.
			synchronized(plugin) {
				// An empty participant list cancels the countdown and clears full; continue goes back
				// to the loop check and leaves the loop.
				if(plugin.isdelijstleeg()) {
					aftellen = null;
					started = false;
					plugin.full = false;
					continue;
				}
				StartTime--;
				for(int i = 0; i < plugin.Racedeelnemers2.size(); i++) {
					plugin.Racedeelnemers2.get(i).setLevel(StartTime);
				}
				if(StartTime == 60) {
					plugin.Verstuurbericht( ChatColor.GRAY + "Game starting in... " + ChatColor.ITALIC + StartTime + ChatColor.GRAY + " seconds.");
				} else if(StartTime == 45) {
					plugin.Verstuurbericht( ChatColor.GRAY + "Game starting in... " + ChatColor.ITALIC + StartTime + ChatColor.GRAY + " seconds.");
				} else if(StartTime == 30) {
					plugin.Verstuurbericht( ChatColor.GRAY + "Game starting in... " + ChatColor.ITALIC + StartTime + ChatColor.GRAY + " seconds.");
				} else if(StartTime == 15) {
					plugin.Verstuurbericht( ChatColor.GRAY + "Game starting in... " + ChatColor.ITALIC + StartTime + ChatColor.GRAY + " seconds.");
				} else if(StartTime < 11 && StartTime > 5) {
					plugin.Verstuurbericht( ChatColor.GRAY + "Game starting in... " + ChatColor.ITALIC + StartTime + ChatColor.GRAY + " seconds.");
				} else if(StartTime < 6 && StartTime > 0) {
					plugin.Verstuurbericht( ChatColor.GREEN + "Game starting in... " + ChatColor.ITALIC + StartTime + ChatColor.GREEN + " seconds.");
					for(int i = 0; i < plugin.Racedeelnemers2.size(); i++) {
						Bukkit.getPlayer(plugin.Racedeelnemers2.get(i).getName()).getWorld().playSound( plugin.Racedeelnemers2.get(i).getLocation() , Sound.NOTE_PIANO, 1f , 0f );
					}
				} else if(StartTime == 0) {
					aftellen = null;
					started = false;
					plugin.StartGame();
					for(int i = 0; i < plugin.Racedeelnemers2.size(); i++) {
						Bukkit.getPlayer(plugin.Racedeelnemers2.get(i).getName()).getWorld().playSound( plugin.Racedeelnemers2.get(i).getLocation() , Sound.NOTE_PLING, 1f , 0f );
					}
				}
			}
			try { Thread.sleep(1000L); }
			catch (Exception e) { }
		}
	}
	
}
