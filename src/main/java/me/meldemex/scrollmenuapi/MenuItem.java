/*
 * One entry in a ScrollMenu: a display name, an icon, an optional chat description, and the page
 * and slot it landed in. Each constructor adds the item to its menu, which places it on the last
 * page with room and returns that page index. MenuPage sets the slot during the same call.
 */
package me.meldemex.scrollmenuapi;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class MenuItem {
	private ScrollMenu menu;
	private String name;
	private int slot;
	private MaterialData icon;
	private String description;
	private int page;
	public MenuItem(ScrollMenu menu) {
		this.menu = menu;
		this.name = "No name assigned";
		this.icon = new MaterialData(Material.PAPER);
		// Must come after name and icon are set, since the menu stores this object as soon as it
		// is added.
		page = menu.addItem(this);
	}
	public MenuItem(ScrollMenu menu, MaterialData m) {
		this.menu = menu;
		this.name = "No name assigned";
		this.icon = m;
		page = menu.addItem(this);
	}
	public MenuItem(ScrollMenu menu, MaterialData m, String name) {
		this.menu = menu;
		this.name = name;
		this.icon = m;
		page = menu.addItem(this);
	}
	
	public MaterialData getIcon() {
		return icon;
	}
	public ScrollMenu getMenu() {
		return menu;
	}
	
	public String name() {
		return name;
	}
	public int getSlot() {
		return slot;
	}
	public String getDescription() {
		return description;
	}
	public void addDescription(String s) {
		description = s;
	}
	public ItemStack getItemStack() {
		// Builds a new stack of one on each call, using the icon's type and data value and the
		// name as the display name.
		ItemStack item = new ItemStack(getIcon().getItemType(), 1, getIcon().getData());
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name());
		item.setItemMeta(meta);
		return item;
	}
	public void setSlot(int i) {
		this.slot = i;
	}
	public int getPage() {
		return page;
	}
}
