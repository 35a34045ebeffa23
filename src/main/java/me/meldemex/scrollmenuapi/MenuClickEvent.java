/*
 * Custom cancellable Bukkit event, fired by EventManager when a menu viewer left-clicks air while
 * holding a menu item. It carries the menu, the player, the wrapped interact event and the item,
 * and it copies the page and slot from the item when built.
 */
package me.meldemex.scrollmenuapi;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerInteractEvent;

public class MenuClickEvent extends Event implements Cancellable{
	/**
	 * Bukkit finds listeners through the static getHandlerList, so one list is shared by all
	 * instances.
	 */
	private static final HandlerList handlers = new HandlerList();
	private ScrollMenu menu;
	private int slot;
	private int page;
	private Player player;
	private boolean cancelled;
	private PlayerInteractEvent event;
	private MenuItem item;
	
	public MenuClickEvent(ScrollMenu menu, Player player, PlayerInteractEvent event, MenuItem item) {
		this.menu = menu;
		this.player = player;
		this.event = event;
		this.item = item;
		this.page = item.getPage();
		this.slot = item.getSlot();
	}
	@Override
    public boolean isCancelled() {
        return cancelled;
    }
 
    @Override
    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
        // Only cancelling is forwarded, so setting false leaves the wrapped interact event as it
        // was.
        if (cancelled) {
                this.event.setCancelled(true);
        }
    }
    @Override
    public HandlerList getHandlers() {
        return handlers;
    }
 
    public static HandlerList getHandlerList() {
        return handlers;
    }
    
    public ScrollMenu getMenu(){
    	return menu;
    }
    public int getSlot() {
    	return slot;
    }
    public int getPage() {
    	return page;
    }
    public Player getPlayer() {
    	return player;
    }
}
