// Stand-in for the Bukkit API: the base of every event the server hands to listeners.
package org.bukkit.event;

public abstract class Event {
	public abstract HandlerList getHandlers();
}
