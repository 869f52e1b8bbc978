/*
 * The SnowGolem shop item: using the egg spawns a team snow golem and uses the egg up.
 */
package me.quavotec.cloudewars.items;

import com.l299l.newbedwars.arena.shops.customitems.customitemlogic.*;

import me.quavotec.cloudewars.*;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;

/** Spawns a snow golem where the egg is used. */
public final class SnowGolemLogic implements CustomItemLogic {

    /** Takes one egg only when a golem came. */
    @Override
    public void use(Player player, ItemStack item, Location target) {
        SnowGolems golems = CloudeWars.snowGolems();
        if (golems != null && golems.spawn(player, target)) {
            item.setAmount(item.getAmount() - 1);
        }
    }
}
