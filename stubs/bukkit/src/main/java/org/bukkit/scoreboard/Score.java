// Stand-in for the Bukkit API (see README): only the members that RaceGames calls.
package org.bukkit.scoreboard;

public class Score {
	private int score;

	public void setScore(int score) { this.score = score; }

	@Override
	public String toString() { return String.valueOf(score); }
}
