// Stand-in; the server sets the public fields before onEnable.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;

public abstract class JavaPlugin {

	public Server server;
	public File dataFolder;

	public Server getServer() { return server; }
	public File getDataFolder() { return dataFolder; }

	public void onEnable() {}
	public void onDisable() {}
}
