// Stand-in for the Bukkit API (see README): only the members that RaceGames calls.
package org.bukkit.scoreboard;

public enum DisplaySlot { SIDEBAR }
