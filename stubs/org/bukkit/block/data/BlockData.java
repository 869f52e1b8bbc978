// Stand-in for Paper's API.
package org.bukkit.block.data;

import java.util.*;
import org.bukkit.*;

public class BlockData {
  protected final Map<String, Object> states = new HashMap<>();
  private final Material material;

  public BlockData(Material material) { this.material = material; }
  public Material getMaterial() { return material; }

  public void copyTo(BlockData other) { states.forEach(other.states::replace); }
}
