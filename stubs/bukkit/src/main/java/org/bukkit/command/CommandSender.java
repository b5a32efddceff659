// Stand-in for the Bukkit API (see README): only the members that RaceGames calls.
package org.bukkit.command;

public interface CommandSender {
	String getName();

	boolean isOp();

	boolean hasPermission(String permission);

	void sendMessage(String message);
}
