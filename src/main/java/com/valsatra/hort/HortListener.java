/*
 * Maps clicks with two configured tools to actions: the mark tool records the targeted block's
 * location as position one or two in the shared HortPlayerManager, and the port tool teleports the
 * player just above a recorded position. Each tool requires its permission unless the config
 * disables that check.
 */
package com.valsatra.hort;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class HortListener implements Listener {
	
	HortPlayerManager h;
	FileConfiguration c;
	Material markMaterial, portMaterial;
	
	/**
	 * Tool materials are resolved once here; equal names, or a name that is not a Material
	 * constant, make both fall back to STICK and BLAZE_ROD.
	 */
	public HortListener(HortPlayerManager hortPlayerManager) {
		h = hortPlayerManager;
		c = HortConfig.config();
		String configMark, configPort;
		configMark = c.getString("mark-default-tool");
		configPort = c.getString("port-default-tool");
		if (configMark.equals(configPort)) {
			Hort.l.info("[Hort] You cannot use the same tool to mark as to port, falling back to default stick and blaze rod");
			markMaterial = Material.STICK;
			portMaterial = Material.BLAZE_ROD;
		} else {
			try {
				markMaterial = Material.valueOf(configMark); 
				portMaterial = Material.valueOf(configPort);
			} catch (IllegalArgumentException ex) {
				markMaterial = Material.STICK;
				portMaterial = Material.BLAZE_ROD;
			}
		}
	}
	
	@EventHandler
	public void onPlayerInteractEvent(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// A mark-tool action returns early, so the port branch only runs when marking did not
		// happen.
		if (!c.getBoolean("mark-require-perm") || p.hasPermission("hort.mark")) {
			if (p.getItemInHand().getType() == markMaterial) {
				executeMark(e, p);
				return;
			}
		} 
		if (!c.getBoolean("port-require-perm") || p.hasPermission("hort.port")) {
			if (p.getItemInHand().getType() == portMaterial) {
				executePort(e, p);
			}
		} 
	}

	public void executePort(PlayerInteractEvent e, Player p) {
		Location l = null;
		// Right click uses position two and left click position one; a left click on a block is
		// also cancelled so the block is not mined.
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			l = h.retrieve(p, true);
		} else if (e.getAction() == Action.LEFT_CLICK_AIR) {
			l = h.retrieve(p, false);
		} else if (e.getAction() == Action.LEFT_CLICK_BLOCK) {
			e.setCancelled(true);
			l = h.retrieve(p, false);
		}
		if (l == null) {
			p.sendMessage("You must set that position before attempting to teleport.");
		} else {
			double y = l.getY();
			// Adds one so the player lands above the block, then restores y because retrieve
			// returns the stored Location itself, which would otherwise rise with each port.
			l.setY(y+1);
			l.getChunk();
			p.teleport(l);
			l.setY(y);
		}
	}
	
	public void executeMark(PlayerInteractEvent e, Player p) {
		Location l = p.getTargetBlock(null, 1024).getLocation();
		String ls = l.getWorld().getName()+"; " +
				l.getX() + ", " +
				l.getY() + ", " +
				l.getZ();
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			h.inform(p, l, true);
			p.sendMessage("Second Position: "+ls);
		} else if (e.getAction() == Action.LEFT_CLICK_AIR) {
			h.inform(p, l, false);
			p.sendMessage("First Position: "+ls);
		} else if (e.getAction() == Action.LEFT_CLICK_BLOCK) {
			e.setCancelled(true);
			h.inform(p, l, false);
			p.sendMessage("First Position: "+ls);
		}
	}
	
}
