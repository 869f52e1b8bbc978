// Stand-in for the bedwars plugin's API.
package com.l299l.newbedwars.arena.team;

import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.*;

public class Team {
  private final ChatColor baseColor;
  private final List<Player> members;
  private ChatColor color;

  public Team(ChatColor baseColor, Player... members) {
    this.baseColor = color = baseColor;
    this.members = List.of(members);
  }

  public ChatColor getBaseColor() { return baseColor; }
  public ChatColor getColor() { return color; }
  public void setColor(ChatColor color) { this.color = color; }
  public List<Player> getMembers() { return members; }
}
