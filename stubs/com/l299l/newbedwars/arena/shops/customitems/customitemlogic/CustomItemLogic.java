// Stand-in for the bedwars plugin's API.
package com.l299l.newbedwars.arena.shops.customitems.customitemlogic;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;

public interface CustomItemLogic {
  void use(Player player, ItemStack item, Location target);
}
