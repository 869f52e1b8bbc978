// Stand-in for Paper's API.
package org.bukkit.block.data;

public interface Bisected {
  enum Half { TOP, BOTTOM }
}
