// Stand-in for the Bukkit API (see README): only the members that RaceGames calls.
package org.bukkit.event;

/** Handlers run in this order. */
public enum EventPriority { LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR }
