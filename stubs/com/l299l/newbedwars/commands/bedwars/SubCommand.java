// Stand-in for the bedwars plugin's API.
package com.l299l.newbedwars.commands.bedwars;

import org.bukkit.entity.*;

public abstract class SubCommand {
  private final String name;

  protected SubCommand(String name) { this.name = name; }
  public String getName() { return name; }

  public abstract void execute(Player player, String[] args);
}
