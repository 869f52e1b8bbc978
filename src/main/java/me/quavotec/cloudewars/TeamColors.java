/*
 * Turns the colour names of cloudewars.yml, the 16 dye colours, into chat colours.
 */
package me.quavotec.cloudewars;

import static org.bukkit.ChatColor.*;

import org.bukkit.*;
import org.jspecify.annotations.*;

/** The chat colour of each dye colour name. */
public final class TeamColors {

    /** In DyeColor order. */
    private static final ChatColor[] COLORS = {WHITE, GOLD, LIGHT_PURPLE, AQUA, YELLOW, GREEN,
        LIGHT_PURPLE, DARK_GRAY, GRAY, DARK_AQUA, DARK_PURPLE, BLUE, DARK_RED, DARK_GREEN, RED,
        BLACK};

    private TeamColors() {
    }

    /** The chat colour of a dye colour name in any case, null for other names. */
    public static @Nullable ChatColor fromName(String name) {
        for (DyeColor dye : DyeColor.values()) {
            if (dye.name().equalsIgnoreCase(name)) {
                return COLORS[dye.ordinal()];
            }
        }
        return null;
    }
}
