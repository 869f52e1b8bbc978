// Stand-in for Paper's API.
package org.bukkit.entity;

import org.bukkit.*;

public class Entity {
  private final World world;

  public Entity(World world) { this.world = world; }
  public World getWorld() { return world; }
  /**
   * This only drops it from its world's entity list.
   */
  public void remove() { world.getEntities().remove(this); }
}
