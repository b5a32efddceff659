/*
 * Holds the plugin's player-facing texts, loaded by LoadMessages from a YAML file; each field
 * takes the value under the key of the same name or an English default. Until LoadMessages runs
 * every field is null, and calling it again replaces all values with the file's current contents.
 * Placeholders such as <player>, <trackname>, <spawns>, <winner> and <winningtime> are stored as
 * written, with no substitution here.
 */
package me.Tellenor.RaceGames;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Messages {
	
	/**
	 * Fields have package access, so other classes in the package read them directly, as in
	 * plugin.msg.ErrorKickNoSpawns.
	 */
	String PlayerDied;
	String ErrorEmptyAtStart;
	String ErrorAlreadyStarted;
	String ErrorNoPermission;
	String OnLeave;
	String OnPlayerLeave;
	String ErrorEmptyLeave;
	String ErrorAlreadyJoined;
	String OnJoin;
	String OnPlayerJoin;
	String ErrorNoSpawns;
	String ErrorFull;
	String ErrorBusy;
	String ErrorEmpty;
	String SpawnAdded;
	String SpawnOne;
	String Reloaded;
	String Checkpoint;
	String Spawns;
	String WinBroadcast1;
	String WinBroadcast2;
	String TrackCreated;
	String LobbySpawn;
	String ErrorNoLobby;
	String Full;
	String AutoStart;
	String ErrorVote;
	String ErrorPlayerKicked;
	String ErrorKick;
	String ForcedStart;
	String ErrorNoRace;
	String RaceStopped;
	String RaceForcedStopped;
	String ErrorNoTracks;
	String ErrorNoVote;
	String ErrorKickNoSpawns;
	String OnPlayerKick;
	String OnKick;
	String NotInRace;
	String AfterKick;
	String RespawnOverride;
	
	public void LoadMessages() {
		// The relative path resolves against the working directory of the server process.
		File languageFile = new File("plugins/RaceGames/messages.yml");
		// loadConfiguration returns an empty configuration when the file is missing or can't be
		// parsed, so then every field takes its default; nothing is written back to disk.
		FileConfiguration messages = YamlConfiguration.loadConfiguration(languageFile);
		// Each key is looked up at the top level of the file, so the YAML keys must match the
		// field names exactly, including case.
		ErrorEmptyAtStart = messages.getString("ErrorEmptyAtStart", "There needs to be atleast one racer to start the race.");
		ErrorAlreadyStarted = messages.getString("ErrorAlreadyStarted", "The race has already started.");
		ErrorNoPermission = messages.getString("ErrorNoPermission", "You don't have permission to use this command.");
	    OnLeave = messages.getString("OnLeave", "You left the race.");
	    OnPlayerLeave = messages.getString("OnPlayerLeave", "<player> left the race.");
	    ErrorEmptyLeave = messages.getString("ErrorEmptyLeave", "You are no part of the race.");
	    ErrorAlreadyJoined = messages.getString("ErrorAlreadyJoined", "You already joined the race.");
	    OnJoin = messages.getString("OnJoin", "You joined the race!");
	    OnPlayerJoin = messages.getString("OnPlayerJoin", "<player> joined the race!");
	    ErrorNoSpawns = messages.getString("ErrorNoSpawns", "There are no spawns set for track <trackname>.");
	    ErrorFull = messages.getString("ErrorFull", "The race is full.");
	    ErrorBusy = messages.getString("ErrorBusy", "There is a race going on, you can't join now.");
	    ErrorEmpty = messages.getString("ErrorEmpty", "Nobody is racing.");
	    SpawnAdded = messages.getString("SpawnAdded", "Spawnpoint added to track <trackname>.");
	    // SpawnOne and Spawns both carry <spawns> and <trackname>, for the count and the track
	    // name.
	    SpawnOne = messages.getString("SpawnOne", "There is only <spawns> spawn set for track <trackname>.");
	    Reloaded = messages.getString("Reloaded", "Race files succestfully reloaded.");
	    Checkpoint = messages.getString("Checkpoint", "Checkpoint reached!");
	    // The win announcement is split across WinBroadcast1 and WinBroadcast2, with the winner's
	    // name in the first and the time in the second.
	    WinBroadcast1 = messages.getString("WinBroadcast1", "The race has ended! <winner> has won the race!");
	    WinBroadcast2 = messages.getString("WinBroadcast2", "With the time of <winningtime>!");
	    TrackCreated = messages.getString("TrackCreated", "New track created and selected.");
	    LobbySpawn = messages.getString("LobbySpawn", "Spawn of the lobby is set to your current location.");
	    Spawns = messages.getString("Spawns", "There are <spawns> spawns set for track <trackname>.");
	    ErrorNoLobby = messages.getString("ErrorNoLobby", "There is no lobby set.");
	    // Full and ErrorFull are separate keys with near-identical defaults, so each can be
	    // changed on its own.
	    Full = messages.getString("Full", "The race is full");
	    AutoStart = messages.getString("AutoStart", "Auto-start activated.");
	    ForcedStart = messages.getString("ForcedStart", "Forced-start activated.");
	    ErrorVote = messages.getString("ErrorVote", "You can only vote ones.");
	    // ErrorPlayerKicked and ErrorKick cover too few spawns for the racers, while
	    // ErrorKickNoSpawns below covers a track with none.
	    ErrorPlayerKicked = messages.getString("ErrorPlayerKicked", "<player> has been kicked, not enough spawns in the chosen track.");
	    ErrorKick = messages.getString("ErrorKick", "You got kicked because there weren't enough spawns in the chosen track.");
	    PlayerDied = messages.getString("PlayerDied", "<player> died and left the game.");
	    ErrorNoRace = messages.getString("ErrorNoRace", "There is no active race.");
	    RaceStopped = messages.getString("RaceStopped", "You stopped the race.");
	    RaceForcedStopped = messages.getString("RaceForcedStopped", "The race was stopped by force.");
	    ErrorNoTracks = messages.getString("ErrorNoTracks", "There are no tracks.");
	    ErrorNoVote = messages.getString("ErrorNoVote", "You are no part of the game.");
	    // Sent by the lobby countdown to each racer it returns to the lobby when the chosen track
	    // has no spawns.
	    ErrorKickNoSpawns = messages.getString("ErrorKickNoSpawns", "You got kicked because the chosen track had no spawns.");
	    OnPlayerKick = messages.getString("OnPlayerKick", "<player> got kicked out of the race.");
	    OnKick = messages.getString("OnKick", "You got kicked out of the race.");
	    NotInRace = messages.getString("NotInRace", "That player is not in the race.");
	    AfterKick = messages.getString("AfterKick", "You kicked <player> out of the race.");
	    RespawnOverride = messages.getString("RespawnOverride", "Another plugin is overriding the respawn process, so you have been kicked out of the race.");
	}
}
