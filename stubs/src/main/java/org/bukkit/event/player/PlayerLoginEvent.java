// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent {
	/**
	 * Only KICK_BANNED exists; Bukkit's enum also has ALLOWED and other kick results.
	 */
	public enum Result { KICK_BANNED }

	private final Player player;
	private String kickMessage;

	public PlayerLoginEvent(Player player) {
		this.player = player;
	}
	public Player getPlayer() {
		return player;
	}
	/**
	 * Ignores result and just stores the message, unlike Bukkit, which records both.
	 */
	public void disallow(Result result, String message) {
		kickMessage = message;
	}
	public String getKickMessage() {
		return kickMessage;
	}
}
