/*
 * Plugin entry point that sets up a MenuManager, its EventManager listener and one example menu,
 * and handles clicks on that menu. The static instance lets MenuPage reach the scheduler. On
 * disable, each player with a saved inventory gets it back before the map is cleared.
 */
package me.meldemex.scrollmenuapi;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;
import org.bukkit.plugin.java.JavaPlugin;

public class ScrollMenuAPI extends JavaPlugin implements Listener{
	private MenuManager menuManager;
	private static ScrollMenuAPI instance;
	@Override
	public void onEnable() {
		// Set first, since MenuPage.openPage schedules its tasks through getInstance.
		instance = this;
		menuManager = new MenuManager();
		EventManager eventManager = new EventManager(menuManager);
		menuManager.addMenu("ExampleMenu");
		MaterialData ice = new ItemStack(Material.ICE).getData();
		MaterialData apple = new ItemStack(Material.APPLE).getData();
		// Both items land on page 0 in creation order, at slots 0 and 1, which exampleClick relies
		// on.
		MenuItem ping = new MenuItem(menuManager.get("ExampleMenu"), ice, ChatColor.GREEN + "Ping");
		ping.addDescription(ChatColor.GREEN + "Guess what it does");
		MenuItem hunger = new MenuItem(menuManager.get("ExampleMenu"), apple, ChatColor.GREEN + "Replenish Hunger");
		hunger.addDescription(ChatColor.GREEN + "Restores hunger bar");
		getServer().getPluginManager().registerEvents(eventManager, this);
		getServer().getPluginManager().registerEvents(this, this);
	}
	/**
	 * Carries out the example items' actions: slot 0 of page 0 is "Ping", slot 1 "Replenish Hunger".
	 */
	@EventHandler
	public void exampleClick(MenuClickEvent event) {
		// Comparing by reference works because get returns the same stored menu object.
		if(event.getMenu() != menuManager.get("ExampleMenu") || event.getPage() != 0) {
			return;
		}
		if(event.getSlot() == 0) {
			event.getPlayer().sendMessage(ChatColor.GREEN + "Pong!");
		} else if(event.getSlot() == 1) {
			// 20 is a full hunger bar.
			event.getPlayer().setFoodLevel(20);
		}
	}
	@Override
	public void onDisable() {
		for(String s : menuManager.invs.keySet()) {
			menuManager.closeOnDisable(Bukkit.getPlayer(s));
		}
		menuManager.invs.clear();
	}
	public MenuManager getMenuManager() {
		return menuManager;
	}
	public static ScrollMenuAPI getInstance() {
		return instance;
	}
}
