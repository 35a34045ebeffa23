// Stand-in for the Bukkit API: an event whose action the server leaves undone when it is cancelled.
package org.bukkit.event;

public interface Cancellable {
	boolean isCancelled();

	void setCancelled(boolean cancel);
}
