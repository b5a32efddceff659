/*
 * Runs the lobby phase as a countdown on its own thread, one step per second from 40 down to -10.
 * Voting opens at 35 and closes at 0, where the winning track and its race type are stored on the
 * plugin. At -5 the racers are cut to the chosen track's spawn count, and at -10 they are sent to
 * spawns and the race countdown begins. The thread stops once aftellen no longer refers to it.
 */
package me.Tellenor.RaceGames;

import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class LobbyCounter implements Runnable {
	

	private RaceGames plugin;
	public static int StartTime = 0;
	public Thread aftellen;
	public boolean started = false;
	GameTimers cls = new GameTimers(plugin);

	public LobbyCounter(RaceGames plugin) { this.plugin = plugin; }
	
	public void goLobbyTime() {
		// 41 because run decrements before acting, so the first step sees 40 and the whole phase
		// spans 51 steps, about 51 seconds.
		StartTime = 41;
		aftellen = new Thread(this);
		aftellen.start();
		plugin.novotes.clear();
		// After this novotes holds the same entries as current, and mapvotes starts empty for the
		// new vote.
		plugin.novotes.addAll(plugin.current);
		plugin.mapvotes.clear();
		started = true;
	}
	
	public void run() {
		while(aftellen == Thread.currentThread()) {
			// Each step holds the plugin's lock, as the commands and listeners that change the lists do.
			synchronized(plugin) {
				// A cancelled countdown leaves StartTime where it stopped; goLobbyTime resets it
				// to 41 for the next run.
				if(plugin.isdelijstleeg()) {
					aftellen = null;
					started = false;
					plugin.full = false;
					continue;
				}
				StartTime--;
				// Levels show the count only from 35, the start of voting, and keep following it
				// into negative values until -10.
				if(StartTime <= 35) {
					for(int i = 0; i < plugin.Racedeelnemers2.size(); i++) {
						plugin.Racedeelnemers2.get(i).setLevel(StartTime);
					}
				}
				if(StartTime == 35) {
					plugin.gevote.clear();
					plugin.startvote();
					plugin.Verstuurbericht(ChatColor.YELLOW + "Voting has started! Vote for the next track.");
					plugin.Verstuurbericht(ChatColor.YELLOW + "Use: " + ChatColor.RED + ChatColor.ITALIC + "/rg vote <trackname>");
					plugin.Verstuurbericht(ChatColor.YELLOW + "Tracks: " + ChatColor.AQUA + plugin.current.toString());
				} else if(StartTime == 25) {
					plugin.Verstuurbericht( ChatColor.GRAY + "Voting ends in... " + ChatColor.ITALIC + StartTime + ChatColor.GRAY + " seconds.");
				} else if(StartTime == 15) {
					plugin.Verstuurbericht( ChatColor.GRAY + "Voting ends in... " + ChatColor.ITALIC + StartTime + ChatColor.GRAY + " seconds.");
				} else if(StartTime == 5) {
					plugin.Verstuurbericht( ChatColor.GRAY + "Voting ends in... " + ChatColor.ITALIC + StartTime + ChatColor.GRAY + " seconds.");
				} else if(StartTime == 0) {
					plugin.Verstuurbericht( ChatColor.GRAY + "Voting has ended.");
					plugin.stopvote();
					// GekozenMap is read again at -5 to count spawns, and by the respawn listener
					// to place racers.
					final String winnaar = plugin.welkemapwint();
					plugin.GekozenMap = winnaar;
					plugin.Verstuurbericht(ChatColor.YELLOW + "The next track will be " + ChatColor.AQUA + winnaar + ChatColor.YELLOW + ".");
					// A track with no type key in spawnConfig is treated as horse.
					plugin.typerace = plugin.spawnConfig.getString(winnaar + ".type", "horse" );
					plugin.Verstuurbericht(ChatColor.AQUA + winnaar + ChatColor.YELLOW + " is a " + ChatColor.AQUA + plugin.typerace + ChatColor.YELLOW + " track.");
					for(int i = 0; i < plugin.Racedeelnemers2.size(); i++) {
						Bukkit.getPlayer(plugin.Racedeelnemers2.get(i).getName()).getWorld().playSound( plugin.Racedeelnemers2.get(i).getLocation() , Sound.LEVEL_UP, 1f , 0f );
					}
				} else if(StartTime == -5) {
					int aantalspawns = 0;
					// The key is matched ignoring case, then the count is the size of the list
					// stored under GekozenMap itself.
					for(Map.Entry<String, List<Location>> entry : plugin.allSpawnpoints.entrySet()) {
						if(entry.getKey().equalsIgnoreCase(plugin.GekozenMap)) {
							aantalspawns = plugin.allSpawnpoints.get(plugin.GekozenMap).size();
							break;
						}
					}
					// With no spawns every racer goes back to the lobby, and the list is cleared
					// only after the loop so the indices stay valid while it runs.
					if(aantalspawns == 0) {
						for(int i = 0; i < plugin.Racedeelnemers2.size(); i++) {
							Player speler = plugin.Racedeelnemers2.get(i);
							speler.teleport(plugin.Lobby);
							plugin.uitdelobbylijst(speler);
							speler.sendMessage(plugin.pluginnaamingame + ChatColor.RED + plugin.msg.ErrorKickNoSpawns);
							plugin.replaceinventory(speler);
						}
						plugin.Racedeelnemers2.clear();
					}else{
						// The size is stored before the loop because each removal makes the list
						// shorter. The player is always taken at index aantalspawns, so the racers
						// beyond the spawns are removed one at a time. Example: 5 racers and 3 spawns
						// removes the players at index 3 twice.
						int aantaldeelnemers = plugin.Racedeelnemers2.size();
						for(int i = 0; i < aantaldeelnemers; i++) {
							if(i >= aantalspawns) {
								final Player speler = plugin.Racedeelnemers2.get(aantalspawns);
								speler.teleport( plugin.Lobby );
								plugin.uitdelobbylijst( speler );
								plugin.uitdetweedelijst( speler );
								plugin.isforcedgeleaved(speler);
								plugin.replaceinventory(speler);
								plugin.full = true;
							}
						}
						// full is set when the racers fill every spawn, for example 3 racers on 3
						// spawns; with fewer racers it is left as it was.
						if(plugin.Racedeelnemers2.size() >= aantalspawns) {
							plugin.full = true;
						}
					}
				} else if(StartTime == -10) {
					// Clearing aftellen ends the loop after the sleep below, so no further steps
					// run once the race countdown is started.
					aftellen = null;
					started = false;
					plugin.TpToASpawn();
					plugin.CountdownStart();
				}
			}
			// The sleep is outside the synchronized block, so other code can take the plugin's
			// lock between steps.
			try { Thread.sleep(1000L); }
			catch (Exception e) { }
		}
	}
	
}
