/*
 * Stores each player's two marked locations in an array, slot 0 for the first position and slot 1
 * for the second.
 */
package com.valsatra.hort;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class HortPlayerManager {
	
	HashMap<Player,Location[]> h;
	
	public HortPlayerManager() {
		h = new HashMap<Player,Location[]>();
	}
	
	public void inform(Player player, Location l, boolean position) {
		if (!h.containsKey(player))
			h.put(player, new Location[2]);
		if (!position)
			h.get(player)[0] = l;
		else
			h.get(player)[1] = l;
	}
	
	/**
	 * Returns null for a player never informed, or for an unset slot in an existing entry.
	 */
	public Location retrieve(Player player, boolean position) {
		if (h.containsKey(player))
			if (position)
				return h.get(player)[1];
			else 
				return h.get(player)[0];
		else
			return null;
	}

}
