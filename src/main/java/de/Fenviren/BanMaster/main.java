/*
 * Handles the ban, unban and kick commands and blocks banned players at login. onEnable registers
 * the plugin as its own listener so onLogin receives login events. onCommand picks a branch by
 * command name, checks that branch's permission, then acts on the player named in the first
 * argument. Ban and onLogin share state only through the server's ban flag, which ban sets and
 * onLogin reads.
 */
package de.Fenviren.BanMaster;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener{

	
	/**
	 * Put in front of every message; the § sequences are Minecraft formatting codes.
	 */
	String prefix = "§c[§4BanSystem§c] ";
	
	
	public void onEnable() {
		
		// Without this registration onLogin would never be called.
		getServer().getPluginManager().registerEvents(this, this);
		
		
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		CommandSender p = sender;
		
		
		if(cmd.getName().equalsIgnoreCase("Ban")) {
			// A sender without the permission gets no message, and the branch still returns true,
			// so Bukkit prints no usage text.
			if(p.hasPermission("Ban-Master.Ban")) {
				if(args.length >= 2) {
					
					String player = args[0];
					String reason = "";
				
					
					// Joins the words after the name, each followed by a space: args Steve,
					// hacking, spawn give the reason "hacking spawn ".
					for(int i = 1; i < args.length; i++) {
						
						reason = reason+args[i]+" ";
						
						
					}
					// Finds online players only; an offline or unknown name yields null, and the
					// command stops with a notice.
					Player p2 = this.getServer().getPlayer(player);
					if(p2 == null) {p.sendMessage(prefix+player+" ist offline!"); return true;}
					
					p2.setBanned(true);
					p2.kickPlayer(prefix+"Du wurdest Gesperrt!\n"+"\n"+"§3Grund: §e"+reason+"\n"+"\n"+"§3Verbleibende Zeit: §4Permanent \n"+"\n"+"§3Du kannst Im Forum ein Entbannungsantrag stellen!");
				
				
					p.sendMessage(prefix+"Du hast "+p2.getName()+" Gesperrt!");
					
					
					
				}else if(args.length == 1) {
					
					String player = args[0];
					
					
					Player p2 = this.getServer().getPlayer(player);
					if(p2 == null) {p.sendMessage(prefix+player+" ist offline!"); return true;}
					
					p2.setBanned(true);
					p2.kickPlayer(prefix+"Du wurdest Gesperrt!\n"+"\n"+"§3Grund: §e"+"unbekannter grund"+"\n"+"\n"+"§3Verbleibende Zeit: §4Permanent \n"+"\n"+"§3Du kannst Im Forum ein Entbannungsantrag stellen!");
				
				
					p.sendMessage(prefix+"Du hast "+p2.getName()+" Gesperrt!");
					
					
					
				}else {
					
					sender.sendMessage(prefix+"/ban (Spieler) (grund)");
					
					
				}
				
			}
			return true;
		}else if(cmd.getName().equalsIgnoreCase("unban")) {
			if(p.hasPermission("Ban-Master.unban")) {
				if(args.length == 1) {
					
					String player = args[0];
					
					
					// Offline lookup, so a player can be unbanned while away from the server.
					OfflinePlayer p2 = this.getServer().getOfflinePlayer(player);
					
					if(p2.isBanned()) {
						p2.setBanned(false);
						p.sendMessage(prefix+"Du hast "+p2.getName()+" entsperrt!");
					}else {
						p.sendMessage(prefix+p2.getName()+" ist nicht Gesperrt");
					}
					
				}else {
					
					sender.sendMessage(prefix+"/unban (Spieler)");
					
					
				}
				
			}
			return true;
		}else if(cmd.getName().equalsIgnoreCase("kick")) {
			if(p.hasPermission("Ban-Master.kick")) {
				if(args.length >= 2) {
					
					String player = args[0];
					String reason = "";
				
					
					for(int i = 1; i < args.length; i++) {
						
						reason = reason+args[i]+" ";
						
						
					}
					
					Player p2 = this.getServer().getPlayer(player);
					if(p2 == null) {p.sendMessage(prefix+player+" ist offline!"); return true;}
					
					p2.kickPlayer(prefix+"Du wurdest gekickt!\n"+"\n"+"§3Grund: §e"+reason+"\n"+"\n"+"\n"+"§3Du kannst wieder rauf!");
					
					p.sendMessage(prefix+"Du hast "+p2.getName()+" gekickt!");
					
					
				}else if(args.length == 1) {
					
					String player = args[0];
					
					
					Player p2 = this.getServer().getPlayer(player);
					if(p2 == null) {p.sendMessage(prefix+player+" ist offline!"); return true;}
					
					p2.kickPlayer(prefix+"Du wurdest gekickt!\n"+"\n"+"§3Grund: §e"+"unbekannter grund"+"\n"+"\n"+"\n"+"§3Du kannst Wieder Rauf!");
				
					p.sendMessage(prefix+"Du hast "+p2.getName()+" gekickt!");
 
					
					
				}else {
					
					sender.sendMessage(prefix+"/kick (Spieler) (grund)");
					
				}
				
			}
			return true;
		}
		
		// Returning false for any other command lets Bukkit show that command's usage text.
		return false;
	}
	@EventHandler
	public void onLogin(PlayerLoginEvent e) {
		
		Player p = e.getPlayer();
		
		if(p.isBanned()) {
			// The reason given at ban time is not kept anywhere, so the reason line here is left
			// blank.
			e.disallow(PlayerLoginEvent.Result.KICK_BANNED, prefix+"Du wurdest Gesperrt!\n"+"\n"+"§3Grund: §e"+"\n"+"\n"+"§3Verbleibende Zeit: §4Permanent \n"+"\n"+"§3Du kannst Im Forum ein Entbannungsantrag stellen!");
		}
		
	}
	
	
}
