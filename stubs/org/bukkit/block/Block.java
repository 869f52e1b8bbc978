// Stand-in for Paper's API.
package org.bukkit.block;

import org.bukkit.*;
import org.bukkit.block.data.*;

public record Block(World world, int getX, int getY, int getZ) {
  public Material getType() { return getBlockData().getMaterial(); }
  /**
   * applyPhysics is ignored; Paper runs physics when true.
   */
  public void setBlockData(BlockData data, boolean applyPhysics) { world.blocks.put(this, data); }

  public BlockData getBlockData() {
    return world.blocks.getOrDefault(this, Material.AIR.createBlockData());
  }

  public Block getRelative(BlockFace face) {
    return new Block(world, getX + face.modX, getY + face.modY, getZ + face.modZ);
  }
}
