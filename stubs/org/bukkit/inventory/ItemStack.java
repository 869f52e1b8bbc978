// Stand-in for Paper's API.
package org.bukkit.inventory;

import org.bukkit.*;
import org.bukkit.inventory.meta.*;

public class ItemStack {
  private int amount;
  private ItemMeta meta;

  public ItemStack(Material type, int amount) {
    this.amount = amount;
    // The type only picks the meta class and is not stored, unlike Paper.
    meta = type.name().startsWith("LEATHER_") ? new ArmorMeta() : new ItemMeta();
  }

  public int getAmount() { return amount; }
  public void setAmount(int amount) { this.amount = amount; }
  public ItemMeta getItemMeta() { return meta.clone(); }
  public void setItemMeta(ItemMeta meta) { this.meta = meta.clone(); }

  /** Shares the meta, which getItemMeta and setItemMeta copy. */
  public ItemStack clone() {
    ItemStack copy = new ItemStack(Material.AIR, amount);
    copy.meta = meta;
    return copy;
  }
}
