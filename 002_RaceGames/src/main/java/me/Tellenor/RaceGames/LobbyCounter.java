/*
 * Runs the lobby phase on its own thread: a track vote, the choice of the winning track and its
 * race type, trimming the racers to that track's spawn count, and then sending them to spawns and
 * starting the race countdown. goLobbyTime resets the vote lists and starts the thread. run ticks
 * once per second while holding the plugin's monitor and acts only at fixed counter values.
 * Setting aftellen to null stops the loop, either at the last step or when plugin.isdelijstleeg()
 * returns true.
 */
package me.Tellenor.RaceGames;

import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class LobbyCounter implements Runnable {

	private RaceGames plugin;
	/**
	 * Static and separate from GameTimers.StartTime; it goes negative for the steps that follow
	 * the end of the vote.
	 */
	public static int StartTime = 0;
	public Thread aftellen;
	public boolean started = false;
	GameTimers cls = new GameTimers(plugin);

	public LobbyCounter(RaceGames plugin) {
		this.plugin = plugin;
	}

	public void goLobbyTime() {
		// The value is 41 because run decrements first. The first tick reads 40, voting opens at
		// 35 and ends at 0, racers are trimmed at -5 and sent to spawns at -10, about 50 seconds
		// in all.
		StartTime = 41;
		aftellen = new Thread(this);
		aftellen.start();
		plugin.novotes.clear();
		// novotes is refilled from plugin.current and mapvotes is emptied before voting opens at
		// 35.
		plugin.novotes.addAll(plugin.current);
		plugin.mapvotes.clear();
		started = true;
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
					// sleeping.
					continue;
				} else {
					StartTime--;

					if (StartTime == 35) {
						plugin.gevote.clear();
						plugin.startvote();
						plugin.Verstuurbericht(ChatColor.YELLOW + "Voting has started! Vote for the next track.");
						plugin.Verstuurbericht(
								ChatColor.YELLOW + "Use: " + ChatColor.RED + ChatColor.ITALIC + "/racegames vote <trackname>");
						plugin.Verstuurbericht(ChatColor.YELLOW + "Tracks: " + ChatColor.AQUA + plugin.current.toString());

					} else if (StartTime == 25) {
						plugin.Verstuurbericht(ChatColor.GRAY + "Voting ends in... " + ChatColor.ITALIC + StartTime
								+ ChatColor.GRAY + " seconds.");

					} else if (StartTime == 15) {
						plugin.Verstuurbericht(ChatColor.GRAY + "Voting ends in... " + ChatColor.ITALIC + StartTime
								+ ChatColor.GRAY + " seconds.");

					} else if (StartTime == 5) {
						plugin.Verstuurbericht(ChatColor.GRAY + "Voting ends in... " + ChatColor.ITALIC + StartTime
								+ ChatColor.GRAY + " seconds.");

					} else if (StartTime == 0) {
						plugin.Verstuurbericht(ChatColor.GRAY + "Voting has ended.");
						plugin.stopvote();

						String winnaar = plugin.welkemapwint();
						plugin.GekozenMap = winnaar;

						plugin.Verstuurbericht(ChatColor.YELLOW + "The next track will be " + ChatColor.AQUA + winnaar
								+ ChatColor.YELLOW + ".");
						// A track with no type key in spawnConfig defaults to horse.
						plugin.typerace = plugin.spawnConfig.getString(winnaar + ".type", "horse");
						plugin.Verstuurbericht(ChatColor.AQUA + winnaar + ChatColor.YELLOW + " is a " + ChatColor.AQUA
								+ plugin.typerace + ChatColor.YELLOW + " track.");

					} else if (StartTime == -5) {
						// number of spawns on the chosen track; racers beyond that are sent back to the lobby
						int aantalspawns = 0;
						for (Map.Entry<String, List<Location>> entry : plugin.allSpawnpoints.entrySet()) {
							if (entry.getKey().equalsIgnoreCase(plugin.GekozenMap)) {
								aantalspawns = plugin.allSpawnpoints.get(plugin.GekozenMap).size();
								break;
							}
						}
						// With no spawns every racer is sent to the lobby. The list is cleared
						// only after the loop, so the index walk reaches each racer.
						if (aantalspawns == 0) {
							for (int i = 0; i < plugin.Racedeelnemers2.size(); i++) {
								Player speler = plugin.Racedeelnemers2.get(i);
								speler.teleport(plugin.Lobby);
								plugin.uitdelobbylijst(speler);
								speler.sendMessage(plugin.pluginnaamingame + ChatColor.RED + plugin.msg.ErrorKickNoSpawns);
							}
							plugin.Racedeelnemers2.clear();
						} else {
							int aantaldeelnemers = plugin.Racedeelnemers2.size();
							// Runs once for each racer beyond the spawns, always taking the racer at
							// index aantalspawns. The racers with a spawn keep their places.
							for (int i = 0; i < aantaldeelnemers; i++) {
								if (i >= aantalspawns) {
									Player speler = plugin.Racedeelnemers2.get(aantalspawns);
									speler.teleport(plugin.Lobby);
									plugin.uitdelobbylijst(speler);
									plugin.uitdetweedelijst(speler);
									plugin.isforcedgeleaved(speler);

									plugin.full = true;
								}
							}
							// full is also set when the racers exactly fill the spawns, for
							// example 3 racers on 3 spawns.
							if (plugin.Racedeelnemers2.size() >= aantalspawns) {
								plugin.full = true;
							}
						}
					} else if (StartTime == -10) {
						// Clearing aftellen first ends the loop after this tick's sleep, so
						// TpToASpawn and CountdownStart run once.
						aftellen = null;
						started = false;
						plugin.TpToASpawn();
						plugin.CountdownStart();
					}
				}
			}
			// wait one second
			try {
				Thread.sleep(1000);
			} catch (Exception e) {
			}

		}

	}

}
