// Stand-in for Paper's API.
package org.bukkit.block;

public enum BlockFace {
  /**
   * Paper also has diagonal faces.
   */
  NORTH(0, 0, -1), SOUTH(0, 0, 1), EAST(1, 0, 0), WEST(-1, 0, 0), UP(0, 1, 0), DOWN(0, -1, 0);

  final int modX, modY, modZ;

  BlockFace(int x, int y, int z) { modX = x; modY = y; modZ = z; }

  public BlockFace getOppositeFace() { return values()[ordinal() ^ 1]; }
}
