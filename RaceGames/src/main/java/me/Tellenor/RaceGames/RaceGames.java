/*
 * Runs a horse race on the server: players join a lobby with /rg join, their inventories are saved
 * and cleared, a track is chosen from spawns.yml, and each player is sent to that track's spawn at
 * their own join index. Racedeelnemers2 holds everyone who joined, and Checkpoints runs parallel
 * to it. Racedeelnemers is filled only when StartGame runs. The clock thread in animatie redraws
 * the sidebar every second. Finishing, /rg stop or the last player leaving all go through
 * uitderace, which resets the shared flags and timer fields once nobody is left. The listeners
 * registered in onEnable each receive this plugin.
 */
package me.Tellenor.RaceGames;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * The plug-in: holds the race's lists, tracks and settings, and answers /racegames (/rg).
 */
public class RaceGames extends JavaPlugin {

	/**
	 * Players actually racing, copied from Racedeelnemers2 by StartGame.
	 */
	public List<Player> Racedeelnemers = new ArrayList<Player>();
	/**
	 * Every joined player in join order; index i also selects Checkpoints entry i and spawn i of
	 * the chosen track in TpToASpawn.
	 */
	public List<Player> Racedeelnemers2 = new ArrayList<Player>();
	/**
	 * Filled on join and emptied again by uitderace.
	 */
	public List<Player> Lobbydeelnemers = new ArrayList<Player>();
	// One checkpoint per participant, at the same index as in Racedeelnemers2.
	public List<Location> Checkpoints = new ArrayList<Location>();
	/**
	 * Track names known from spawns.yml or /rg create; a vote must name one of these, ignoring
	 * case.
	 */
	public List<String> current = new ArrayList<String>();
	/**
	 * A track is dropped from this list when it gets a vote; welkemapwint picks from it at random
	 * only when no vote was cast at all.
	 */
	public List<String> novotes = new ArrayList<String>();
	/**
	 * Vote count per track name, increased by one per vote through merge.
	 */
	public Map<String, Integer> mapvotes = new HashMap<String, Integer>();
	/**
	 * Players who have voted; a second vote from the same player is refused.
	 */
	public List<Player> gevote = new ArrayList<Player>();
	/**
	 * The size of the largest spawn list here caps how many players may join.
	 */
	public Map<String, List<Location>> allSpawnpoints = new HashMap<String, List<Location>>();
	/**
	 * Keyed by player name: false while mounthorse's horse is under the player, true after
	 * unmounthorse.
	 */
	public Map<String, Boolean> magtpen = new HashMap<String, Boolean>();
	/**
	 * Saved inventory per player name, taken at join and handed back once by replaceinventory.
	 */
	public Map<String, ItemStack[]> inventarissen = new HashMap<String, ItemStack[]>();
	public String pluginnaamingame = ChatColor.GOLD + "[RaceGames] ";
	public String GekozenMap;
	public String geselecteerd;
	/**
	 * StartGame spawns horses only when this equals "horse", ignoring case.
	 */
	public String typerace = "horse";
	public Location Lobby;
	public Material materiaal;
	public Material materiaalcheckpoints;
	public Material materiaalrespawn;
	public FileConfiguration spawnConfig;
	public Messages msg = new Messages();
	public GameTimers cls = new GameTimers(this);
	public LobbyCounter lbc = new LobbyCounter(this);
	/**
	 * The race clock thread; its loop runs only while this field still points at it, so setting it
	 * to null stops the clock within about a second.
	 */
	public Thread animatie;
	public int starttijd;
	/**
	 * Number of joined players at which the lobby countdown starts by itself.
	 */
	public int autostart;
	/**
	 * Seconds since StartGame, counted by the clock thread.
	 */
	public int racetijd;
	public boolean Updater;
	/**
	 * Set once the joined count reaches the largest spawn list, and cleared only when the last
	 * player leaves.
	 */
	public boolean full = false;
	public boolean started = false;
	public boolean magstemmen = false;

	public void onEnable() {
		// Writes the bundled config.yml if the file is missing, so laadbestanden below always has
		// a file to read.
		saveDefaultConfig();
		laadbestanden();
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new PlayerJoin(this), this);
		pm.registerEvents(new PlayerMove(this), this);
		pm.registerEvents(new PlayerQuit(this), this);
		pm.registerEvents(new PlayerRespawn(this), this);
		pm.registerEvents(new VehicleExit(this), this);
		pm.registerEvents(new PlayerDeath(this), this);
	}

	// Reads config.yml, messages.yml and spawns.yml (again).
	private void laadbestanden() {
		// Rereads config.yml from disk, so /rg reload picks up edits made while the server runs.
		reloadConfig();
		Updater = getConfig().getBoolean("Updater");
		starttijd = getConfig().getInt("starttime");
		autostart = getConfig().getInt("autostart");
		// getMaterial gives null for a name it does not know.
		materiaal = Material.getMaterial(getConfig().getString("finish"));
		materiaalcheckpoints = Material.getMaterial(getConfig().getString("checkpoint"));
		materiaalrespawn = Material.getMaterial(getConfig().getString("respawn"));
		String lobby = getConfig().getString("lobby");
		// Without a lobby key Lobby stays null, and /rg join is then refused with ErrorNoLobby.
		Lobby = lobby == null ? null : naarlocatie(lobby);
		msg.LoadMessages();
		spawnConfig = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "spawns.yml"));
		// Both are cleared before refilling, so a track removed from the file is gone after a
		// reload.
		current.clear();
		allSpawnpoints.clear();
		// Each top-level key is a track name; for example "track1" with two spawn strings becomes
		// a list of two Locations.
		for(String track : spawnConfig.getKeys(false)) {
			List<Location> spawns = new ArrayList<Location>();
			for(String spawn : spawnConfig.getStringList(track + ".spawns")) {
				spawns.add(naarlocatie(spawn));
			}
			current.add(track);
			allSpawnpoints.put(track, spawns);
		}
	}

	// A location is stored as "world,x,y,z,yaw,pitch".
	private Location naarlocatie(String tekst) {
		// For example "world,10.5,64.0,0.5,0.0,0.0" gives six parts: world, x 10.5, y 64.0, z 0.5,
		// yaw 0, pitch 0. Fewer than six parts throws, and an unknown world name gives a Location
		// with no world.
		String[] d = tekst.split(",");
		return new Location(Bukkit.getWorld(d[0]), Double.parseDouble(d[1]), Double.parseDouble(d[2]), Double.parseDouble(d[3]), Float.parseFloat(d[4]), Float.parseFloat(d[5]));
	}

	private String naartekst(Location l) {
		// The inverse of naarlocatie; double concatenation writes x 1 as "1.0".
		return l.getWorld().getName() + "," + l.getX() + "," + l.getY() + "," + l.getZ() + "," + l.getYaw() + "," + l.getPitch();
	}

	private void savespawns() {
		try {
			// A failed save is only logged, and the lists in memory keep the change.
			spawnConfig.save(new File(getDataFolder(), "spawns.yml"));
		} catch (IOException e) {
			Bukkit.getLogger().severe("Could not save spawns.yml: " + e);
		}
	}

	public boolean indelijst(Player speler) { return Racedeelnemers.contains(speler); }
	public void uitdelijst(Player speler) { Racedeelnemers.remove(speler); }
	public boolean indetweedelijst(Player speler) { return Racedeelnemers2.contains(speler); }
	public boolean indelobbylijst(Player speler) { return Lobbydeelnemers.contains(speler); }
	public void uitdelobbylijst(Player speler) { Lobbydeelnemers.remove(speler); }
	public boolean isdelijstleeg() { return Racedeelnemers2.isEmpty(); }

	public void uitdetweedelijst(Player speler) {
		// The checkpoint is removed first, while the player is still in Racedeelnemers2 to give
		// its index; indexOf yields an int, so this removes by position. The player must be in the
		// list, because index -1 throws.
		Checkpoints.remove(Racedeelnemers2.indexOf(speler));
		Racedeelnemers2.remove(speler);
	}

	public void Verstuurbericht(String bericht) {
		// Reaches every joined player, lobby and race alike.
		for(int i = 0; i < Racedeelnemers2.size(); i++) {
			Racedeelnemers2.get(i).sendMessage(pluginnaamingame + bericht);
		}
	}

	public void startvote() { magstemmen = true; }
	public void stopvote() { magstemmen = false; }

	/**
	 * Returns the track with the most votes; for example, track1 with 1 and track2 with 2 gives
	 * track2. On a tie the entry HashMap iterates first wins. With no votes it picks at random
	 * from novotes, which must then not be empty, because nextInt(0) throws.
	 */
	public String welkemapwint() {
		String winnaar = null;
		for(Map.Entry<String, Integer> entry : mapvotes.entrySet()) {
			if(winnaar == null || entry.getValue() > mapvotes.get(winnaar)) {
				winnaar = entry.getKey();
			}
		}
		return winnaar != null ? winnaar : novotes.get(new Random().nextInt(novotes.size()));
	}

	public void TpToASpawn() {
		for(int i = 0; i < Racedeelnemers2.size(); i++) {
			// Player i goes to spawn i of GekozenMap, so the track needs at least as many spawns
			// as there are joined players, or get(i) throws. The spawn also replaces the lobby
			// location stored as that player's checkpoint at join.
			Location spawn = allSpawnpoints.get(GekozenMap).get(i);
			Racedeelnemers2.get(i).teleport(spawn);
			Checkpoints.set(i, spawn);
		}
	}

	public void CountdownStart() { cls.goStartTime(); }

	public void StartGame() {
		started = true;
		racetijd = 0;
		// From here on Racedeelnemers holds the racers; leaving players are taken out of both
		// lists by uitderace.
		Racedeelnemers.addAll(Racedeelnemers2);
		if(typerace.equalsIgnoreCase("horse")) {
			for(int i = 0; i < Racedeelnemers.size(); i++) {
				mounthorse(Racedeelnemers.get(i));
			}
		}
		// The race clock: the sidebar shows the race time, until animatie is cleared.
		animatie = new Thread() {
			public void run() {
				// An identity check against the field, so a new clock assigned later also ends
				// this one.
				while(animatie == this) {
					setscoreboard(true);
					try { Thread.sleep(1000L); }
					catch (Exception e) { }
					// Counted after the sleep, so the first sidebar shows Time 0.
					racetijd++;
				}
			}
		};
		animatie.start();
	}

	public void mounthorse(Player speler) {
		Horse paard = speler.getWorld().spawn(speler.getLocation(), Horse.class);
		// Tamed and saddled so the player can ride it at once.
		paard.setTamed(true);
		paard.getInventory().setSaddle(new ItemStack(Material.SADDLE));
		paard.setPassenger(speler);
		magtpen.put(speler.getName(), false);
	}

	public void unmounthorse(Player speler) {
		// Marked before the vehicle is removed; a player with no vehicle only gets the flag.
		magtpen.put(speler.getName(), true);
		Entity paard = speler.getVehicle();
		if(paard != null) {
			speler.leaveVehicle();
			paard.remove();
		}
	}

	/**
	 * Synchronized because both the clock thread and other callers use it. Each call builds a new
	 * scoreboard; with tijd false the Time line is left out.
	 */
	public synchronized void setscoreboard(boolean tijd) {
		Scoreboard bord = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective doel = bord.registerNewObjective("race", "dummy");
		doel.setDisplaySlot(DisplaySlot.SIDEBAR);
		doel.setDisplayName(ChatColor.GOLD + GekozenMap);
		doel.getScore("Racers").setScore(Racedeelnemers2.size());
		if(tijd) {
			doel.getScore("Time").setScore(racetijd);
		}
		for(int i = 0; i < Racedeelnemers2.size(); i++) {
			Racedeelnemers2.get(i).setScoreboard(bord);
		}
	}

	public void resetscoreboard(Player speler) {
		speler.setScoreboard(Bukkit.getScoreboardManager().getMainScoreboard());
	}

	public void replaceinventory(Player speler) {
		// remove takes the saved copy out of the map, so it can be given back only once.
		speler.getInventory().setContents(inventarissen.remove(speler.getName()));
	}

	public void setcheckpoint(Location to, Player speler, int x, int y, int z) {
		int nummer = Racedeelnemers2.indexOf(speler);
		Location oud = Checkpoints.get(nummer);
		// The checkpoint moves only when the given block coordinates differ from the old
		// checkpoint's block, so several moves over the same block send one message.
		if(oud.getBlock().getX() != x || oud.getBlock().getY() != y || oud.getBlock().getZ() != z) {
			Checkpoints.set(nummer, to);
			speler.sendMessage(pluginnaamingame + ChatColor.GREEN + msg.Checkpoint);
		}
	}

	public void finishen(Player speler) {
		// For example, racetijd 75 gives "1:15" and 5 gives "0:05".
		String tijd = String.format("%d:%02d", racetijd / 60, racetijd % 60);
		Bukkit.broadcastMessage(pluginnaamingame + ChatColor.GREEN + msg.WinBroadcast1.replace("<winner>", speler.getName()));
		Bukkit.broadcastMessage(pluginnaamingame + ChatColor.GREEN + msg.WinBroadcast2.replace("<winningtime>", tijd));
		stoprace();
	}

	public void TpToLobby(Player speler) {
		// The horse is removed before the teleport.
		unmounthorse(speler);
		speler.teleport(Lobby);
	}

	public void gingdood(Player speler) {
		speler.sendMessage(pluginnaamingame + ChatColor.RED + msg.PlayerDied.replace("<player>", speler.getName()));
		Verstuurbericht(ChatColor.RED + msg.PlayerDied.replace("<player>", speler.getName()));
		// Gives back the inventory but leaves the player in every list.
		replaceinventory(speler);
	}

	public void isgeleaved(Player speler) {
		speler.sendMessage(pluginnaamingame + ChatColor.YELLOW + msg.OnLeave);
		Verstuurbericht(ChatColor.YELLOW + msg.OnPlayerLeave.replace("<player>", speler.getName()));
		replaceinventory(speler);
	}

	public void isforcedgeleaved(Player speler) {
		// Unlike isgeleaved, this does not give the inventory back.
		speler.sendMessage(pluginnaamingame + ChatColor.RED + msg.ErrorKick);
		Verstuurbericht(ChatColor.RED + msg.ErrorPlayerKicked.replace("<player>", speler.getName()));
	}

	// A moment after the respawn the player should stand where it put him, else another plugin
	// moved him and he leaves the race.
	public void startcheck(final Player speler, final Location locatie) {
		new Thread() {
			public void run() {
				// Waits 250 ms after the respawn before comparing the player's position.
				try { Thread.sleep(250L); }
				catch (Exception e) { }
				// Locks the same monitor as onCommand and setscoreboard, so this check and removal
				// never run between steps of a command.
				synchronized(RaceGames.this) {
					// Location equality compares world, coordinates, yaw and pitch exactly.
					if(indetweedelijst(speler) && !speler.getLocation().equals(locatie)) {
						uitderace(speler);
						isgeleaved(speler);
						speler.sendMessage(pluginnaamingame + ChatColor.RED + msg.RespawnOverride);
					}
				}
			}
		}.start();
	}

	// Takes a participant out as PlayerQuit does; the last one out clears every flag and thread.
	private void uitderace(Player speler) {
		// Sends the player to the lobby before taking them out of the lists; uitdetweedelijst must
		// still find the player there to drop the matching checkpoint.
		TpToLobby(speler);
		resetscoreboard(speler);
		uitdelijst(speler);
		uitdelobbylijst(speler);
		uitdetweedelijst(speler);
		if(isdelijstleeg()) {
			// Nulling animatie ends the clock loop; both timers lose their countdown thread field
			// and started flag, so a new join or start is accepted again.
			animatie = null;
			started = false;
			full = false;
			cls.aftellen = null;
			cls.started = false;
			lbc.aftellen = null;
			lbc.started = false;
		}
	}

	private void stoprace() {
		while(!isdelijstleeg()) {
			// Always takes index 0, because uitderace removes that player, so the loop ends when
			// the list is empty; each player gets their inventory back.
			Player speler = Racedeelnemers2.get(0);
			uitderace(speler);
			replaceinventory(speler);
		}
	}

	public synchronized boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// && binds tighter than ||, so only vote, kick and create need a second argument.
		// Returning false shows the command's usage text.
		if(!cmd.getName().equalsIgnoreCase("racegames") || !(sender instanceof Player) || args.length == 0 || args.length == 1 && args[0].matches("(?i)vote|kick|create")) {
			return false;
		}
		Player speler = (Player) sender;
		String sub = args[0].toLowerCase();
		if(sub.equals("join")) {
			if(Lobby == null) {
				speler.sendMessage(pluginnaamingame + ChatColor.RED + msg.ErrorNoLobby);
			}else if(indetweedelijst(speler)) {
				speler.sendMessage(pluginnaamingame + ChatColor.RED + msg.ErrorAlreadyJoined);
			}else if(cls.started || started) {
				speler.sendMessage(pluginnaamingame + ChatColor.RED + msg.ErrorBusy);
			}else if(full) {
				speler.sendMessage(pluginnaamingame + ChatColor.RED + msg.ErrorFull);
			}else if(current.isEmpty()) {
				speler.sendMessage(pluginnaamingame + ChatColor.RED + msg.ErrorNoTracks);
			}else{
				// Saved before clearing, and keyed by name so the leave, kick and stop paths can
				// find it.
				inventarissen.put(speler.getName(), speler.getInventory().getContents());
				speler.getInventory().clear();
				speler.teleport(Lobby);
				Verstuurbericht(ChatColor.GREEN + msg.OnPlayerJoin.replace("<player>", speler.getName()));
				Racedeelnemers2.add(speler);
				Lobbydeelnemers.add(speler);
				// The lobby stands in as the checkpoint until TpToASpawn, which keeps Checkpoints
				// as long as Racedeelnemers2.
				Checkpoints.add(Lobby);
				speler.sendMessage(pluginnaamingame + ChatColor.GREEN + msg.OnJoin);
				int meeste = 0;
				// For example, with spawn lists of 2 and 3, the race is full at the third join.
				for(List<Location> spawns : allSpawnpoints.values()) {
					meeste = Math.max(meeste, spawns.size());
				}
				if(Racedeelnemers2.size() >= meeste) {
					full = true;
					Verstuurbericht(ChatColor.YELLOW + msg.Full);
				}
				// With ==, the lobby countdown starts when the count hits autostart exactly; with
				// autostart 0 it never starts, because the list holds at least one player after
				// the add.
				if(Racedeelnemers2.size() == autostart && !lbc.started) {
					lbc.goLobbyTime();
					Verstuurbericht(ChatColor.YELLOW + msg.AutoStart);
				}
			}
		}else if(sub.equals("leave")) {
			if(!indetweedelijst(speler)) {
				speler.sendMessage(pluginnaamingame + ChatColor.RED + msg.ErrorEmptyLeave);
			}else{
				uitderace(speler);
				isgeleaved(speler);
			}
		}else if(sub.equals("vote")) {
			String track = null;
			// Matched ignoring case, but the stored name is kept: "Track2" counts for "track2".
			for(String naam : current) {
				if(naam.equalsIgnoreCase(args[1])) {
					track = naam;
				}
			}
			if(!indetweedelijst(speler) || !magstemmen) {
				speler.sendMessage(pluginnaamingame + ChatColor.RED + msg.ErrorNoVote);
			}else if(gevote.contains(speler)) {
				speler.sendMessage(pluginnaamingame + ChatColor.RED + msg.ErrorVote);
			}else if(track == null) {
				speler.sendMessage(pluginnaamingame + ChatColor.RED + msg.ErrorNoSpawns.replace("<trackname>", args[1]));
			}else{
				gevote.add(speler);
				novotes.remove(track);
				mapvotes.merge(track, 1, Integer::sum);
				speler.sendMessage(pluginnaamingame + ChatColor.YELLOW + "You voted for " + ChatColor.AQUA + track + ChatColor.YELLOW + ".");
			}
		}else if(!(speler.isOp() || speler.hasPermission("race.admin"))) {
			speler.sendMessage(pluginnaamingame + ChatColor.RED + msg.ErrorNoPermission);
		}else if(sub.equals("start")) {
			if(isdelijstleeg()) {
				speler.sendMessage(pluginnaamingame + ChatColor.RED + msg.ErrorEmptyAtStart);
			}else if(lbc.started || cls.started || started) {
				speler.sendMessage(pluginnaamingame + ChatColor.RED + msg.ErrorAlreadyStarted);
			}else{
				lbc.goLobbyTime();
				Verstuurbericht(ChatColor.YELLOW + msg.ForcedStart);
			}
		}else if(sub.equals("stop")) {
			if(isdelijstleeg()) {
				speler.sendMessage(pluginnaamingame + ChatColor.RED + msg.ErrorNoRace);
			}else{
				Verstuurbericht(ChatColor.RED + msg.RaceForcedStopped);
				stoprace();
				speler.sendMessage(pluginnaamingame + ChatColor.GREEN + msg.RaceStopped);
			}
		}else if(sub.equals("kick")) {
			// getPlayer gives null for a name that matches nobody online.
			Player doel = Bukkit.getPlayer(args[1]);
			if(isdelijstleeg()) {
				speler.sendMessage(pluginnaamingame + ChatColor.RED + msg.ErrorEmpty);
			}else if(doel == null || !indetweedelijst(doel)) {
				speler.sendMessage(pluginnaamingame + ChatColor.RED + msg.NotInRace);
			}else{
				uitderace(doel);
				replaceinventory(doel);
				doel.sendMessage(pluginnaamingame + ChatColor.RED + msg.OnKick);
				Verstuurbericht(ChatColor.RED + msg.OnPlayerKick.replace("<player>", doel.getName()));
				speler.sendMessage(pluginnaamingame + ChatColor.GREEN + msg.AfterKick.replace("<player>", doel.getName()));
			}
		}else if(sub.equals("create")) {
			// Also selects the track for addspawn and spawns; an existing track's spawns are
			// replaced by an empty list.
			geselecteerd = args[1];
			spawnConfig.set(geselecteerd + ".spawns", new ArrayList<String>());
			savespawns();
			if(!current.contains(geselecteerd)) {
				current.add(geselecteerd);
			}
			allSpawnpoints.put(geselecteerd, new ArrayList<Location>());
			speler.sendMessage(pluginnaamingame + ChatColor.GREEN + msg.TrackCreated);
		}else if(sub.equals("addspawn") || sub.equals("spawns")) {
			// geselecteerd is set only by /rg create, so after a restart it stays null until the
			// next create.
			if(geselecteerd == null) {
				speler.sendMessage(pluginnaamingame + ChatColor.RED + msg.ErrorNoTracks);
				return true;
			}
			List<Location> spawns = allSpawnpoints.get(geselecteerd);
			if(sub.equals("addspawn")) {
				// The whole list is written again, so spawns.yml matches the list in memory.
				spawns.add(speler.getLocation());
				List<String> teksten = new ArrayList<String>();
				for(Location spawn : spawns) {
					teksten.add(naartekst(spawn));
				}
				spawnConfig.set(geselecteerd + ".spawns", teksten);
				savespawns();
				speler.sendMessage(pluginnaamingame + ChatColor.GREEN + msg.SpawnAdded.replace("<trackname>", geselecteerd));
			}else{
				// Picks the text by count: none, exactly one, or more.
				String tekst = spawns.isEmpty() ? msg.ErrorNoSpawns : spawns.size() == 1 ? msg.SpawnOne : msg.Spawns;
				speler.sendMessage(pluginnaamingame + ChatColor.YELLOW + tekst.replace("<spawns>", "" + spawns.size()).replace("<trackname>", geselecteerd));
			}
		}else if(sub.equals("setlobby")) {
			Lobby = speler.getLocation();
			getConfig().set("lobby", naartekst(Lobby));
			saveConfig();
			speler.sendMessage(pluginnaamingame + ChatColor.GREEN + msg.LobbySpawn);
		}else if(sub.equals("reload")) {
			// Reloads files and tracks only; the players' lists and a running race are left as
			// they are.
			laadbestanden();
			speler.sendMessage(pluginnaamingame + ChatColor.GREEN + msg.Reloaded);
		}else{
			return false;
		}
		return true;
	}
}
