// Stand-in for Paper's API.
package org.bukkit;

public record NamespacedKey(String namespace, String getKey) {
  public static NamespacedKey minecraft(String key) {
    return new NamespacedKey("minecraft", key);
  }
}
