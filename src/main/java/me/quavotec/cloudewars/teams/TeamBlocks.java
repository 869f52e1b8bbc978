/*
 * The variants of dyed and wooden blocks in a team's colour, the wood coming from team-wood.
 */
package me.quavotec.cloudewars.teams;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

import me.quavotec.cloudewars.*;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.block.data.*;
// Paper has a Bed in org.bukkit.block too.
import org.bukkit.block.data.type.Bed;
import org.bukkit.block.data.type.Door;
import org.bukkit.configuration.*;
import org.bukkit.plugin.java.*;
import org.jspecify.annotations.*;

/** Turns dyed and wooden blocks into their team-coloured variants. */
public final class TeamBlocks {

    /** Minecraft's woods, as material name prefixes. */
    private static final List<String> WOODS = List.of("OAK", "SPRUCE", "BIRCH", "JUNGLE",
            "ACACIA", "DARK_OAK", "MANGROVE", "CHERRY", "PALE_OAK", "BAMBOO", "CRIMSON", "WARPED");
    private static final List<String> PREFIXES = Stream.concat(
            Arrays.stream(DyeColor.values()).map(DyeColor::name), WOODS.stream()).toList();

    private final @Nullable ConfigurationSection teamWood;

    public TeamBlocks(JavaPlugin plugin, @Nullable ConfigurationSection teamWood) {
        this.teamWood = teamWood;
    }

    public static boolean isDyeColor(String name) {
        return TeamColors.fromName(name) != null;
    }

    /** Null when there is no variant. */
    public @Nullable Material teamMaterial(Material material, String colorName) {
        String name = material.name();
        for (String prefix : PREFIXES) {
            // The underscore keeps BLACK from matching BLACKSTONE.
            if (name.startsWith(prefix + "_")) {
                String swap = !WOODS.contains(prefix) ? colorName
                        : teamWood == null ? null : teamWood.getString(colorName);
                return swap == null ? null : Material.getMaterial(
                        swap.toUpperCase(Locale.ROOT) + name.substring(prefix.length()));
            }
        }
        return null;
    }

    /** With the states the two share; null when there is no variant. */
    public @Nullable BlockData teamData(BlockData data, String colorName) {
        Material material = teamMaterial(data.getMaterial(), colorName);
        BlockData team = material == null ? null : material.createBlockData();
        if (team != null) {
            data.copyTo(team);
        }
        return team;
    }

    /** Sets the block, and a bed's or door's other half to what other makes of it. */
    public static void setWithOtherHalf(Block block, BlockData data,
            Function<BlockData, @Nullable BlockData> other) {
        block.setBlockData(data, false);
        BlockFace face = null;
        if (data instanceof Bed bed) {
            // The head lies in the facing direction from the foot.
            face = bed.getPart() == Bed.Part.FOOT ? bed.getFacing()
                    : bed.getFacing().getOppositeFace();
        } else if (data instanceof Door door) {
            face = door.getHalf() == Bisected.Half.BOTTOM ? BlockFace.UP : BlockFace.DOWN;
        }
        Block half = face == null ? null : block.getRelative(face);
        BlockData halfData = half == null ? null : other.apply(half.getBlockData());
        if (halfData != null) {
            half.setBlockData(halfData, false);
        }
    }

    /** The variant for a team's round colour, else the material. */
    public Material forTeam(Material material, ChatColor color) {
        String colorName = CloudeWars.colorName(color);
        Material team = colorName == null ? null : teamMaterial(material, colorName);
        return team == null ? material : team;
    }
}
