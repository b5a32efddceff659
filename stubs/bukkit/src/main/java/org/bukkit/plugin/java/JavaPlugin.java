// Stand-in for the Bukkit API (see README): only the members that RaceGames calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private Map<String, Object> description;
	private ClassLoader loader;
	private FileConfiguration config;

	/** Creates the main class that plugin.yml names, from the class loader that holds that file. */
	public static JavaPlugin load(ClassLoader loader) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.description = description;
		plugin.loader = loader;
		return plugin;
	}

	public String getName() { return (String) description.get("name"); }

	public Object getVersion() { return description.get("version"); }

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

	/** Runs a command of plugin.yml, by name or alias; false when none matches. */
	@SuppressWarnings("unchecked")
	public boolean dispatch(CommandSender sender, String label, String[] args) {
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Collections.emptyMap());
		for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
			Object aliases = command.getValue().getOrDefault("aliases", Collections.emptyList());
			if (command.getKey().equalsIgnoreCase(label) || ((List<?>) aliases).contains(label.toLowerCase())) {
				// No permission key of plugin.yml is checked before onCommand here, unlike Bukkit,
				// which refuses senders who lack it.
				if (!onCommand(sender, new Command(command.getKey()), label, args)) {
					// A command with no usage sends the text null here, while Bukkit sends nothing
					// for an empty usage and splits a usage into lines.
					sender.sendMessage(String.valueOf(command.getValue().get("usage")).replace("<command>", label));
				}
				return true;
			}
		}
		return false;
	}

	public Server getServer() { return Bukkit.getServer(); }

	public File getDataFolder() { return new File("plugins", getName()); }

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	/**
	 * Only the data-folder file is read here, while Bukkit also takes the jar's config.yml as
	 * defaults for missing keys.
	 */
	public void reloadConfig() { config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml")); }

	public void saveConfig() {
		try {
			getConfig().save(new File(getDataFolder(), "config.yml"));
		} catch (IOException e) {
			Bukkit.getLogger().severe("Could not save config.yml: " + e);
		}
	}

	/** Writes the config.yml of the plug-in's jar to its data folder, unless one is there. */
	public void saveDefaultConfig() {
		File file = new File(getDataFolder(), "config.yml");
		if (file.exists()) return;
		try {
			file.getParentFile().mkdirs();
			Files.copy(loader.getResourceAsStream("config.yml"), file.toPath());
		} catch (IOException e) {
			Bukkit.getLogger().severe("Could not save config.yml: " + e);
		}
	}
}
