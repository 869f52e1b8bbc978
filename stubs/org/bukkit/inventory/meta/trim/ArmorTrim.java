// Stand-in for Paper's API.
package org.bukkit.inventory.meta.trim;

public record ArmorTrim(TrimMaterial getMaterial, TrimPattern getPattern) {
}
