// Stand-in.
package org.bukkit.configuration.file;

import java.io.File;

public class YamlConfiguration {

	/**
	 * Bukkit returns a YamlConfiguration here; this stub returns a plain FileConfiguration.
	 */
	public static FileConfiguration loadConfiguration(File file) { return new FileConfiguration(file); }
}
