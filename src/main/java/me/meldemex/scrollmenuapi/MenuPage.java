/*
 * A page of at most nine menu items, one per hotbar slot, where an item's slot is its index in the
 * list.
 */
package me.meldemex.scrollmenuapi;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class MenuPage {
	protected ArrayList<MenuItem> items = new ArrayList<MenuItem>();
	private int page;
	public MenuPage(int p) {
		page = p;
	}
	public int getOpenSlot() {
		return items.size();
	}
	public boolean addItem(MenuItem item) {
		// Full once nine items, in slots 0 to 8, are held, and ScrollMenu then starts a new page.
		if(items.size()>8) {
			return false;
		}
		item.setSlot(getOpenSlot());
		items.add(item);
		return true;	
	}
	public int getPageNumber() {
		return page;
	}
	/**
	 * The inventory is cleared at once. Each item is placed by its own task 20 ticks later, if the
	 * player still views this page then.
	 */
	public void openPage(final Player player) {
		player.getInventory().clear();
		for(final MenuItem item : items) {
			ScrollMenuAPI.getInstance().getServer().getScheduler().scheduleSyncDelayedTask(ScrollMenuAPI.getInstance(),
					  
		            new Runnable() {
		 
		                @Override
		                public void run() {
		                	Viewer viewer = item.getMenu().getViewer(player);
		                	// Skips placing if the player closed the menu or moved to another page
		                	// during the delay.
		                	if(viewer != null && viewer.getPageNumber() == page) {
		                		player.getInventory().setItem(item.getSlot(), item.getItemStack());
		                	}
		                }
		 		        
		        }, 20);
		}
	}
	/**
	 * The index is the slot, and an index past the items held throws IndexOutOfBoundsException.
	 */
	public MenuItem getItem(int i) {
		return items.get(i);
	}
}
