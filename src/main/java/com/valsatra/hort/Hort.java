/*
 * Starts the plugin: sets the shared logger, loads configuration, then registers an interact
 * listener with a new position store.
 */
package com.valsatra.hort;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class Hort extends JavaPlugin {
	
	static Logger l;
	
	@Override
	public void onEnable() {
		l = Bukkit.getLogger();
		// Must run before the listener is built, because its constructor reads the tool names from
		// config.
		HortConfig.loadConfig(this);
		getServer().getPluginManager().registerEvents(new HortListener(new HortPlayerManager()), this);
		l.info("[Hort] Successfully Starting");
	}
	
	@Override
	public void onDisable() {
		l.info("[Hort] Successfully Shutting Down");
	}
	
}
