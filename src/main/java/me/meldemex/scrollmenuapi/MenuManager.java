/*
 * Registry of named menus plus the saved inventories of players who are viewing one. An entry in
 * invs, keyed by player name, marks a player as being in a menu. Opening saves and clears the
 * inventory, and closing restores it and removes the entry. EventManager and ScrollMenuAPI read
 * both collections directly.
 */
package me.meldemex.scrollmenuapi;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class MenuManager {
	protected ArrayList<ScrollMenu> menus = new ArrayList<ScrollMenu>();
	protected HashMap<String, ItemStack[]> invs = new HashMap<String, ItemStack[]>();
	/**
	 * Menu names are unique ignoring case, and a duplicate is reported on the console without
	 * making a menu.
	 */
	public void addMenu(String s) {
		if(exists(s)) {
			System.out.println("ScrollMenuAPI: Could not create menu '" + s + "' MENU ALREADY EXISTS!");
		} else {
			ScrollMenu menu = new ScrollMenu(s);
			menus.add(menu);
		}
	}
	public boolean exists(String s) {
		for(int i=0;i<menus.size();i++) {
			if(menus.get(i).getMenuName().equalsIgnoreCase(s)) {
				return true;
			}
		}
		return false;
	}
	public ScrollMenu get(String s) {
		for(int i=0;i<menus.size();i++) {
			if(menus.get(i).getMenuName().equalsIgnoreCase(s)) {
				return menus.get(i);
			}
		}
		return null;
	}
	/**
	 * Returns the first menu listing the player, or null.
	 */
	public ScrollMenu get(Player player) {
		for(int i=0;i<menus.size();i++) {
			if(menus.get(i).isViewer(player)) {
				return menus.get(i);
			}
		}
		return null;
	}
	/**
	 * When switching from one menu to another, the inventory is not saved again, so the first
	 * saved contents stay. Returns false if the menu has no items, or if an entry exists but no
	 * menu lists the player.
	 */
	public boolean openMenu(ScrollMenu menu, Player player) {
		if(menu.getPages().isEmpty()) {
			return false;
		}
		if(invs.containsKey(player.getName())) {
			for(ScrollMenu m : menus) {
				if(m.isViewer(player)) {
					m.closeMenu(player);
					menu.openMenu(player);
					return true;
				}
			}
			return false;
		} else {
			// Saved before the clear so the contents can be put back when the menu closes.
			invs.put(player.getName(), player.getInventory().getContents());
			player.getInventory().clear();
			menu.openMenu(player);
			return true;
		}
	}
	public boolean closeMenu(Player player) {
		if(invs.containsKey(player.getName())) {
			for(ScrollMenu m : menus) {
				if(m.isViewer(player)) {
					m.closeMenu(player);
					restoreInv(player);
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
		
	}
	/**
	 * Unlike closeMenu, this restores without removing the entry, so the caller can keep iterating
	 * over the keys of invs. onDisable clears the map afterwards.
	 */
	public void closeOnDisable(Player player) {
		if(invs.containsKey(player.getName())) {
			for(ScrollMenu m : menus) {
				if(m.isViewer(player)) {
					m.closeMenu(player);
					restore(player);
				}
			}
			return;
		} else {
			return;
		}
		
	}
	protected void restore(Player player) {
		player.getInventory().setContents(invs.get(player.getName()));
	}
	public void restoreInv(Player player) {
		player.getInventory().setContents(invs.get(player.getName()));
		invs.remove(player.getName());
	}
}
