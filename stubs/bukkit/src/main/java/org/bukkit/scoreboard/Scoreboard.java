// Stand-in for the Bukkit API (see README): only the members that RaceGames calls.
package org.bukkit.scoreboard;

public class Scoreboard {
	Objective sidebar;

	/**
	 * Name and criteria are ignored; Bukkit throws on a duplicate name.
	 */
	public Objective registerNewObjective(String name, String criteria) { return new Objective(this); }

	public Objective getObjective(DisplaySlot slot) { return sidebar; }
}
