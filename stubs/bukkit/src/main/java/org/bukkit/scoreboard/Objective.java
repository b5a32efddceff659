// Stand-in for the Bukkit API (see README): only the members that RaceGames calls.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
	private final Scoreboard scoreboard;
	private String displayName;
	private final Map<String, Score> scores = new LinkedHashMap<>();

	Objective(Scoreboard scoreboard) { this.scoreboard = scoreboard; }

	/**
	 * The slot argument is ignored here, so any slot makes this the board's sidebar.
	 */
	public void setDisplaySlot(DisplaySlot slot) { scoreboard.sidebar = this; }

	public void setDisplayName(String displayName) { this.displayName = displayName; }

	public Score getScore(String entry) { return scores.computeIfAbsent(entry, k -> new Score()); }

	@Override
	public String toString() { return displayName.replaceAll("\u00a7.", "") + " " + scores; }
}
