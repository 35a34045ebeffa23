// Stand-in host for the example: starts the stand-in Bukkit server, loads the plug-in from its plugin.yml and plays one player's visit.
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

import me.meldemex.scrollmenuapi.MenuManager;
import me.meldemex.scrollmenuapi.ScrollMenuAPI;

public class Example {
	static Server server;
	static Player player;

	public static void main(String[] args) throws Exception {
		server = new Server();
		Plugin plugin = server.loadPlugin();
		player = server.join("Steve");
		player.getInventory().setItem(0, new ItemStack(Material.STONE, 32, (short) 0));
		player.getInventory().setItem(1, new ItemStack(Material.APPLE, 5, (short) 0));
		player.setFoodLevel(6);
		show("joins");
		// What another plug-in does to open a menu.
		MenuManager menuManager = ScrollMenuAPI.getInstance().getMenuManager();
		menuManager.openMenu(menuManager.get("ExampleMenu"), player);
		show("is shown ExampleMenu");
		server.getScheduler().tick(20);
		show("sees it 20 ticks later");
		act("scrolls from slot 8 to 0 (ExampleMenu has one page)", new PlayerItemHeldEvent(player, 8, 0));
		player.getInventory().setHeldItemSlot(0);
		act("right-clicks in air holding Ping", new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
		act("left-clicks Ping", new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR));
		player.getInventory().setHeldItemSlot(1);
		act("left-clicks Replenish Hunger", new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR));
		// The stub's callEvent only hands the event to listeners and never drops anything,
		// cancelled or not, unlike Bukkit, where an uncancelled drop takes the item from the
		// inventory.
		act("tries to drop an item", new PlayerDropItemEvent(player));
		act("quits", new PlayerQuitEvent(player));
		// Here this only calls onDisable, whereas Bukkit also unregisters the plug-in's listeners
		// and cancels its tasks.
		server.disablePlugin(plugin);
		System.out.println("The plug-in is disabled.");
	}

	static void act(String what, PlayerEvent event) {
		server.getPluginManager().callEvent(event);
		show(what + "; cancelled by the server: " + event.isCancelled());
	}

	static void show(String what) {
		StringBuilder hotbar = new StringBuilder();
		for(int i = 0; i < 9; i++) {
			ItemStack item = player.getInventory().getContents()[i];
			String name = item == null ? "-" : item.getItemMeta().getDisplayName();
			hotbar.append(" [").append(name != null ? name : item.getType() + " x" + item.getAmount()).append(']');
		}
		System.out.println("Steve " + what);
		System.out.println("  hotbar:" + hotbar + "; food level: " + player.getFoodLevel() + "; chat: " + player.getMessages());
		player.getMessages().clear();
	}
}
