/*
 * /bw trim: lists the trim patterns, chooses one for the player's team armor, or clears it (off).
 */
package me.quavotec.cloudewars.cosmetics;

import com.l299l.newbedwars.commands.bedwars.*;

import java.util.*;

import me.quavotec.cloudewars.*;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.meta.trim.*;

/** Chooses a player's armor trim pattern. */
public final class TrimCommand extends SubCommand {

    public TrimCommand() {
        super("trim");
    }

    /**
     * args are the words after trim: none lists the patterns, off clears the choice, and any other
     * first word is looked up as a pattern; later words are ignored.
     */
    @Override
    public void execute(Player player, String[] args) {
        // Null until reload has built the trims, and then the player gets no reply at all.
        ArmorTrims trims = CloudeWars.trims();
        if (trims == null) {
            return; // reload has not run
        } else if (args.length == 0) {
            List<String> names = new ArrayList<>();
            // Lists each key without its namespace, the same form that match takes back.
            Registry.TRIM_PATTERN.forEach(pattern -> names.add(pattern.getKey().getKey()));
            CloudeWars.send(player, "trim-list", "patterns", String.join(", ", names));
        } else if (args[0].equalsIgnoreCase("off")) {
            trims.setPattern(player, null);
            CloudeWars.send(player, "trim-cleared");
        } else {
            // match lowercases the input, so Sentry finds sentry; an unknown word leaves the
            // earlier choice in place.
            TrimPattern pattern = Registry.TRIM_PATTERN.match(args[0]);
            if (pattern == null) {
                CloudeWars.send(player, "trim-unknown", "pattern", args[0]);
                return;
            }
            trims.setPattern(player, pattern);
            // The reply shows the registry key, not the spelling the player typed.
            CloudeWars.send(player, "trim-set", "pattern", pattern.getKey().getKey());
        }
    }
}
