/*
 * Team snow golems: they spare their team's players and go after snow-golems.lifetime seconds.
 */
package me.quavotec.cloudewars.items;

import com.l299l.newbedwars.arena.*;
import com.l299l.newbedwars.arena.team.*;

import java.util.*;

import me.quavotec.cloudewars.*;

import org.bukkit.*;
import org.bukkit.configuration.file.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.plugin.java.*;

/** Spawns team snow golems and keeps them off their own team. */
public final class SnowGolems implements Listener {

    private final JavaPlugin plugin;
    private final int lifetime;
    private final Map<Entity, Team> teams = new HashMap<>();

    public SnowGolems(JavaPlugin plugin, YamlConfiguration config) {
        this.plugin = plugin;
        this.lifetime = config.getInt("snow-golems.lifetime");
    }

    /** False, and the player told why, outside an arena team. */
    public boolean spawn(Player player, Location location) {
        IArena arena = Arena.arenaByWorld.get(player.getWorld());
        Team team = arena == null ? null : arena.getTeam(player);
        if (team == null) {
            CloudeWars.send(player, "snow-golem-no-team");
            return false;
        }
        Entity golem = player.getWorld().spawnEntity(location, EntityType.SNOW_GOLEM);
        teams.put(golem, team);
        // 20 ticks a second.
        plugin.getServer().getScheduler().runTaskLater(plugin, () -> {
            teams.remove(golem);
            golem.remove();
        }, lifetime * 20L);
        return true;
    }

    @EventHandler(ignoreCancelled = true)
    public void onTarget(EntityTargetLivingEntityEvent event) {
        Team team = teams.get(event.getEntity());
        if (team != null && event.getTarget() instanceof Player player
                && team.getMembers().contains(player)) {
            event.setCancelled(true);
        }
    }
}
