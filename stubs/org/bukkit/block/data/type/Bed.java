// Stand-in for Paper's API.
package org.bukkit.block.data.type;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.block.data.*;

public class Bed extends BlockData {
  public enum Part { HEAD, FOOT }

  public Bed(Material material) {
    super(material);
    // No occupied state, which Paper's beds have.
    states.put("facing", BlockFace.NORTH);
    states.put("part", Part.FOOT);
  }

  public BlockFace getFacing() { return (BlockFace) states.get("facing"); }
  public Part getPart() { return (Part) states.get("part"); }
  public void setPart(Part part) { states.put("part", part); }
}
