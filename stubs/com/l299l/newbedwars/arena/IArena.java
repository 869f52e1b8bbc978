// Stand-in for the bedwars plugin's API.
package com.l299l.newbedwars.arena;

import com.l299l.newbedwars.arena.team.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.*;

public interface IArena {
  String getArenaName();

  World getArenaWorld();

  Map<String, Team> getTeams();

  Team getTeam(Player player);

  List<UUID> getPlayersOnSetup();
}
