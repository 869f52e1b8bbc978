// Stand-in for the bedwars plugin's API.
package com.l299l.newbedwars.arena.shops.customitems;

public enum PriceType {
  GOLD
}
