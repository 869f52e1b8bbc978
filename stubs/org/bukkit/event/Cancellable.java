// Stand-in for Paper's API.
package org.bukkit.event;

/**
 * This is a class here, not an interface as in Paper.
 */
public abstract class Cancellable {
  private boolean cancelled;

  public boolean isCancelled() { return cancelled; }
  public void setCancelled(boolean cancel) { cancelled = cancel; }
}
