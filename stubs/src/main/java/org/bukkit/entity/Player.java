// Stand-in; the server sets the public fields.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class Player {

	private final String name;
	public List<String> permissions;
	public ItemStack item;
	public Block target;
	public String location;
	public String message;

	public Player(String name) { this.name = name; }
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public ItemStack getItemInHand() { return item; }
	/**
	 * Both arguments are ignored, while Bukkit traces the line of sight up to the given distance.
	 */
	public Block getTargetBlock(Set<Material> transparent, int distance) { return target; }

	public void sendMessage(String message) {
		this.message = message;
		System.out.println("[" + name + "] " + message);
	}

	public void teleport(Location l) {
		location = l.getX() + ", " + l.getY() + ", " + l.getZ();
		System.out.println(name + " went to " + location);
	}
}
