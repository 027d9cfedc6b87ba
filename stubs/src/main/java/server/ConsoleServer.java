// Minecraft server stand-in.
package server;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Server, PluginManager, CommandSender {
	private final Map<String, Player> online = new HashMap<>();
	private final Set<String> banned = new HashSet<>(), ops = new HashSet<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<String, Object> commands;
	private final JavaPlugin plugin;

	public ConsoleServer() throws Exception {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Object>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.setServer(this);
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) server.run(in.nextLine());
	}

	public void run(String line) throws Exception {
		String[] words = line.trim().split(" +");
		if(words[0].equals("join")) join(words[1]);
		else if(words[0].equals("op")) ops.add(words[1]);
		else {
			CommandSender sender = words[0].equals("console") ? this : online.get(words[0]);
			String label = words[1].substring(1);
			// The boolean from onCommand is ignored; Bukkit would send the command's usage text
			// when it returns false.
			if(commands.containsKey(label)) plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 2, words.length));
		}
	}

	private void join(String name) throws Exception {
		PlayerLoginEvent event = new PlayerLoginEvent(new ConsolePlayer(name));
		for(Listener listener : listeners)
			for(Method method : listener.getClass().getMethods())
				if(method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
		if(event.getKickMessage() == null) online.put(name, event.getPlayer());
		else System.out.println(name + " refused: " + event.getKickMessage());
	}

	public PluginManager getPluginManager() {
		return this;
	}
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
	public Player getPlayer(String name) {
		return online.get(name);
	}
	public OfflinePlayer getOfflinePlayer(String name) {
		return new ConsolePlayer(name);
	}
	public boolean hasPermission(String permission) {
		return true;
	}
	public void sendMessage(String message) {
		System.out.println("[console] " + message);
	}

	private class ConsolePlayer implements Player {
		private final String name;

		ConsolePlayer(String name) {
			this.name = name;
		}
		public String getName() {
			return name;
		}
		public boolean isBanned() {
			return banned.contains(name);
		}
		public void setBanned(boolean ban) {
			if(ban) banned.add(name);
			else banned.remove(name);
		}
		public boolean hasPermission(String permission) {
			return ops.contains(name);
		}
		public void sendMessage(String message) {
			System.out.println("[" + name + "] " + message);
		}
		public void kickPlayer(String message) {
			online.remove(name);
			System.out.println(name + " kicked: " + message);
		}
	}
}
