// Stand-in.
package org.bukkit;

import java.util.logging.Logger;

/**
 * Logger comes from the JDK by name, not from a running server, unlike Bukkit.
 */
public class Bukkit {

	public static Logger getLogger() { return Logger.getLogger("Server"); }
}
