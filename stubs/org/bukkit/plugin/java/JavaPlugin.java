/** Stand-in for Bukkit's JavaPlugin. */
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private File configFile;
	private FileConfiguration config;

	public void onEnable() {}

	public void init(String dataFolder) { configFile = new File(dataFolder, "config.yml"); }
	public Server getServer() { return Bukkit.getServer(); }
	public Command getCommand(String name) { return getServer().getCommand(name); }

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		// A missing file throws here; Bukkit loads an empty config instead.
		try (Reader in = new FileReader(configFile)) {
			config = new FileConfiguration(new Yaml().load(in));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		configFile.getParentFile().mkdirs();
		if (!configFile.exists()) try {
			Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
