// Stand-in for the Bukkit API (see README): only the members that RaceGames calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {
	public PlayerQuitEvent(Player player) { super(player); }
}
