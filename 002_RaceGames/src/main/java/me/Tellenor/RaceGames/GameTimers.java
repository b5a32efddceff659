/*
 * Runs the pre-race countdown on a separate thread, announcing the seconds left and starting the
 * game at zero. goStartTime sets the static counter and starts a Thread over this Runnable, and
 * run then ticks once per second while holding the plugin's monitor. Setting aftellen to null
 * stops the loop, either at zero or when plugin.isdelijstleeg() returns true.
 */
package me.Tellenor.RaceGames;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;

public class GameTimers implements Runnable {

	private RaceGames plugin;
	/**
	 * Static, so every GameTimers instance shares one counter.
	 */
	public static int StartTime = 0;
	public boolean started = false;
	public Thread aftellen;

	public GameTimers(RaceGames plugin) {
		this.plugin = plugin;
	}

	public void goStartTime() {
		plugin.Lobbydeelnemers.clear();
		for (int i = 0; i < plugin.Racedeelnemers2.size(); i++) {
			plugin.setscoreboard(false);
		}

		// A negative starttijd skips the countdown and starts the game at once.
		if (plugin.starttijd < 0) {
			plugin.StartGame();
		} else {
			// One is added because run decrements before it checks: starttijd 10 gives 11, and the
			// first tick announces 10.
			StartTime = plugin.starttijd + 1;
			started = true;
			aftellen = new Thread(this);
			aftellen.start();
		}
	}

	@Override
	public void run() {
		while (aftellen != null) {
			synchronized (plugin) {

				if (plugin.isdelijstleeg()) {
					aftellen = null;
					started = false;
					plugin.full = false;
					// continue goes back to the while test, which now sees null and exits without
					// the one-second sleep.
					continue;

				} else {
					StartTime--;

					if (StartTime == 60) {
						plugin.Verstuurbericht(ChatColor.GRAY + "Game starting in... " + ChatColor.ITALIC + StartTime
								+ ChatColor.GRAY + " seconds.");

					} else if (StartTime == 45) {
						plugin.Verstuurbericht(ChatColor.GRAY + "Game starting in... " + ChatColor.ITALIC + StartTime
								+ ChatColor.GRAY + " seconds.");

					} else if (StartTime == 30) {
						plugin.Verstuurbericht(ChatColor.GRAY + "Game starting in... " + ChatColor.ITALIC + StartTime
								+ ChatColor.GRAY + " seconds.");

					} else if (StartTime == 15) {
						plugin.Verstuurbericht(ChatColor.GRAY + "Game starting in... " + ChatColor.ITALIC + StartTime
								+ ChatColor.GRAY + " seconds.");

					} else if (StartTime < 11 && StartTime > 5) {
						plugin.Verstuurbericht(ChatColor.GRAY + "Game starting in... " + ChatColor.ITALIC + StartTime
								+ ChatColor.GRAY + " seconds.");

					} else if (StartTime < 6 && StartTime > 0) {
						plugin.Verstuurbericht(ChatColor.GREEN + "Game starting in... " + ChatColor.ITALIC + StartTime
								+ ChatColor.GREEN + " seconds.");
						for (int i = 0; i < plugin.Racedeelnemers2.size(); i++) {
							Bukkit.getPlayer(plugin.Racedeelnemers2.get(i).getName()).getWorld().playSound(
									plugin.Racedeelnemers2.get(i).getLocation(), Sound.NOTE_PIANO, 1f, 0f);
						}

					} else if (StartTime == 0) {
						// Clearing aftellen first ends the loop after this tick's sleep, so
						// StartGame runs once.
						aftellen = null;
						started = false;
						plugin.StartGame();
						for (int i = 0; i < plugin.Racedeelnemers2.size(); i++) {
							Bukkit.getPlayer(plugin.Racedeelnemers2.get(i).getName()).getWorld().playSound(
									plugin.Racedeelnemers2.get(i).getLocation(), Sound.NOTE_PLING, 1f, 0f);
						}
					}
				}
			}

			try {
				Thread.sleep(1000);
			} catch (Exception e) {
			}

		}

	}

}
