/*
 * Holds the CloudeWars config and feature objects in static fields and exposes them to the bedwars
 * plugin through static hooks. reload must run first. It loads cloudewars.yml, rebuilds the team
 * color lists, builds the randomizer, team blocks, block marks, trims, snow golems and proxy mode
 * from that config, and registers the two listeners. Until reload has run, the nullable features
 * are null and every hook checks for that, so onGameStart does nothing and decorateArmor returns
 * its input. Messages come from messages.<key> in the same config, with {name} placeholders filled
 * pairwise and & color codes turned into components.
 */
package me.quavotec.cloudewars;

import com.l299l.newbedwars.arena.Arena;
import com.l299l.newbedwars.arena.IArena;
import com.l299l.newbedwars.arena.shops.customitems.CustomItemManager;
import com.l299l.newbedwars.arena.shops.customitems.PriceType;
import com.l299l.newbedwars.arena.shops.customitems.customitemlogic.OnBuyEvent;
import com.l299l.newbedwars.arena.team.Team;
import com.l299l.newbedwars.commands.bedwars.SubCommand;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import me.quavotec.cloudewars.cosmetics.ArmorTrims;
import me.quavotec.cloudewars.cosmetics.TrimCommand;
import me.quavotec.cloudewars.items.SnowGolemLogic;
import me.quavotec.cloudewars.items.SnowGolems;
import me.quavotec.cloudewars.proxy.ProxyMode;
import me.quavotec.cloudewars.teams.TeamBlockMarks;
import me.quavotec.cloudewars.teams.TeamBlocks;
import me.quavotec.cloudewars.teams.TeamColorRandomizer;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.jspecify.annotations.Nullable;

/**
 * Static facade through which the bedwars plugin reaches the CloudeWars
 * features: config, team colors, team blocks, trims, snow golems and proxy mode.
 */
public final class CloudeWars {

    private static final String CONFIG_FILE = "cloudewars.yml";

    /**
     * Starts empty, so a message looked up before reload falls back to its key.
     */
    private static YamlConfiguration config = new YamlConfiguration();
    private static @Nullable ProxyMode proxyMode;
    private static @Nullable ArmorTrims trims;
    private static @Nullable TeamBlocks teamBlocks;
    private static @Nullable TeamBlockMarks teamBlockMarks;
    private static @Nullable TeamColorRandomizer randomizer;
    private static @Nullable SnowGolems snowGolems;
    /**
     * Empty until reload. An empty teamColors set makes checkTeamColor allow any color.
     */
    private static List<String> teamColorNames = List.of();
    private static Set<ChatColor> teamColors = EnumSet.noneOf(ChatColor.class);
    private static Map<ChatColor, String> colorNamesByColor = new EnumMap<>(ChatColor.class);

    private CloudeWars() {
    }

    /**
     * Order matters: the config must be loaded before colors and sections are read, and teamBlocks
     * must exist before teamBlockMarks, which takes it as a dependency.
     */
    public static void reload(JavaPlugin plugin) {
        config = loadConfig(plugin);
        // Runs before the randomizer is built, because the randomizer receives the freshly built
        // teamColorNames.
        loadTeamColors(plugin);
        randomizer = new TeamColorRandomizer(plugin,
                config.getBoolean("random-team-colors"), teamColorNames);
        teamBlocks = new TeamBlocks(plugin, section("team-wood"));
        teamBlockMarks = new TeamBlockMarks(plugin, teamBlocks, loadTeamNumbers(plugin));
        // The marks listener reacts to block place and break events of players in arena setup.
        plugin.getServer().getPluginManager().registerEvents(teamBlockMarks, plugin);
        trims = new ArmorTrims(plugin, section("trims.materials"));
        snowGolems = new SnowGolems(plugin, config);
        plugin.getServer().getPluginManager().registerEvents(snowGolems, plugin);
        proxyMode = new ProxyMode(plugin, config);
        proxyMode.enable();
    }

    public static void addItems(CustomItemManager items) {
        // Adds the item only when no item with that id exists, so repeated calls leave an existing
        // SnowGolem entry untouched.
        if (items.getCustomItem("SnowGolem") == null) {
            items.createCustomItem("SnowGolem", Material.SNOW_GOLEM_SPAWN_EGG, 5, PriceType.GOLD, 1,
                    new SnowGolemLogic(), OnBuyEvent.GIVE_ITEM);
        }
    }

    public static @Nullable SnowGolems snowGolems() {
        return snowGolems;
    }

    public static void addPlayerCommands(List<SubCommand> lobbyCommands,
            List<SubCommand> gameCommands) {
        // One instance is added to both lists, so lobby and in-game players share it.
        TrimCommand trim = new TrimCommand();
        lobbyCommands.add(trim);
        gameCommands.add(trim);
    }

    public static void onGameStart(IArena arena) {
        // Runs before recolor, which reads each team's current color through colorName to pick
        // block colors.
        if (randomizer != null) {
            randomizer.randomize(arena);
        }
        if (teamBlockMarks != null) {
            teamBlockMarks.recolor(arena);
        }
    }

    public static void onArenaDisabled(IArena arena) {
        if (randomizer != null) {
            randomizer.clear(arena);
        }
    }

    /**
     * The configured name for a round-team color, null for colors not configured.
     */
    public static @Nullable String colorName(ChatColor color) {
        return colorNamesByColor.get(color);
    }

    public static void onArenaLeave(Player player) {
        if (proxyMode != null) {
            proxyMode.onArenaLeave(player);
        }
    }

    public static ItemStack[] decorateArmor(Player player, ChatColor teamColor,
            ItemStack[] armor) {
        // When trims are not configured, the array comes back exactly as passed.
        return trims == null ? armor : trims.decorate(player, teamColor, armor);
    }

    /**
     * The team variant of a material for the player's team, the plain
     * material outside of arenas or without a team.
     */
    public static Material teamMaterial(Player player, Material material) {
        IArena arena = Arena.arenaByWorld.get(player.getWorld());
        Team team = arena == null ? null : arena.getTeam(player);
        // A missing TeamBlocks and a missing team both fall back to the given material. Otherwise
        // the lookup uses the team's current color, not its base color.
        return teamBlocks == null || team == null ? material
                : teamBlocks.forTeam(material, team.getColor());
    }

    /**
     * Whether the round-team color may be set; reports why otherwise.
     */
    public static boolean checkTeamColor(Player player, ChatColor color) {
        // An empty allow list, from a missing or fully invalid team-colors entry, permits every
        // color. Example: with team-colors [red, blue], GREEN fails and the player is told "red,
        // blue".
        if (teamColors.isEmpty() || teamColors.contains(color)) {
            return true;
        }
        send(player, "team-color-not-allowed",
                "colors", String.join(", ", teamColorNames));
        return false;
    }

    public static List<String> teamColorNames() {
        // Names are upper-cased here, so "red" becomes "RED", while checkTeamColor's message uses
        // them as written.
        return teamColorNames.stream()
                .map(name -> name.toUpperCase(Locale.ROOT))
                .toList();
    }

    public static @Nullable ArmorTrims trims() {
        return trims;
    }

    public static void send(CommandSender to, String key, String... replacements) {
        to.sendMessage(message(key, replacements));
    }

    public static void actionBar(Player to, String key, String... replacements) {
        to.sendActionBar(message(key, replacements));
    }

    private static Component message(String key, String... replacements) {
        // A missing key falls back to the key text itself, so something is still shown.
        String text = config.getString("messages." + key);
        if (text == null) {
            text = key;
        }
        // Replacements are name/value pairs, and a trailing unpaired entry is ignored. Example:
        // ("team", "3") turns {team} into 3.
        for (int i = 0; i + 1 < replacements.length; i += 2) {
            text = text.replace("{" + replacements[i] + "}", replacements[i + 1]);
        }
        // & codes such as &c are parsed after the placeholders are filled, so replacement values
        // can also carry & codes.
        return LegacyComponentSerializer.legacyAmpersand().deserialize(text);
    }

    /**
     * The block color of every team-block number, 1-based by list order.
     * Values that are no dye color are warned about but still reserve their
     * number; that team gets no team blocks.
     */
    private static List<String> loadTeamNumbers(JavaPlugin plugin) {
        List<String> colors = new ArrayList<>();
        for (String name : config.getStringList("team-numbers")) {
            if (!TeamBlocks.isDyeColor(name)) {
                plugin.getLogger().warning("cloudewars.yml team-numbers: '"
                        + name + "' is no block color; team "
                        + (colors.size() + 1) + " gets no team blocks");
            }
            // An invalid name is still added so later numbers keep their positions. With [red,
            // foo, blue], blue stays team 3.
            colors.add(name.toLowerCase(Locale.ROOT));
        }
        // The returned list is unmodifiable.
        return List.copyOf(colors);
    }

    private static void loadTeamColors(JavaPlugin plugin) {
        List<String> names = new ArrayList<>();
        Set<ChatColor> colors = EnumSet.noneOf(ChatColor.class);
        Map<ChatColor, String> namesByColor = new EnumMap<>(ChatColor.class);
        for (String name : config.getStringList("team-colors")) {
            // Unknown names are skipped entirely, unlike team-numbers, where they keep their slot.
            ChatColor color = TeamColors.fromName(name);
            if (color == null) {
                plugin.getLogger().warning("cloudewars.yml team-colors: skipping"
                        + " unknown color '" + name + "'");
                continue;
            }
            names.add(name);
            colors.add(color);
            // If a color appears twice, the later name wins here, while names keeps both entries.
            namesByColor.put(color, name.toLowerCase(Locale.ROOT));
        }
        // The fields are replaced only after the whole list has been read.
        teamColorNames = List.copyOf(names);
        teamColors = colors;
        colorNamesByColor = namesByColor;
    }

    private static @Nullable ConfigurationSection section(String path) {
        // Null when the path is missing or holds a plain value instead of a section.
        return config.get(path) instanceof ConfigurationSection section ? section : null;
    }

    private static YamlConfiguration loadConfig(JavaPlugin plugin) {
        File file = new File(plugin.getDataFolder(), CONFIG_FILE);
        // The bundled copy is written only when no file exists, so edits to an existing file
        // survive.
        if (!file.exists()) {
            plugin.saveResource(CONFIG_FILE, false);
        }
        YamlConfiguration loaded = YamlConfiguration.loadConfiguration(file);
        // Defaults from the bundled resource fill in keys missing from the file.
        InputStream bundled = plugin.getResource(CONFIG_FILE);
        // Without a bundled resource, the file is used without defaults.
        if (bundled != null) {
            loaded.setDefaults(YamlConfiguration.loadConfiguration(
                    new InputStreamReader(bundled,
                            StandardCharsets.UTF_8)));
        }
        return loaded;
    }
}
