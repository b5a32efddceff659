// Stand-in for the Bukkit API (see README): only the members that RaceGames calls.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends Entity implements CommandSender {
	private final String name;
	private final boolean op;
	private int level;
	private final PlayerInventory inventory = new PlayerInventory();
	private Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();

	public Player(String name, boolean op, Location location) {
		this.name = name;
		this.op = op;
		this.location = location;
	}

	public String getName() { return name; }

	public boolean isOp() { return op; }

	/** An operator has every permission; no other is granted here. */
	public boolean hasPermission(String permission) { return op; }

	/**
	 * Prints to the server output with colour codes stripped, instead of sending the text to the
	 * player's client.
	 */
	public void sendMessage(String message) {
		Bukkit.getServer().out.println("[" + name + "] " + message.replaceAll("\u00a7.", ""));
	}

	public int getLevel() { return level; }

	public void setLevel(int level) { this.level = level; }

	public PlayerInventory getInventory() { return inventory; }

	public Scoreboard getScoreboard() { return scoreboard; }

	public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }
}
