// Stand-in for Paper's API.
package org.bukkit.event.block;

import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;

/**
 * Cannot be cancelled, unlike Paper's event.
 */
public record BlockPlaceEvent(Block getBlockPlaced, ItemStack getItemInHand, Player getPlayer) {
}
