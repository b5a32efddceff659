// Stand-in for the Bukkit API (see README): only the members that RaceGames calls.
package org.bukkit.event;

public interface Listener {
}
