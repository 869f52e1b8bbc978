/*
 * Records which blocks placed during arena setup belong to which team number, per arena, and
 * recolors them when a game starts. A setup player places a block from an item whose plain name
 * starts with #N#. onPlace checks N against the team-numbers list and checks that TeamBlocks has a
 * variant for the block, then stores the position and rewrites the arena's YAML file. onBreak
 * forgets a stored position and saves again. Marks load lazily from teamblocks/<arena>.yml on
 * first access and stay in memory, and recolor maps each number to the round color of the team
 * sharing its base color.
 */
package me.quavotec.cloudewars.teams;

import com.l299l.newbedwars.arena.Arena;
import com.l299l.newbedwars.arena.IArena;
import com.l299l.newbedwars.arena.team.Team;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.quavotec.cloudewars.CloudeWars;
import me.quavotec.cloudewars.TeamColors;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.jspecify.annotations.Nullable;

/**
 * Marks block placements with a team number during arena setup: placing a
 * block with a #<number>#-named item remembers (arena, position) -> number
 * in a per-arena file; breaking a marked block forgets it. When the game
 * starts, marked blocks are recolored to their team's round color.
 */
public final class TeamBlockMarks implements Listener {

    /**
     * Matches a leading #digits#, so "#2# Wool" yields 2.
     */
    private static final Pattern TEAM_NAME =
            Pattern.compile("^#(\\d+)#");
    private static final String FOLDER = "teamblocks";

    private final JavaPlugin plugin;
    private final TeamBlocks teamBlocks;
    /**
     * Block color per team number, with index 0 holding number 1.
     */
    private final List<String> teamColors;

    /** Block coordinates, stored as "x,y,z" keys. */
    private record BlockPos(int x, int y, int z) {
        static BlockPos of(Block block) {
            return new BlockPos(block.getX(), block.getY(), block.getZ());
        }

        static @Nullable BlockPos parse(String key) {
            String[] parts = key.split(",");
            // Too few parts or a non-numeric part throws a RuntimeException, which turns into
            // null.
            try {
                return new BlockPos(Integer.parseInt(parts[0]),
                        Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            } catch (RuntimeException e) {
                return null;
            }
        }

        @Override
        public String toString() {
            // Produces the same x,y,z form that parse reads back, and is used as the YAML key.
            return x + "," + y + "," + z;
        }
    }

    /** Per arena: position -> team number of the marked blocks. */
    private final Map<String, Map<BlockPos, Integer>> marks = new HashMap<>();

    public TeamBlockMarks(JavaPlugin plugin, TeamBlocks teamBlocks,
            List<String> teamColors) {
        this.plugin = plugin;
        this.teamBlocks = teamBlocks;
        this.teamColors = teamColors;
    }

    /**
     * MONITOR with ignoreCancelled records only placements that went through after other listeners
     * ran.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onPlace(BlockPlaceEvent event) {
        Player player = event.getPlayer();
        // Only players in the arena's setup list count, so ordinary play never creates marks.
        IArena arena = setupArena(player);
        Integer team = arena == null ? null : teamNumber(event.getItemInHand());
        if (team == null) {
            return;
        }
        // Example: with three team-numbers entries, #4# is rejected with max 3, and #0# is
        // rejected as well.
        if (team < 1 || team > teamColors.size()) {
            CloudeWars.send(player, "team-block-no-team",
                    "team", String.valueOf(team), "max", String.valueOf(teamColors.size()));
            return;
        }
        // Block types with no variant in the number's configured color are refused.
        if (teamBlocks.teamMaterial(event.getBlockPlaced().getType(),
                teamColors.get(team - 1)) == null) {
            CloudeWars.send(player, "team-block-no-variant");
            return;
        }
        // The whole arena file is rewritten on every mark.
        arenaMarks(arena).put(BlockPos.of(event.getBlockPlaced()), team);
        save(arena);
        CloudeWars.actionBar(player, "team-block-marked", "team", String.valueOf(team));
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onBreak(BlockBreakEvent event) {
        IArena arena = setupArena(event.getPlayer());
        if (arena == null) {
            return;
        }
        // Any block a setup player breaks is removed, whatever item was used. Unmarked positions
        // just return null.
        Integer team = arenaMarks(arena).remove(BlockPos.of(event.getBlock()));
        if (team != null) {
            save(arena);
            CloudeWars.actionBar(event.getPlayer(), "team-block-unmarked",
                    "team", String.valueOf(team));
        }
    }

    /**
     * Sets every marked block to its number's round-team color, called when
     * the game starts. Numbers without a round team keep their numeric color.
     */
    public void recolor(IArena arena) {
        World world = arena.getArenaWorld();
        arenaMarks(arena).forEach((pos, team) -> {
            if (team < 1 || team > teamColors.size()) {
                return; // no such number anymore
            }
            // colorOfTeamNumber is called once per block and scans the arena's teams each time.
            recolor(world.getBlockAt(pos.x(), pos.y(), pos.z()),
                    colorOfTeamNumber(arena, team));
        });
    }

    /**
     * The round color of team number N: that of the round team whose base
     * color is number N's color, else number N's color itself.
     */
    private String colorOfTeamNumber(IArena arena, int number) {
        // Example: number 2 configured as "blue" matches the team whose base color is BLUE. If
        // that team's round color is RED and team-colors lists "red", the block becomes red.
        String numberColor = teamColors.get(number - 1);
        ChatColor baseColor = TeamColors.fromName(numberColor);
        for (Team team : arena.getTeams().values()) {
            if (team.getBaseColor() == baseColor) {
                String roundColor = CloudeWars.colorName(team.getColor());
                // A round color missing from team-colors falls back to the number's own color.
                return roundColor != null ? roundColor : numberColor;
            }
        }
        return numberColor;
    }

    private void recolor(Block block, String colorName) {
        BlockData team = teamBlocks.teamData(block.getBlockData(), colorName);
        if (team == null) {
            return; // no variant in that color
        }
        // The lambda converts the other half's data with the same color name.
        TeamBlocks.setWithOtherHalf(block, team, other -> teamBlocks.teamData(other, colorName));
    }

    private static @Nullable IArena setupArena(Player player) {
        IArena arena = Arena.arenaByWorld.get(player.getWorld());
        return arena != null && arena.getPlayersOnSetup().contains(player.getUniqueId()) ? arena : null;
    }

    /** The team number of a #<number>#-named item, null for other names. */
    private static @Nullable Integer teamNumber(ItemStack item) {
        ItemMeta meta = item.getItemMeta();
        // Items without meta or without a custom name are never team items.
        Component name = meta == null ? null : meta.customName();
        if (name == null) {
            return null;
        }
        Matcher matcher = TEAM_NAME.matcher(
                PlainTextComponentSerializer.plainText().serialize(name).trim());
        // The ^ anchor limits find to a match at the very start. A digit run too long for an int
        // makes parseInt throw.
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : null;
    }

    private Map<BlockPos, Integer> arenaMarks(IArena arena) {
        // Keyed by arena name: the first access per arena loads the file, and later calls reuse
        // the cached map.
        return marks.computeIfAbsent(arena.getArenaName(), this::load);
    }

    private File file(String arenaName) {
        return new File(new File(plugin.getDataFolder(), FOLDER), arenaName + ".yml");
    }

    private Map<BlockPos, Integer> load(String arenaName) {
        Map<BlockPos, Integer> loaded = new HashMap<>();
        File file = file(arenaName);
        if (!file.exists()) {
            return loaded;
        }
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        ConfigurationSection blocks =
                config.getConfigurationSection("blocks");
        if (blocks != null) {
            // Keys that do not parse are dropped. getInt gives 0 for non-numeric values, and
            // recolor then skips those entries because 0 is below 1.
            for (String key : blocks.getKeys(false)) {
                BlockPos pos = BlockPos.parse(key);
                if (pos != null) {
                    loaded.put(pos, blocks.getInt(key));
                }
            }
        }
        return loaded;
    }

    private void save(IArena arena) {
        YamlConfiguration config = new YamlConfiguration();
        config.options().setHeader(List.of(
                "Team blocks of arena " + arena.getArenaName()
                        + ", placed with #<team>#-named items: \"x,y,z\": team number"));
        // The dotted path nests each position under blocks, giving keys like blocks.10,64,-3.
        arenaMarks(arena).forEach((pos, team) -> config.set("blocks." + pos, team));
        File file = file(arena.getArenaName());
        // Creates the teamblocks folder on the first save.
        file.getParentFile().mkdirs();
        try {
            config.save(file);
        } catch (IOException e) {
            plugin.getLogger().warning("Could not save " + file.getName()
                    + ": " + e.getMessage());
        }
    }
}
