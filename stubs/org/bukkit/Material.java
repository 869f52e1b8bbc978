// Stand-in for Paper's API, with the materials that CloudeWars uses.
package org.bukkit;

import java.util.*;
import org.bukkit.block.data.*;
import org.bukkit.block.data.type.*;

/**
 * Only these constants exist, so getMaterial gives null for names Paper knows, like ORANGE_WOOL.
 */
public enum Material {
  AIR, STONE, SNOW_GOLEM_SPAWN_EGG, LEATHER_HELMET,
  WHITE_WOOL, LIGHT_BLUE_WOOL, YELLOW_WOOL, LIME_WOOL, PINK_WOOL, GRAY_WOOL, LIGHT_GRAY_WOOL,
  CYAN_WOOL, BLUE_WOOL, RED_WOOL, WHITE_BED, LIGHT_BLUE_BED, YELLOW_BED, LIME_BED, PINK_BED,
  GRAY_BED, LIGHT_GRAY_BED, CYAN_BED, BLUE_BED, RED_BED,
  OAK_PLANKS, OAK_DOOR, CRIMSON_PLANKS, CRIMSON_DOOR, SPRUCE_PLANKS, SPRUCE_DOOR,
  BAMBOO_PLANKS, BAMBOO_DOOR, BIRCH_PLANKS, BIRCH_DOOR, WARPED_PLANKS, WARPED_DOOR,
  PALE_OAK_PLANKS, PALE_OAK_DOOR, CHERRY_PLANKS, CHERRY_DOOR, DARK_OAK_PLANKS, DARK_OAK_DOOR;

  public static Material getMaterial(String name) {
    return Arrays.stream(values()).filter(m -> m.name().equals(name)).findAny().orElse(null);
  }

  public BlockData createBlockData() {
    return name().endsWith("_BED") ? new Bed(this)
        : name().endsWith("_DOOR") ? new Door(this) : new BlockData(this);
  }
}
