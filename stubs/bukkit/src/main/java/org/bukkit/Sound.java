// Stand-in for the Bukkit API (see README): only the members that RaceGames calls.
package org.bukkit;

public enum Sound { NOTE_PIANO, NOTE_PLING, LEVEL_UP }
