// Stand-in for the Bukkit API: a player clicks a slot of an open inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class InventoryClickEvent extends PlayerEvent {
	public InventoryClickEvent(Player player) {
		super(player);
	}

	public Player getWhoClicked() {
		return player;
	}
}
