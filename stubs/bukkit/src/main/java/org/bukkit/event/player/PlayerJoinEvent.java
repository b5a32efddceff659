// Stand-in for the Bukkit API (see README): only the members that RaceGames calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
	public PlayerJoinEvent(Player player) { super(player); }
}
