// Stand-in for the Minecraft server (see README): it loads the plug-ins in plugins/*.jar, runs their
// events and commands, and reads console steps from standard input, one a line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.vehicle.VehicleExitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {
	public final PrintStream out;
	public final World world = new World("world");
	/** The players online, by name. */
	public final Map<String, Player> players = new ConcurrentHashMap<>();
	final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<>();

	public Server(PrintStream out) {
		this.out = out;
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() { return pluginManager; }

	/** Loads and enables the plug-in whose plugin.yml this class loader holds. */
	public JavaPlugin load(ClassLoader loader) throws Exception {
		JavaPlugin plugin = JavaPlugin.load(loader);
		// Each plug-in is enabled as soon as it is loaded, so one jar's onEnable runs before the
		// next jar loads; Bukkit loads every plug-in before enabling any.
		plugins.add(plugin);
		plugin.onEnable();
		out.println("[server] enabled " + plugin.getName() + " " + plugin.getVersion());
		return plugin;
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) plugin.onDisable();
	}

	/** Runs one console step (README); '#' starts a comment. */
	public void step(String line) throws Exception {
		String[] w = line.replaceAll("#.*", "").trim().split("\\s+");
		Player player = w.length > 1 ? players.get(w[1]) : null;
		switch (w[0]) {
		case "":
			return;
		case "join":
			player = new Player(w[1], w.length > 2 && w[2].equals("op"), world.getSpawnLocation());
			players.put(w[1], player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
			return;
		case "quit":
			pluginManager.callEvent(new PlayerQuitEvent(player));
			players.remove(w[1]);
			return;
		case "move":
			Location from = player.getLocation();
			Location to = new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), from.getYaw(), from.getPitch());
			pluginManager.callEvent(new PlayerMoveEvent(player, from, to));
			// Handlers here cannot cancel the move, unlike Bukkit's cancellable move event; the
			// new location is applied only when no handler replaced the player's location, for
			// example by a teleport.
			if (player.getLocation() == from) player.location = to;
			return;
		case "block":
			world.getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])).setType(Material.valueOf(w[4]));
			return;
		case "give":
			player.getInventory().addItem(new ItemStack(Material.valueOf(w[2]), Integer.parseInt(w[3])));
			return;
		case "die":
			pluginManager.callEvent(new PlayerDeathEvent(player));
			return;
		case "respawn":
			PlayerRespawnEvent respawn = new PlayerRespawnEvent(player, world.getSpawnLocation());
			pluginManager.callEvent(respawn);
			player.teleport(respawn.getRespawnLocation());
			return;
		case "dismount":
			Entity vehicle = player.getVehicle();
			if (vehicle == null) return;
			// The exit event fires while the player still rides the vehicle, and it cannot be
			// cancelled here, unlike Bukkit's cancellable vehicle exit event.
			pluginManager.callEvent(new VehicleExitEvent(vehicle, player));
			player.leaveVehicle();
			return;
		case "status":
			out.println("[status] " + w[1] + " at " + player.getLocation() + ", vehicle " + player.getVehicle() + ", level " + player.getLevel()
					+ ", inventory " + player.getInventory() + ", sidebar " + player.getScoreboard().getObjective(DisplaySlot.SIDEBAR));
			return;
		case "wait":
			Thread.sleep((long) (Double.parseDouble(w[1]) * 1000));
			return;
		}
		player = players.get(w[0]);
		if (player == null || w.length < 2 || !w[1].startsWith("/")) throw new IllegalArgumentException("unknown step: " + line);
		String[] args = Arrays.copyOfRange(w, 2, w.length);
		for (JavaPlugin plugin : plugins) if (plugin.dispatch(player, w[1].substring(1), args)) return;
		player.sendMessage("Unknown command.");
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out);
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				server.step(line);
			} catch (Exception e) {
				System.out.println("[server] " + e);
			}
		}
		server.stop();
		System.exit(0);
	}
}
