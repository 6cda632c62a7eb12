/*
 * Saves the default config, then one HarvesterHoe object both listens for events and handles the
 * harvesterhoe command.
 */
package me.LorbeRix.HarvesterHoe;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public void onEnable(){
		saveDefaultConfig();
		HarvesterHoe harvesterHoe = new HarvesterHoe(this);
		getServer().getPluginManager().registerEvents(harvesterHoe, this);
		getCommand("harvesterhoe").setExecutor(harvesterHoe);
	}
}
