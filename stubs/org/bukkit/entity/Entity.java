// Stand-in for Paper's API.
package org.bukkit.entity;

import org.bukkit.*;

public class Entity {
  private final World world;
  private final EntityType type;

  public Entity(World world, EntityType type) {
    this.world = world;
    this.type = type;
  }

  public World getWorld() { return world; }
  public EntityType getType() { return type; }
  public void remove() { world.getEntities().remove(this); }
}
