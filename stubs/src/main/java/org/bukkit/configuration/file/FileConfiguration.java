// Stand-in: YAML by SnakeYAML; options() is the configuration itself.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> values = new HashMap<>(), defaults = new HashMap<>();
	private String header;
	private boolean copyHeader, copyDefaults;

	FileConfiguration(File file) {
		try (Reader reader = new FileReader(file)) {
			Map<String, Object> read = new Yaml().load(reader);
			if (read != null)
				values.putAll(read);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public FileConfiguration options() { return this; }
	public void header(String header) { this.header = header; }
	public void copyHeader(boolean copyHeader) { this.copyHeader = copyHeader; }
	public void copyDefaults(boolean copyDefaults) { this.copyDefaults = copyDefaults; }
	public void addDefaults(Map<String, Object> d) { defaults.putAll(d); }
	/**
	 * A missing key with no default gives the text "null" here, where Bukkit returns null.
	 */
	public String getString(String key) { return String.valueOf(values.getOrDefault(key, defaults.get(key))); }
	public boolean getBoolean(String key) { return Boolean.TRUE.equals(values.getOrDefault(key, defaults.get(key))); }

	public void save(File file) throws IOException {
		if (copyDefaults)
			defaults.forEach(values::putIfAbsent);
		String text = copyHeader ? "# " + header.replace("\n", "\n# ") + "\n" : "";
		Files.writeString(file.toPath(), text + new Yaml().dumpAsMap(values));
	}
}
