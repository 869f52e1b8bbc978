// Stand-in for the bedwars plugin's API.
package com.l299l.newbedwars.arena;

import com.l299l.newbedwars.arena.team.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.*;

public record Arena(String getArenaName, World getArenaWorld, Map<String, Team> getTeams,
    List<UUID> getPlayersOnSetup) implements IArena {
  public static final Map<World, IArena> arenaByWorld = new HashMap<>();

  public Arena { arenaByWorld.put(getArenaWorld, this); }
  public Team getTeam(Player player) {
    return getTeams.values().stream().filter(team -> team.getMembers().contains(player))
        .findFirst().orElse(null);
  }
}
