// Stand-in for Paper's ConfigurationSection: nested maps, read and set by dotted paths.
package org.bukkit.configuration;

import java.util.*;

@SuppressWarnings("unchecked")
public class ConfigurationSection {
  protected final Map<Object, Object> values;
  protected ConfigurationSection defaults;

  public ConfigurationSection(Map<?, ?> values) { this.values = (Map<Object, Object>) values; }
  public boolean getBoolean(String path) { return get(path) instanceof Boolean value && value; }
  /**
   * The deep flag is ignored and only top-level keys come back, unlike Paper, which lists nested
   * paths too when deep is true.
   */
  public Set<String> getKeys(boolean deep) { return (Set<String>) (Set<?>) values.keySet(); }

  public int getInt(String path) {
    return get(path) instanceof Number value ? value.intValue() : 0;
  }

  public ConfigurationSection getConfigurationSection(String path) {
    return get(path) instanceof ConfigurationSection section ? section : null;
  }

  public String getString(String path) {
    Object value = get(path);
    return value == null || value instanceof ConfigurationSection ? null : value.toString();
  }

  public List<String> getStringList(String path) {
    return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList()
        : List.of();
  }

  public Object get(String path) {
    Object value = values;
    for (String key : path.split("\\.")) {
      value = value instanceof Map<?, ?> map ? map.get(key) : null;
    }
    if (value == null && defaults != null) {
      return defaults.get(path);
    }
    return value instanceof Map<?, ?> map ? new ConfigurationSection(map) : value;
  }

  public void set(String path, Object value) {
    String[] keys = path.split("\\.");
    Map<Object, Object> map = values;
    for (int i = 0; i < keys.length - 1; i++) {
      map = (Map<Object, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
    }
    // A null value is stored rather than removing the key, as Paper does.
    map.put(keys[keys.length - 1], value);
  }
}
