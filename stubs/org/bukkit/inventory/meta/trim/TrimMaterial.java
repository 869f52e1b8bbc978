// Stand-in for Paper's API.
package org.bukkit.inventory.meta.trim;

import org.bukkit.*;

public record TrimMaterial(NamespacedKey getKey) {
}
