// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * Declares only three of the many methods of Bukkit's Server interface.
 */
public interface Server {
	PluginManager getPluginManager();
	Player getPlayer(String name);
	OfflinePlayer getOfflinePlayer(String name);
}
