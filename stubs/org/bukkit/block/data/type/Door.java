// Stand-in for Paper's API.
package org.bukkit.block.data.type;

import org.bukkit.*;
import org.bukkit.block.data.*;

public class Door extends BlockData implements Bisected {
  public Door(Material material) {
    super(material);
    // Paper keeps more door states.
    states.put("half", Half.BOTTOM);
  }

  public Half getHalf() { return (Half) states.get("half"); }
}
