// Stand-in for Paper's API.
package org.bukkit;

import java.util.*;
import java.util.function.*;
import org.bukkit.inventory.meta.trim.*;

public final class Registry<T> implements Iterable<T> {
  public static final Registry<TrimPattern> TRIM_PATTERN = new Registry<>(TrimPattern::new,
      "sentry", "dune", "coast", "wild");
  public static final Registry<TrimMaterial> TRIM_MATERIAL = new Registry<>(TrimMaterial::new,
      "quartz", "iron", "netherite", "redstone", "gold", "emerald", "diamond", "lapis",
      "amethyst");

  private final Map<String, T> byKey = new LinkedHashMap<>();

  private Registry(Function<NamespacedKey, T> create, String... keys) {
    for (String key : keys) {
      byKey.put(key, create.apply(NamespacedKey.minecraft(key)));
    }
  }

  /**
   * Bare keys only; Paper's match also takes namespaced input like minecraft:sentry.
   */
  public T match(String input) { return byKey.get(input.toLowerCase(Locale.ROOT)); }
  public Iterator<T> iterator() { return byKey.values().iterator(); }
}
