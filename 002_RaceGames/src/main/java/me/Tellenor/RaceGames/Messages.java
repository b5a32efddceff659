/*
 * Holds the plugin's player-facing text, read by LoadMessages from plugins/RaceGames/messages.yml.
 * Each field is filled by getString with its key and a built-in English default. If a key or the
 * file is missing, the field falls back to that default, since loadConfiguration then gives an
 * empty configuration. The fields are null until LoadMessages runs, and calling it again re-reads
 * the file and overwrites every field. Tokens such as <player>, <trackname>, <spawns>, <winner>
 * and <winningtime> stay in the text as-is, because this class does no substitution.
 */
package me.Tellenor.RaceGames;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Messages {

	public void LoadMessages() {

		// The path is relative to the server's working directory, not built from the plugin's data
		// folder.
		File languageFile = new File("plugins/RaceGames/messages.yml");
		FileConfiguration messages = YamlConfiguration.loadConfiguration(languageFile);
		// Each key is the field's own name. Changing a key string here makes any existing
		// messages.yml entry under the old key be ignored.
		ErrorEmptyAtStart = messages.getString("ErrorEmptyAtStart",
				"There needs to be atleast one racer to start the race.");
		ErrorAlreadyStarted = messages.getString("ErrorAlreadyStarted", "The race has already started.");
		ErrorNoPermission = messages.getString("ErrorNoPermission", "You don't have permission to use this command...");
		OnLeave = messages.getString("OnLeave", "You left the race.");
		OnPlayerLeave = messages.getString("OnPlayerLeave", "<player> left the race.");
		ErrorEmptyLeave = messages.getString("ErrorEmptyLeave", "You are no part of the race...");
		ErrorAlreadyJoined = messages.getString("ErrorAlreadyJoined", "You already joined the race.");
		OnJoin = messages.getString("OnJoin", "You joined the race!");
		OnPlayerJoin = messages.getString("OnPlayerJoin", "<player> joined the race!");
		ErrorNoSpawns = messages.getString("ErrorNoSpawns", "There are no spawns set for track <trackname>.");
		ErrorFull = messages.getString("ErrorFull", "The race is full.");
		ErrorBusy = messages.getString("ErrorBusy", "There is a race going on, you can't join now.");
		ErrorEmpty = messages.getString("ErrorEmpty", "Nobody is racing.");
		SpawnAdded = messages.getString("SpawnAdded", "Spawnpoint added to track <trackname>.");
		SpawnOne = messages.getString("SpawnOne", "There is only <spawns> spawn set for track <trackname>.");
		Reloaded = messages.getString("Reloaded", "Race files succestfully reloaded.");
		Checkpoint = messages.getString("Checkpoint", "Checkpoint reached!");
		WinBroadcast1 = messages.getString("WinBroadcast1", "The race has ended! <winner> has won the race!");
		WinBroadcast2 = messages.getString("WinBroadcast2", "With the time of <winningtime>!");
		TrackCreated = messages.getString("TrackCreated", "New track created and selected.");
		LobbySpawn = messages.getString("LobbySpawn", "Spawn of the lobby is set to your current location.");
		Spawns = messages.getString("Spawns", "There are <spawns> spawns set for track <trackname>.");
		ErrorNoLobby = messages.getString("ErrorNoLobby", "There is no lobby set.");
		Full = messages.getString("Full", "The race is full");
		AutoStart = messages.getString("AutoStart", "Auto-start activated.");
		ForcedStart = messages.getString("ForcedStart", "Forced-start activated.");
		ErrorVote = messages.getString("ErrorVote", "You can only vote ones.");
		ErrorPlayerKicked = messages.getString("ErrorPlayerKicked",
				"<player> has been kicked, not enough spawns in the chosen track.");
		ErrorKick = messages.getString("ErrorKick",
				"You got kicked because there weren't enough spawns in the chosen track.");
		Died = messages.getString("Died", "You died so you left the race.");
		PlayerDied = messages.getString("PlayerDied", "<player> died and left the game.");
		ErrorNoRace = messages.getString("ErrorNoRace", "There is no active race.");
		RaceStopped = messages.getString("RaceStopped", "You stopped the race.");
		RaceForcedStopped = messages.getString("RaceForcedStopped", "The race was stopped by force.");
		ErrorNoTracks = messages.getString("ErrorNoTracks", "There are no tracks.");
		ErrorNoVote = messages.getString("ErrorNoVote", "You are no part of the game...");
		ErrorKickNoSpawns = messages.getString("ErrorKickNoSpawns",
				"You got kicked because the chosen track had no spawns.");

	}

	/**
	 * Package-private, so classes in this package read the fields directly, as LobbyCounter does
	 * with msg.ErrorKickNoSpawns.
	 */
	String Died;

	/**
	 * Its default covers a track with no spawns at all, while ErrorKick's default covers a track
	 * with too few.
	 */
	String ErrorKickNoSpawns;
	String ErrorNoVote;
	String ErrorNoTracks;
	String RaceForcedStopped;
	String RaceStopped;
	String ErrorNoRace;

	String PlayerDied;
	String ErrorKick;
	String ErrorPlayerKicked;

	String ErrorVote;
	String AutoStart;
	String ForcedStart;

	/**
	 * Full and ErrorFull have near-identical defaults but separate keys, so each can be changed on
	 * its own.
	 */
	String Full;
	String ErrorNoLobby;
	String Spawns;
	String LobbySpawn;
	String TrackCreated;

	/**
	 * Both defaults carry placeholders: <winner> in the first and <winningtime> in the second.
	 */
	String WinBroadcast1;
	String WinBroadcast2;

	String Checkpoint;
	String Reloaded;
	/**
	 * SpawnOne and Spawns share the <spawns> and <trackname> tokens, and their defaults differ
	 * only in singular and plural wording.
	 */
	String SpawnOne;
	String SpawnAdded;
	String ErrorEmpty;
	String ErrorBusy;
	String ErrorFull;
	String ErrorNoSpawns;
	String OnJoin;
	String OnPlayerJoin;
	String ErrorAlreadyJoined;
	String ErrorEmptyLeave;
	String OnLeave;
	String OnPlayerLeave;
	String ErrorNoPermission;
	String ErrorAlreadyStarted;
	String ErrorEmptyAtStart;

}
