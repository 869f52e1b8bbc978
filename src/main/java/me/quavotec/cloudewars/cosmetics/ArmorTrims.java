/*
 * Trims team armor in each player's chosen pattern and the team colour's trims.materials entry.
 */
package me.quavotec.cloudewars.cosmetics;

import java.util.*;

import me.quavotec.cloudewars.*;

import org.bukkit.*;
import org.bukkit.configuration.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.*;
import org.bukkit.inventory.meta.trim.*;
import org.bukkit.plugin.java.*;
import org.jspecify.annotations.*;

/** The trim material of each team colour and the trim pattern of each player. */
public final class ArmorTrims {

    private final Map<ChatColor, TrimMaterial> materials = new EnumMap<>(ChatColor.class);
    private final Map<UUID, TrimPattern> patterns = new HashMap<>();

    public ArmorTrims(JavaPlugin plugin, @Nullable ConfigurationSection section) {
        for (String name : section == null ? Set.<String>of() : section.getKeys(false)) {
            ChatColor color = TeamColors.fromName(name);
            TrimMaterial material = Registry.TRIM_MATERIAL.match("" + section.getString(name));
            if (color != null && material != null) {
                materials.put(color, material);
            }
        }
    }

    /** Null clears the choice. */
    public void setPattern(Player player, @Nullable TrimPattern pattern) {
        patterns.put(player.getUniqueId(), pattern);
    }

    /** Trimmed copies; the armor itself when there is no pattern or material. */
    public ItemStack[] decorate(Player player, ChatColor teamColor, ItemStack[] armor) {
        TrimPattern pattern = patterns.get(player.getUniqueId());
        TrimMaterial material = materials.get(teamColor);
        if (pattern == null || material == null) {
            return armor;
        }
        ItemStack[] trimmed = new ItemStack[armor.length];
        for (int i = 0; i < armor.length; i++) {
            trimmed[i] = armor[i] == null ? null : armor[i].clone();
            if (trimmed[i] != null && trimmed[i].getItemMeta() instanceof ArmorMeta meta) {
                meta.setTrim(new ArmorTrim(material, pattern));
                trimmed[i].setItemMeta(meta);
            }
        }
        return trimmed;
    }
}
