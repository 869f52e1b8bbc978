// Stand-in for Paper's API.
package org.bukkit.inventory.meta;

import net.kyori.adventure.text.*;

public class ItemMeta implements Cloneable {
  private Component customName;

  public Component customName() { return customName; }
  public void customName(Component customName) { this.customName = customName; }
  public ItemMeta clone() {
    try {
      return (ItemMeta) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }
}
