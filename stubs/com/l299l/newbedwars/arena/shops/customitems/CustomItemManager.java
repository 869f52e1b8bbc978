// Stand-in for the bedwars plugin's API.
package com.l299l.newbedwars.arena.shops.customitems;

import com.l299l.newbedwars.arena.shops.customitems.customitemlogic.*;
import java.util.*;
import org.bukkit.*;

public class CustomItemManager {
  public final List<Map.Entry<String, CustomItemLogic>> items = new ArrayList<>();

  public CustomItemLogic getCustomItem(String id) {
    return items.stream().filter(item -> item.getKey().equals(id)).map(Map.Entry::getValue)
        .findFirst().orElse(null);
  }

  public void createCustomItem(String id, Material material, int price, PriceType priceType,
      int amount, CustomItemLogic logic, OnBuyEvent onBuy) {
    items.add(Map.entry(id, logic));
  }
}
