/*
 * Bukkit listener that turns hotbar input into menu actions and blocks other inventory and world
 * changes while a player views a menu. Each handler first asks whether any menu in the shared
 * MenuManager lists the player, and if not the event passes untouched. Scrolling across the hotbar
 * edge pages through the menu, right-click in air shows the held item's description, and
 * left-click in air fires a MenuClickEvent for other listeners. Death and quit close the menu
 * through MenuManager, which puts the saved inventory back.
 */
package me.meldemex.scrollmenuapi;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

public class EventManager implements Listener{

	private MenuManager menuManager;

	public EventManager(MenuManager menuManager) {
		this.menuManager = menuManager;
	}

	/**
	 * Hotbar slots run 0 to 8, so wrapping from 0 to 8 goes to the previous page and from 8 to 0
	 * goes to the next. Other moves only change the held slot within the page. This handler does
	 * not cancel the event, so the selection change itself still happens.
	 */
	@EventHandler
	public void slotChange(PlayerItemHeldEvent event) {
		Player player = event.getPlayer();
		if(event.getNewSlot() > 8) {
			return;
		}
		if(!isViewer(player)) {
			return;
		}
		ScrollMenu menu = getMenu(player);
		if(event.getPreviousSlot() == 0) {
			if(event.getNewSlot() == 8) {
				menu.lastPage(player);
			}
		}
		if(event.getPreviousSlot() == 8) {
			if(event.getNewSlot() == 0) {
				menu.nextPage(player);
			}
		}
	}
	
	@EventHandler
	public void showDesc(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		if(!isViewer(player)) {
			return;
		}
		// Cancelled before the action check, so any interaction by a viewer is blocked, not only
		// clicks in air.
		event.setCancelled(true);
		if(!event.getAction().equals(Action.RIGHT_CLICK_AIR)) {
			return;
		}
		ScrollMenu menu = getMenu(player);
		if(player.getItemInHand().getType().equals(Material.AIR)) {
			return;
		}
		MenuPage page = menu.getPage(menu.getViewer(player).getPageNumber());
		// The held slot doubles as the index into the page's item list, since MenuPage gives out
		// slots 0 to 8 in insertion order.
		MenuItem item = page.getItem(player.getInventory().getHeldItemSlot());
		if(item.getDescription() != null) {
			player.sendMessage(item.getDescription());
		}
	}
	@EventHandler
	public void excCmd(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		if(!isViewer(player)) {
			return;
		}
		event.setCancelled(true);
		if(!event.getAction().equals(Action.LEFT_CLICK_AIR)) {
			return;
		}
		ScrollMenu menu = getMenu(player);
		if(player.getItemInHand().getType().equals(Material.AIR)) {
			return;
		}
		MenuPage page = menu.getPage(menu.getViewer(player).getPageNumber());
		MenuItem item = page.getItem(player.getInventory().getHeldItemSlot());
		// Other plugins react to the click by listening for MenuClickEvent, and cancelling it also
		// cancels this interact event.
		Bukkit.getServer().getPluginManager().callEvent(new MenuClickEvent(menu, player, event, item));
	}
	
	/**
	 * Dying or quitting closes the menu and gives back the saved inventory. On death the saved
	 * items, not the menu items, are dropped.
	 */
	@EventHandler
	public void death(PlayerDeathEvent event) {
		ItemStack[] saved = menuManager.invs.get(event.getEntity().getName());
		// The drops are replaced only when the game would drop them, and a null entry is an empty
		// slot.
		if(saved != null && isViewer(event.getEntity()) && !event.getKeepInventory()) {
			event.getDrops().clear();
			for(ItemStack item : saved) {
				if(item != null) {
					event.getDrops().add(item);
				}
			}
		}
		// Runs whether or not the drops were replaced, and closeMenu returns false without changes
		// for a player with no saved inventory.
		menuManager.closeMenu(event.getEntity());
	}
	
	@EventHandler
	public void log(PlayerQuitEvent event) {
		menuManager.closeMenu(event.getPlayer());
	}
	
	@EventHandler
	public void drop(PlayerDropItemEvent event) {
		Player player = event.getPlayer();
		if(!isViewer(player)) {
			return;
		}
		event.setCancelled(true);
	}
	
	@EventHandler
	public void pick(PlayerPickupItemEvent event) {
		Player player = event.getPlayer();
		if(!isViewer(player)) {
			return;
		}
		event.setCancelled(true);
	}
	
	@EventHandler
	public void inv(InventoryClickEvent event) {
		Player player = (Player)event.getWhoClicked();
		if(!isViewer(player)) {
			return;
		}
		event.setCancelled(true);
	}
	
	@EventHandler
	public void onPlace(BlockPlaceEvent event) {
		Player player = event.getPlayer();
		if(!isViewer(player)) {
			return;
		}
		event.setCancelled(true);
	}
	
	@EventHandler
	public void blockBreak(BlockBreakEvent event) {
		Player player = event.getPlayer();
		if(!isViewer(player)) {
			return;
		}
		event.setCancelled(true);
	}
	
	/**
	 * True when any managed menu lists the player by name.
	 */
	private boolean isViewer(Player player) {
		for(int i=0;i<menuManager.menus.size();i++) {
			if(menuManager.menus.get(i).isViewer(player)) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Returns the first menu listing the player, or null if none does.
	 */
	private ScrollMenu getMenu(Player player) {
		for(int i=0;i<menuManager.menus.size();i++) {
			if(menuManager.menus.get(i).isViewer(player)) {
				return menuManager.get(player);
			}
		}
		return null;
	}
}
