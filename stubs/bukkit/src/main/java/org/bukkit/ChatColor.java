// Stand-in for the Bukkit API (see README): only the members that RaceGames calls.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), GOLD('6'), GRAY('7'), GREEN('a'), RED('c'), YELLOW('e'), ITALIC('o');

	private final char code;

	ChatColor(char code) { this.code = code; }

	@Override
	public String toString() { return "\u00a7" + code; }
}
