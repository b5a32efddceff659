// Stand-in for the Bukkit API (see README): only the members that RaceGames calls.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	static Server server;

	public static Server getServer() { return server; }

	/**
	 * Exact name only here; Bukkit's getPlayer also accepts a name prefix, ignoring case.
	 */
	public static Player getPlayer(String name) { return server.players.get(name); }

	public static World getWorld(String name) { return server.world.getName().equals(name) ? server.world : null; }

	public static ScoreboardManager getScoreboardManager() { return server.scoreboardManager; }

	public static Logger getLogger() { return Logger.getLogger("Minecraft"); }

	public static int broadcastMessage(String message) {
		for (Player player : server.players.values()) player.sendMessage(message);
		return server.players.size();
	}
}
