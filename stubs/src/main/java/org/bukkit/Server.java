// Stand-in server and plugin manager; main plays clicks from standard input.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final List<Listener> listeners = new ArrayList<>();
	private final Map<String, Player> players = new HashMap<>();

	/**
	 * Returns the server itself, where Bukkit hands out a separate PluginManager.
	 */
	public Server getPluginManager() { return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	// Hands the click "player permissions item action x y z" to the @EventHandler methods.
	public PlayerInteractEvent click(String line) throws Exception {
		String[] w = line.split(" ");
		Player player = players.computeIfAbsent(w[0], Player::new);
		player.permissions = List.of(w[1].split(","));
		player.item = new ItemStack(Material.valueOf(w[2]));
		player.target = new Block(new World("world"), Integer.parseInt(w[4]), Integer.parseInt(w[5]), Integer.parseInt(w[6]));
		PlayerInteractEvent event = new PlayerInteractEvent(player, Action.valueOf(w[3]));
		// Every public @EventHandler method gets each click whatever its parameter type, unlike
		// Bukkit, which matches a handler to the event type it declares.
		for (Listener listener : listeners)
			for (Method m : listener.getClass().getMethods())
				if (m.isAnnotationPresent(EventHandler.class))
					m.invoke(listener, event);
		return event;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		List<JavaPlugin> plugins = new ArrayList<>();
		for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))) {
			ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
			Map<String, String> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
			JavaPlugin plugin = (JavaPlugin) loader.loadClass(yml.get("main")).getConstructor().newInstance();
			plugin.server = server;
			plugin.dataFolder = new File("plugins", yml.get("name"));
			plugin.onEnable();
			plugins.add(plugin);
		}
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine())
			if (server.click(in.nextLine()).isCancelled())
				System.out.println("(click cancelled)");
		for (JavaPlugin plugin : plugins)
			plugin.onDisable();
	}
}
