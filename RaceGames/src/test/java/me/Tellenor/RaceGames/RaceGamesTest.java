/*
 * Tests write config.yml and spawns.yml into plugins/RaceGames, load the plugin into a fresh
 * Server, drive it with text steps such as "join A", "A /rg join", "move", "status", "die" and
 * "respawn", and check what was printed. run returns only the output of its own steps. waitFor
 * polls the output to catch text that the plugin's timer threads print later. race() is the common
 * start for the in-race tests: two players, track1, and the countdown run out.
 */
package me.Tellenor.RaceGames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.junit.After;
import org.junit.Test;

/** Runs the plug-in from the class path in the stand-in server, through its console steps. */
public class RaceGamesTest {
	/**
	 * With autostart 0 the lobby countdown never starts by itself; the three block names are the
	 * finish, checkpoint and respawn blocks used in the race tests.
	 */
	static final String CONFIG = "Updater: false\nstarttime: 2\nautostart: 0\nfinish: GOLD_BLOCK\ncheckpoint: IRON_BLOCK\n"
			+ "respawn: REDSTONE_BLOCK\nlobby: world,0.5,64.0,0.5,0.0,0.0\n";
	/**
	 * track1 has 2 spawns and track2 has 3, so up to three players can join before the race is
	 * full.
	 */
	static final String SPAWNS = "track1:\n  spawns: ['world,10.5,64.0,0.5,0.0,0.0', 'world,12.5,64.0,0.5,0.0,0.0']\n"
			+ "track2:\n  spawns: ['world,20.5,64.0,0.5,0.0,0.0', 'world,22.5,64.0,0.5,0.0,0.0', 'world,24.5,64.0,0.5,0.0,0.0']\n";

	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Server server;
	private RaceGames plugin;

	private void start(String config, String spawns) throws Exception {
		File folder = new File("plugins/RaceGames");
		// Deletes files left by an earlier test; a null argument leaves that file out, so the
		// plugin starts without it.
		for (File file : folder.exists() ? folder.listFiles() : new File[0]) file.delete();
		folder.mkdirs();
		if (config != null) Files.write(new File(folder, "config.yml").toPath(), config.getBytes());
		if (spawns != null) Files.write(new File(folder, "spawns.yml").toPath(), spawns.getBytes());
		restart();
	}

	private void restart() throws Exception {
		server = new Server(new PrintStream(output, true));
		plugin = (RaceGames) server.load(getClass().getClassLoader());
	}

	/** Runs the steps and returns what they printed. */
	private String run(String... steps) throws Exception {
		// The offset in the shared output, so only text printed by these steps is returned.
		int from = output.size();
		for (String step : steps) server.step(step);
		return output.toString().substring(from);
	}

	private void waitFor(String text, int seconds) throws Exception {
		// Checks every 100 ms for up to seconds × 10 rounds, then fails with the text it waited
		// for.
		for (int i = 0; i < seconds * 10 && !output.toString().contains(text); i++) Thread.sleep(100);
		assertTrue("waited for: " + text, output.toString().contains(text));
	}

	/** A and B join, track1 is chosen, and the start countdown runs to the race. */
	private void race() throws Exception {
		start(CONFIG, SPAWNS);
		run("join A", "join B", "A /rg join", "B /rg join");
		// Sets the track directly, skipping the vote.
		plugin.GekozenMap = "track1";
		plugin.TpToASpawn();
		plugin.CountdownStart();
		// A tried to move during the countdown but is still expected at track1's first spawn.
		assertTrue(run("move A 30 64 30", "status A").contains("A at world 10.5 64.0 0.5"));
		waitFor("NOTE_PLING", 5);
	}

	@After
	public void stop() throws Exception {
		// Quits every player still online before the server stops, so a test leaves no race
		// running.
		for (String name : server.players.keySet()) server.step("quit " + name);
		server.stop();
	}

	@Test
	public void joinAndLeaveSaveAndGiveBackTheInventory() throws Exception {
		start(CONFIG, SPAWNS);
		// A holds three gold blocks at join, so an empty inventory afterwards shows it was saved
		// and cleared.
		String out = run("join A", "join B", "give A GOLD_BLOCK 3", "A /rg join", "B /racegames join", "status A");
		assertTrue(out.contains("[A] [RaceGames] You joined the race!\n[A] [RaceGames] B joined the race!"));
		assertTrue(out.contains("A at world 0.5 64.0 0.5 0.0 0.0, vehicle null, level 0, inventory []"));
		out = run("A /rg leave", "status A");
		assertTrue(out.contains("[A] [RaceGames] You left the race.\n[B] [RaceGames] A left the race."));
		assertTrue(out.contains("inventory [GOLD_BLOCK x3]"));
	}

	@Test
	public void lobbyVoteTrimSpawnsCountdownAndRace() throws Exception {
		// With autostart 2 the lobby countdown starts at B's join; C can still join because track2
		// allows three.
		start(CONFIG.replace("autostart: 0", "autostart: 2"), SPAWNS);
		run("join A", "join B", "join C", "give C IRON_BLOCK 2", "A /rg join", "B /rg join", "C /rg join");
		waitFor("[B] [RaceGames] Auto-start activated.", 1);
		waitFor("[C] [RaceGames] Voting has started!", 10);
		assertTrue(run("A /rg vote track1", "A /rg vote track2").contains("[A] [RaceGames] You can only vote ones."));
		waitFor("[A] [RaceGames] track1 is a horse track.", 40);
		// track1 is expected to win with only two spawns, so the third player, C, is put out and
		// is back in the lobby with the iron blocks.
		waitFor("[A] [RaceGames] C has been kicked, not enough spawns in the chosen track.", 10);
		assertTrue(run("status C").contains("C at world 0.5 64.0 0.5 0.0 0.0, vehicle null, level -5, inventory [IRON_BLOCK x2]"));
		waitFor("[A] [RaceGames] Game starting in... 2 seconds.", 10);
		assertTrue(run("move B 30 64 30", "status B").contains("B at world 12.5 64.0 0.5"));
		waitFor("NOTE_PLING", 5);
		// 1.5 s into the race the clock has counted to 1 or 2, as the pattern allows.
		Thread.sleep(1500);
		assertTrue(run("status A").matches("(?s).*A at world 10.5 64.0 0.5 .*, vehicle HORSE \\(tamed true, saddle SADDLE x1\\).*"
				+ "sidebar track1 \\{Racers=2, Time=[12]\\}.*"));
	}

	@Test
	public void raceMovesCheckpointRespawnBlockAndFinish() throws Exception {
		race();
		// Iron under the block at 13,64,5, redstone at 14,64,5 and gold under 15,64,5: the
		// checkpoint, respawn and finish blocks of CONFIG.
		run("give A GOLD_BLOCK 1", "block 13 63 5 IRON_BLOCK", "block 14 64 5 REDSTONE_BLOCK", "block 15 63 5 GOLD_BLOCK");
		String out = run("move A 13 64 5", "move A 13.5 64 5.5", "move A 14 64 5", "status A");
		// Both moves to 13,64,5 and 13.5,64,5.5 stand over the same block 13,63,5, so exactly one
		// checkpoint message is expected.
		assertEquals(1, out.split("Checkpoint reached!").length - 1);
		// Stepping on the respawn block puts A back at the checkpoint location stored at 13,64,5.
		assertTrue(out.contains("A at world 13.0 64.0 5.0 0.0 0.0, vehicle HORSE"));
		out = run("move B 15 64 5", "status A");
		assertTrue(out.contains("[A] [RaceGames] The race has ended! B has won the race!\n[B] [RaceGames] The race has ended! B has won the race!"));
		// A win within the first minute prints a time beginning with "0:0".
		assertTrue(out.contains("[B] [RaceGames] With the time of 0:0"));
		assertTrue(out.contains("A at world 0.5 64.0 0.5 0.0 0.0, vehicle null, level 0, inventory [], sidebar null"));
		assertTrue(plugin.isdelijstleeg() && !plugin.started && plugin.animatie == null);
	}

	@Test
	public void deathWithMessagesFileTextAndQuitEndTheRace() throws Exception {
		race();
		Files.write(new File("plugins/RaceGames/messages.yml").toPath(), "PlayerDied: <player> fell off.\n".getBytes());
		// Rereads the messages so the override in messages.yml takes effect in the running plugin.
		plugin.msg.LoadMessages();
		assertTrue(run("die A").contains("[B] [RaceGames] A fell off."));
		assertTrue(run("quit B").contains("[B] [RaceGames] You left the race."));
		assertTrue(plugin.isdelijstleeg() && !plugin.started && plugin.animatie == null);
		// In the countdown the others move up to the freed spawns, and the last one out ends it.
		start(CONFIG.replace("starttime: 2", "starttime: 9"), SPAWNS);
		run("join A", "join B", "join C", "join D", "A /rg join", "B /rg join", "C /rg join");
		plugin.GekozenMap = "track2";
		plugin.TpToASpawn();
		plugin.CountdownStart();
		// track2's spawns are at x 20.5, 22.5 and 24.5; B at index 1 moves to x 20.5 once A is
		// gone.
		assertTrue(run("die A", "status B").contains("B at world 20.5 64.0 0.5"));
		assertTrue(run("quit B", "status C").contains("C at world 20.5 64.0 0.5"));
		// After the last player is out the flags are clear, so a new join succeeds.
		assertTrue(run("die C", "D /rg join").contains("[D] [RaceGames] You joined the race!"));
	}

	/**
	 * Runs last and sends the respawn to 99,64,99, away from the checkpoint, so the plugin's
	 * delayed position check sees a different location.
	 */
	public static class OtherPlugin implements Listener {
		@EventHandler(priority = EventPriority.MONITOR)
		public void OnPlayerRespawn(PlayerRespawnEvent event) {
			event.setRespawnLocation(new Location(Bukkit.getWorld("world"), 99, 64, 99, 0, 0));
		}
	}

	@Test
	public void respawnAtCheckpointAndOverrideByAnotherPlugin() throws Exception {
		race();
		assertTrue(run("move A 11 64 3", "respawn A", "status A").contains("A at world 10.5 64.0 0.5"));
		// Waits past the 250 ms check to confirm A stays in the race.
		Thread.sleep(500);
		assertTrue(plugin.indelijst(Bukkit.getPlayer("A")));
		server.getPluginManager().registerEvents(new OtherPlugin(), plugin);
		run("respawn A");
		waitFor("[A] [RaceGames] Another plugin is overriding the respawn process", 2);
		assertFalse(plugin.indetweedelijst(Bukkit.getPlayer("A")));
	}

	@Test
	public void getOffTheHorseAndGetAFreshOneOnTheNextMove() throws Exception {
		race();
		Entity horse = Bukkit.getPlayer("A").getVehicle();
		assertTrue(run("dismount A", "status A").contains("vehicle null"));
		assertTrue(horse.isDead());
		assertTrue(run("move A 11 64 1", "status A").contains("vehicle HORSE"));
		// A plain entity used as a vehicle: dismounting is expected to remove it as well as a
		// horse.
		Entity cart = Bukkit.getWorld("world").spawn(horse.getLocation(), Entity.class);
		cart.setPassenger(Bukkit.getPlayer("A"));
		run("dismount A");
		assertTrue(cart.isDead());
	}

	@Test
	public void trackSetupIsSavedAndReadAfterARestart() throws Exception {
		// Renaming the key leaves the config without a lobby, and there is no spawns.yml, so the
		// track starts empty.
		start(CONFIG.replace("lobby", "nolobby"), null);
		String out = run("join Admin op", "Admin /rg create loop", "Admin /rg spawns", "move Admin 1 64 1", "Admin /rg addspawn",
				"Admin /rg spawns", "move Admin 3 64 1", "Admin /rg addspawn", "Admin /rg spawns", "move Admin 0 64 0",
				"Admin /rg setlobby", "Admin /rg reload");
		assertTrue(out.contains("New track created and selected.\n[Admin] [RaceGames] There are no spawns set for track loop."));
		assertTrue(out.contains("Spawnpoint added to track loop.\n[Admin] [RaceGames] There is only 1 spawn set for track loop."));
		assertTrue(out.contains("[Admin] [RaceGames] There are 2 spawns set for track loop."));
		assertTrue(out.contains("Spawn of the lobby is set to your current location.\n[Admin] [RaceGames] Race files succestfully reloaded."));
		server.stop();
		restart();
		// The spawns written by addspawn are read back after the restart, with coordinates such as
		// 1 stored as 1.0.
		assertEquals("[world 1.0 64.0 1.0 0.0 0.0, world 3.0 64.0 1.0 0.0 0.0]", plugin.allSpawnpoints.get("loop").toString());
		// The lobby set by /rg setlobby is used for the join.
		assertTrue(run("join A", "A /rg join", "status A").contains("You joined the race!\n[status] A at world 0.0 64.0 0.0"));
	}

	@Test
	public void adminStartKickAndStop() throws Exception {
		start(CONFIG, SPAWNS);
		run("join Admin op", "join A", "join B", "give A GOLD_BLOCK 1", "A /rg join");
		assertTrue(run("Admin /rg start").contains("[A] [RaceGames] Forced-start activated."));
		assertTrue(run("Admin /rg start").contains("[Admin] [RaceGames] The race has already started."));
		// The lobby countdown thread is kept so the end of the test can check that it died after
		// the stop.
		Thread lobby = plugin.lbc.aftellen;
		String out = run("B /rg join", "Admin /rg kick B");
		assertTrue(out.contains("[B] [RaceGames] You got kicked out of the race.\n[A] [RaceGames] B got kicked out of the race.\n"
				+ "[Admin] [RaceGames] You kicked B out of the race."));
		out = run("Admin /rg stop", "status A");
		assertTrue(out.contains("[A] [RaceGames] The race was stopped by force.\n[Admin] [RaceGames] You stopped the race."));
		assertTrue(out.contains("A at world 0.5 64.0 0.5 0.0 0.0, vehicle null, level 0, inventory [GOLD_BLOCK x1]"));
		assertFalse(plugin.lbc.started);
		run("A /rg join", "Admin /rg start");
		Thread.sleep(1100);
		assertFalse(lobby.isAlive());
	}

	@Test
	public void adminCommandErrors() throws Exception {
		start(CONFIG, SPAWNS);
		// In order: no permission for A, start and stop with nobody joined, kick of A before A
		// joins, kick of an unknown name, addspawn with no track selected, and two commands with
		// missing arguments that print usage.
		String out = run("join Admin op", "join A", "A /rg start", "Admin /rg start", "Admin /rg stop", "Admin /rg kick A",
				"A /rg join", "Admin /rg kick Nobody", "Admin /rg addspawn", "Admin /rg", "A /rg vote");
		assertTrue(out.contains("[A] [RaceGames] You don't have permission to use this command.\n"
				+ "[Admin] [RaceGames] There needs to be atleast one racer to start the race.\n"
				+ "[Admin] [RaceGames] There is no active race.\n[Admin] [RaceGames] Nobody is racing.\n"));
		assertTrue(out.contains("[Admin] [RaceGames] That player is not in the race.\n[Admin] [RaceGames] There are no tracks.\n"
				+ "[Admin] /rg join|leave|vote <track>|start|stop|kick <player>|create <track>|addspawn|spawns|setlobby|reload\n[A] /rg join"));
	}

	@Test
	public void joinErrors() throws Exception {
		// A missing config.yml is written from the plugin's default, which is expected to have no
		// lobby.
		start(null, SPAWNS);
		assertTrue(new File("plugins/RaceGames/config.yml").exists());
		assertTrue(run("join A", "A /rg join").contains("[A] [RaceGames] There is no lobby set."));
		start(CONFIG, null);
		assertTrue(run("join A", "A /rg join").contains("[A] [RaceGames] There are no tracks."));
		// One spawn, so the first join already makes the race full.
		start(CONFIG, "track1:\n  spawns: ['world,10.5,64.0,0.5,0.0,0.0']\n");
		String out = run("join A", "join B", "A /rg join", "A /rg join", "B /rg join");
		assertTrue(out.contains("[A] [RaceGames] The race is full\n[A] [RaceGames] You already joined the race.\n[B] [RaceGames] The race is full."));
		plugin.CountdownStart();
		// CountdownStart sets the timer's started flag, which the join branch tests before full,
		// so B gets the busy message.
		assertTrue(run("B /rg join").contains("[B] [RaceGames] There is a race going on, you can't join now."));
	}

	@Test
	public void voteAndLeaveErrorsAndTheMostVotedTrackWins() throws Exception {
		start(CONFIG, SPAWNS);
		// A votes before joining, leaves without being in the race, and, once joined, votes while
		// voting is still closed.
		String out = run("join A", "join B", "join C", "A /rg vote track1", "A /rg leave", "A /rg join", "B /rg join", "C /rg join",
				"A /rg vote track1");
		assertTrue(out.contains("[A] [RaceGames] You are no part of the game.\n[A] [RaceGames] You are no part of the race.\n"));
		assertTrue(out.endsWith("[A] [RaceGames] You are no part of the game.\n"));
		plugin.startvote();
		out = run("A /rg vote nope", "A /rg vote track1", "A /rg vote track2", "B /rg vote Track2", "C /rg vote track2");
		assertTrue(out.contains("[A] [RaceGames] There are no spawns set for track nope.\n[A] [RaceGames] You voted for track1.\n"
				+ "[A] [RaceGames] You can only vote ones."));
		// track2 has two votes against one for track1.
		assertEquals("track2", plugin.welkemapwint());
	}

	@Test
	public void updateCheckTellsAnAdminTheNewestFile() throws Exception {
		File stub = new File("../../stubs/servermods");
		// Starts the helper API server from the stubs folder; its first output line carries the
		// http address that the update check is sent to.
		Process api = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "ServerMods.java", "0", "files.jsonl")
				.directory(stub).start();
		try {
			String line = new BufferedReader(new InputStreamReader(api.getInputStream())).readLine();
			System.setProperty("servermods.url", line.substring(line.indexOf("http")));
			start(CONFIG.replace("Updater: false", "Updater: true"), SPAWNS);
			// With Updater on, only the op sees the newest file name at join; a normal player and
			// an op on a server with Updater off see nothing.
			assertEquals("[Op] [RaceGames] Newest file: RaceGames v1.1\n", run("join Op op"));
			assertEquals("", run("join P"));
			start(CONFIG, SPAWNS);
			assertEquals("", run("join Op2 op"));
		} finally {
			api.destroy();
			System.clearProperty("servermods.url");
		}
	}
}
