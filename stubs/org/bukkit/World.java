// Stand-in for Paper's API.
package org.bukkit;

import java.util.*;
import org.bukkit.block.*;
import org.bukkit.block.data.*;
import org.bukkit.entity.*;

public final class World {
  public final Map<Block, BlockData> blocks = new HashMap<>();
  private final List<Entity> entities = new ArrayList<>();

  public Block getBlockAt(int x, int y, int z) { return new Block(this, x, y, z); }
  public List<Entity> getEntities() { return entities; }

  /**
   * Ignores location and type; Paper spawns that type there.
   */
  public Entity spawnEntity(Location location, EntityType type) {
    Entity entity = new Entity(this);
    entities.add(entity);
    return entity;
  }
}
