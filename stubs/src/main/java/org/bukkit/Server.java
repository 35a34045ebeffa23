// Stand-in for the Bukkit server: keeps the online players, loads a plug-in from its plugin.yml and runs its events and tasks.
package org.bukkit;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Player> players = new HashMap<>();

	public Server() {
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public Player join(String name) {
		Player player = new Player(name);
		players.put(name, player);
		return player;
	}

	// Kills a player: his items are the drops, and his inventory is cleared after the event unless it keeps it. Returns what drops.
	public List<ItemStack> kill(Player player) {
		List<ItemStack> drops = new ArrayList<>();
		for(ItemStack item : player.getInventory().getContents()) {
			if(item != null) {
				drops.add(item);
			}
		}
		PlayerDeathEvent event = new PlayerDeathEvent(player, drops);
		pluginManager.callEvent(event);
		if(!event.getKeepInventory()) {
			player.getInventory().clear();
		}
		return event.getDrops();
	}

	// Reads plugin.yml from the classpath, creates the class named by main and enables it.
	public Plugin loadPlugin() throws Exception {
		Properties description = new Properties();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			description.load(in);
		}
		Plugin plugin = (Plugin) Class.forName(description.getProperty("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	public void disablePlugin(Plugin plugin) {
		plugin.onDisable();
	}
}
