package me.meldemex.scrollmenuapi;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The plug-in as the stand-in server loads it from plugin.yml, with a player acting through the server's events.
 */
class ScrollMenuAPITest {
	private Server server;
	private ScrollMenuAPI plugin;
	private MenuManager menuManager;
	private Player player;

	/**
	 * Runs before every test. Constructing a Server also replaces Bukkit's static server, so each
	 * test starts with a fresh scheduler, player map and listener list.
	 */
	@BeforeEach
	void start() throws Exception {
		server = new Server();
		// loadPlugin calls onEnable, which builds ExampleMenu and registers the listeners before
		// any test code runs.
		plugin = (ScrollMenuAPI) server.loadPlugin();
		menuManager = ScrollMenuAPI.getInstance().getMenuManager();
		player = server.join("Steve");
		// The stone in slot 0 is the marker that the restore assertions look for once a menu
		// closes.
		player.getInventory().setItem(0, new ItemStack(Material.STONE));
	}

	@Test
	void enableBuildsExampleMenuAndRegistersListeners() {
		assertSame(plugin, ScrollMenuAPI.getInstance());
		MenuPage page = menuManager.get("ExampleMenu").getPage(0);
		assertEquals(ChatColor.GREEN + "Ping", page.getItem(0).name());
		assertEquals(Material.ICE, page.getItem(0).getIcon().getItemType());
		assertEquals(ChatColor.GREEN + "Guess what it does", page.getItem(0).getDescription());
		assertEquals(ChatColor.GREEN + "Replenish Hunger", page.getItem(1).name());
		assertEquals(Material.APPLE, page.getItem(1).getIcon().getItemType());
		open("ExampleMenu");
		// A cancelled drop while viewing proves that the enable step registered the plug-in's
		// listeners.
		assertTrue(call(new PlayerDropItemEvent(player)).isCancelled());
	}

	@Test
	void menusAreBuiltThroughTheApi() {
		ScrollMenu shop = shopWithTenItems();
		assertTrue(menuManager.exists("shop"));
		// Created after the ten shop items, this item becomes the eleventh and lands on page 1,
		// slot 1. Without a name or icon it gets the text "No name assigned" and a paper icon.
		MenuItem plain = new MenuItem(shop);
		assertEquals("No name assigned", plain.name());
		assertEquals(Material.PAPER, plain.getIcon().getItemType());
		assertEquals("No name assigned", new MenuItem(shop, new MaterialData(Material.ICE)).name());
		// Items fill nine slots per page, so item 10 is the first on page 1: page 1, slot 0.
		MenuItem tenth = shop.getPage(1).getItem(0);
		assertEquals("Item 10", tenth.name());
		assertEquals(1, tenth.getPage());
		assertEquals(0, tenth.getSlot());
		assertEquals("Description 10", tenth.getDescription());
		assertSame(plain, shop.getPage(1).getItem(1));
	}

	@Test
	void openMenuSavesInventoryAndShowsPageZeroAfterTwentyTicks() {
		menuManager.addMenu("Shop");
		new MenuItem(menuManager.get("Shop"), new MaterialData(Material.ICE, (byte) 3), "Frost");
		assertTrue(menuManager.openMenu(menuManager.get("Shop"), player));
		// invs keeps the inventory under the player's name, and the live hotbar is emptied at
		// once.
		assertEquals(Material.STONE, menuManager.invs.get("Steve")[0].getType());
		assertNull(slot(0));
		// At tick 19 the hotbar is still empty. The delayed show runs on the 20th tick.
		server.getScheduler().tick(19);
		assertNull(slot(0));
		server.getScheduler().tick(1);
		assertEquals(Material.ICE, slot(0).getType());
		// The MaterialData value 3 is carried over into the stack's data.
		assertEquals(3, slot(0).getData().getData());
		assertEquals("Frost", slot(0).getItemMeta().getDisplayName());
		menuManager.closeMenu(player);
		menuManager.addMenu("Empty");
		// A menu with no items is refused. The inventory that closeMenu restored stays untouched.
		assertFalse(menuManager.openMenu(menuManager.get("Empty"), player));
		assertEquals(Material.STONE, slot(0).getType());
	}

	@Test
	void scrollingTurnsPages() {
		ScrollMenu shop = shopWithTenItems();
		menuManager.openMenu(shop, player);
		// Scrolling from slot 8 to slot 0 wraps forward to page 1. That page holds only item 10,
		// so slot 1 stays empty.
		scroll(8, 0);
		assertShows(shop, 1, 0, "Item 10");
		assertNull(slot(1));
		// Scrolling from slot 0 to slot 8 goes back to page 0, and the held slot 8 shows item 9.
		scroll(0, 8);
		assertShows(shop, 0, 8, "Item 9");
	}

	@Test
	void rightClickShowsTheHeldItemsDescription() {
		open("ExampleMenu");
		player.getInventory().setHeldItemSlot(1);
		// Slot 1 of ExampleMenu is Replenish Hunger. A right click sends only its description.
		call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
		assertEquals(List.of(ChatColor.GREEN + "Restores hunger bar"), player.getMessages());
	}

	@Test
	void leftClickFiresMenuClickEvent() {
		List<MenuClickEvent> clicks = new ArrayList<>();
		server.getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void click(MenuClickEvent event) {
				clicks.add(event);
				event.setCancelled(true);
			}
		}, plugin);
		open("ExampleMenu");
		player.getInventory().setHeldItemSlot(1);
		// A left click gives exactly one MenuClickEvent, carrying the menu, page 0, the held slot
		// 1 and the player. The interact event itself ends up cancelled.
		PlayerInteractEvent interact = call(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR));
		assertTrue(interact.isCancelled());
		assertEquals(1, clicks.size());
		assertSame(menuManager.get("ExampleMenu"), clicks.get(0).getMenu());
		assertEquals(0, clicks.get(0).getPage());
		assertEquals(1, clicks.get(0).getSlot());
		assertSame(player, clicks.get(0).getPlayer());
	}

	@Test
	void exampleItemsAct() {
		open("ExampleMenu");
		player.setFoodLevel(5);
		// The held slot defaults to 0, which is Ping. Ping answers in chat and leaves the food
		// level alone.
		call(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR));
		assertEquals(List.of(ChatColor.GREEN + "Pong!"), player.getMessages());
		assertEquals(5, player.getFoodLevel());
		player.getInventory().setHeldItemSlot(1);
		call(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR));
		// Replenish Hunger raises the food level from 5 to 20 and adds no chat message.
		assertEquals(20, player.getFoodLevel());
		assertEquals(1, player.getMessages().size());
	}

	@Test
	void viewersCanNotTouchAnything() {
		open("ExampleMenu");
		for(PlayerEvent event : actions()) {
			assertTrue(call(event).isCancelled(), event.getClass().getSimpleName());
		}
	}

	@Test
	void closeMenuGivesTheInventoryBack() {
		open("ExampleMenu");
		assertTrue(menuManager.closeMenu(player));
		assertInventoryBack();
		// Closing before the 20-tick show has run, then ticking past it, must still leave the real
		// inventory in place.
		menuManager.openMenu(menuManager.get("ExampleMenu"), player);
		menuManager.closeMenu(player);
		server.getScheduler().tick(20);
		assertInventoryBack();
	}

	@Test
	void deathAndQuitCloseTheMenu() {
		open("ExampleMenu");
		// kill gathers the drops from the menu's hotbar before it fires the death event. Getting
		// back one stone therefore means the plug-in's death handler swapped in the saved
		// inventory.
		List<ItemStack> drops = server.kill(player);
		assertEquals(1, drops.size());
		assertEquals(Material.STONE, drops.get(0).getType());
		assertFalse(menuManager.get("ExampleMenu").isViewer(player));
		assertFalse(menuManager.invs.containsKey("Steve"));
		// kill cleared the inventory, so the stone marker is put back before the quit case.
		player.getInventory().setItem(0, new ItemStack(Material.STONE));
		open("ExampleMenu");
		call(new PlayerQuitEvent(player));
		assertInventoryBack();
	}

	@Test
	void disableGivesEveryViewerHisInventoryBack() {
		open("ExampleMenu");
		server.disablePlugin(plugin);
		assertEquals(Material.STONE, slot(0).getType());
		assertTrue(menuManager.invs.isEmpty());
	}

	@Test
	void aTakenMenuNameIsRefused() {
		ScrollMenu example = menuManager.get("ExampleMenu");
		PrintStream out = System.out;
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		// A refused name is reported on System.out, so the output is captured and restored in
		// finally even if addMenu throws.
		System.setOut(new PrintStream(console));
		try {
			menuManager.addMenu("examplemenu");
		} finally {
			System.setOut(out);
		}
		assertTrue(console.toString().contains("Could not create menu 'examplemenu' MENU ALREADY EXISTS!"));
		// Names are compared without regard to case. "examplemenu" is refused, and the single
		// ExampleMenu is still found under "EXAMPLEMENU".
		assertEquals(1, menuManager.menus.size());
		assertSame(example, menuManager.get("EXAMPLEMENU"));
	}

	@Test
	void pagingStopsAtTheFirstAndLastPageAndOtherSlotChangesOnlySelect() {
		ScrollMenu shop = shopWithTenItems();
		menuManager.openMenu(shop, player);
		// Scrolling back from page 0 stays on page 0.
		scroll(0, 8);
		assertShows(shop, 0, 0, "Item 1");
		// A move from slot 3 to slot 4 only changes the selection, not the page.
		scroll(3, 4);
		assertShows(shop, 0, 0, "Item 1");
		scroll(8, 0);
		// A second forward scroll from the last page stays on page 1.
		scroll(8, 0);
		assertShows(shop, 1, 0, "Item 10");
	}

	@Test
	void switchingMenusKeepsTheFirstSavedInventory() {
		open("ExampleMenu");
		ScrollMenu shop = shopWithTenItems();
		// Opening a second menu moves the viewer over. Closing then restores the stone saved at
		// the first open, not ExampleMenu's hotbar.
		assertTrue(menuManager.openMenu(shop, player));
		assertFalse(menuManager.get("ExampleMenu").isViewer(player));
		assertTrue(shop.isViewer(player));
		assertTrue(menuManager.closeMenu(player));
		assertInventoryBack();
	}

	@Test
	void anEmptyHandGetsNoDescription() {
		// No tick follows, so the hotbar is still empty and the held item is air. That leaves no
		// description to send.
		menuManager.openMenu(menuManager.get("ExampleMenu"), player);
		call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
		assertTrue(player.getMessages().isEmpty());
	}

	@Test
	void aNonViewersEventsAreLeftAlone() {
		open("ExampleMenu");
		Player other = server.join("Alex");
		other.getInventory().setItem(0, new ItemStack(Material.STONE));
		// Reassigning player points actions, scroll and slot at Alex, who views no menu.
		player = other;
		for(PlayerEvent event : actions()) {
			assertFalse(call(event).isCancelled(), event.getClass().getSimpleName());
		}
		scroll(8, 0);
		assertEquals(Material.STONE, slot(0).getType());
	}

	@Test
	void closingWithoutAMenuReturnsFalse() {
		assertFalse(menuManager.closeMenu(player));
		assertEquals(Material.STONE, slot(0).getType());
	}

	/**
	 * Adds ten apple items, each with a description, to a new menu called "Shop".
	 */
	private ScrollMenu shopWithTenItems() {
		menuManager.addMenu("Shop");
		ScrollMenu shop = menuManager.get("Shop");
		for(int i = 1; i <= 10; i++) {
			new MenuItem(shop, new MaterialData(Material.APPLE), "Item " + i).addDescription("Description " + i);
		}
		return shop;
	}

	/**
	 * Ticks 20 so the delayed hotbar fill has run before the test continues.
	 */
	private void open(String menu) {
		menuManager.openMenu(menuManager.get(menu), player);
		server.getScheduler().tick(20);
	}

	private void scroll(int from, int to) {
		server.getScheduler().tick(20);
		call(new PlayerItemHeldEvent(player, from, to));
		player.getInventory().setHeldItemSlot(to);
		server.getScheduler().tick(20);
	}

	/**
	 * Builds new events on each call, because a cancelled flag stays on the event object.
	 */
	private List<PlayerEvent> actions() {
		return List.of(new PlayerDropItemEvent(player), new PlayerPickupItemEvent(player), new InventoryClickEvent(player),
				new BlockPlaceEvent(player), new BlockBreakEvent(player), new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK));
	}

	/**
	 * Returns the same event, typed as passed, so callers can read what the listeners set on it.
	 */
	private <T extends PlayerEvent> T call(T event) {
		server.getPluginManager().callEvent(event);
		return event;
	}

	private void assertShows(ScrollMenu menu, int page, int slot, String name) {
		assertEquals(page, menu.getViewer(player).getPageNumber());
		assertEquals(name, slot(slot).getItemMeta().getDisplayName());
	}

	/**
	 * getContents returns a copy of the 36 slots. An empty slot reads as null.
	 */
	private ItemStack slot(int i) {
		return player.getInventory().getContents()[i];
	}

	private void assertInventoryBack() {
		assertEquals(Material.STONE, slot(0).getType());
		assertFalse(menuManager.get("ExampleMenu").isViewer(player));
		assertFalse(menuManager.invs.containsKey("Steve"));
	}
}
