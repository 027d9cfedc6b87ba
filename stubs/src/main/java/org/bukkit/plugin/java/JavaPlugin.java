// Bukkit API stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.*;

/**
 * onEnable and onCommand are abstract here, while Bukkit's JavaPlugin gives both default bodies
 * and sets its server internally, not through a public setServer.
 */
public abstract class JavaPlugin {
	private Server server;

	public final void setServer(Server server) {
		this.server = server;
	}
	public Server getServer() {
		return server;
	}
	public abstract void onEnable();
	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
