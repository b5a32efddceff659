package me.Tellenor.RaceGames;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Asks the file-listing API for the project's files and tells the player the name of the newest.
 * The API's address is the system property servermods.url, by default the real one.
 */
public class Updater {

	public Updater(int projectId, String apiKey, Player speler) {
		try {
			URL url = new URL(System.getProperty("servermods.url", "https://api.curseforge.com") + "/servermods/files?projectIds=" + projectId);
			URLConnection verbinding = url.openConnection();
			// Without these limits a stalled API could hold the calling thread indefinitely; with
			// them it fails after five seconds.
			verbinding.setConnectTimeout(5000);
			verbinding.setReadTimeout(5000);
			verbinding.addRequestProperty("X-API-Key", apiKey);
			verbinding.addRequestProperty("User-Agent", "RaceGames Updater");
			// Any failure, including a reply that is not a JSON array, ends in the warning below,
			// and the player is sent nothing.
			JSONArray bestanden = (JSONArray) JSONValue.parse(new InputStreamReader(verbinding.getInputStream(), "UTF-8"));
			if(!bestanden.isEmpty()) {
				// The last entry of the list is taken as the newest file.
				JSONObject nieuwste = (JSONObject) bestanden.get(bestanden.size() - 1);
				speler.sendMessage(ChatColor.GOLD + "[RaceGames] " + ChatColor.YELLOW + "Newest file: " + ChatColor.AQUA + nieuwste.get("name"));
			}
		} catch (Exception e) {
			Bukkit.getLogger().warning("RaceGames update check failed: " + e);
		}
	}
}
