// Stand-in for Paper's API.
package org.bukkit.event.block;

import org.bukkit.block.*;
import org.bukkit.entity.*;

public record BlockBreakEvent(Block getBlock, Player getPlayer) {
}
