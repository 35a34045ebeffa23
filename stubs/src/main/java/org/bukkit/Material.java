// Stand-in for the Bukkit API: the item types that the plug-in and its tests use.
package org.bukkit;

public enum Material {
	AIR, PAPER, ICE, APPLE, STONE
}
