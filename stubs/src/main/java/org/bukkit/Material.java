// Stand-in.
package org.bukkit;

/**
 * Only four constants, where Bukkit's Material has many more.
 */
public enum Material {
	STICK, BLAZE_ROD, FEATHER, BONE
}
