// Stand-in for the bedwars plugin's API.
package com.l299l.newbedwars.arena.shops.customitems.customitemlogic;

public enum OnBuyEvent {
  GIVE_ITEM
}
