/*
 * Holds the YAML configuration in static state: loadConfig creates the file if absent, loads it,
 * merges in default values and writes it back, after which config() returns the shared object.
 * loadConfig must be called first, since save and config otherwise see null fields.
 */
package com.valsatra.hort;

import java.io.File;
import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class HortConfig {

	private static File configFile;
	private static FileConfiguration config;
	private static Hort h;
	
	/**
	 * Keys missing from the file get these values, while keys already set in the file keep their
	 * own.
	 */
	private static HashMap<String,Object> defaults() {
		HashMap<String,Object> d = new HashMap<String,Object>();
		d.put("mark-require-perm", true);
		d.put("port-require-perm", true);
		d.put("mark-default-tool", "STICK");
		d.put("port-default-tool", "BLAZE_ROD");
		return d;
	}

	static void loadConfig(Hort _h) {
		h = _h;
		configFile = new File(h.getDataFolder().getPath()+"/config.yml");
		try {
			h.getDataFolder().mkdir();
			if (configFile.createNewFile())
				Hort.l.info("[Hort] Created new configuration file");
		} catch (Exception e) {
			e.printStackTrace();
		}    
		config = YamlConfiguration.loadConfiguration(configFile);

		config.options().header("//players that are able to use mark/port will not be able\n" +
								"//to mine blocks with tool used for the marking or porting");
		config.options().copyHeader(true);

		config.addDefaults(defaults());
		config.options().copyDefaults(true);

		// Saving writes the header and any missing defaults into the file.
		save();
	}

	public static void save() {
		try {
			config.save(configFile);
		} catch(Exception e) {
			Hort.l.info("[Hort] Failed to save configuration!");
			e.printStackTrace();
		}
	}

	public static FileConfiguration config() {
		return config;
	}
}
