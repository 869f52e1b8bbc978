/*
 * Gives an arena's teams random colours from team-colors at game start, base colours after it.
 */
package me.quavotec.cloudewars.teams;

import com.l299l.newbedwars.arena.*;
import com.l299l.newbedwars.arena.team.*;

import java.util.*;

import me.quavotec.cloudewars.*;

import org.bukkit.*;
import org.bukkit.plugin.java.*;

/** Draws the round colours of an arena's teams. */
public final class TeamColorRandomizer {

    private final boolean enabled;
    private final List<ChatColor> colors;

    public TeamColorRandomizer(JavaPlugin plugin, boolean enabled, List<String> colorNames) {
        this.enabled = enabled;
        this.colors = colorNames.stream().map(TeamColors::fromName).distinct().toList();
    }

    /** Recolours nothing when there are fewer colours than teams. */
    public void randomize(IArena arena) {
        Collection<Team> teams = arena.getTeams().values();
        if (enabled && colors.size() >= teams.size()) {
            List<ChatColor> shuffled = new ArrayList<>(colors);
            Collections.shuffle(shuffled);
            teams.forEach(team -> team.setColor(shuffled.remove(0)));
        }
    }

    public void clear(IArena arena) {
        arena.getTeams().values().forEach(team -> team.setColor(team.getBaseColor()));
    }
}
