// Stand-in for Paper's YamlConfiguration, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.configuration.*;
import org.yaml.snakeyaml.*;

public class YamlConfiguration extends ConfigurationSection {
  private List<String> header = List.of();

  public YamlConfiguration() { super(new LinkedHashMap<>()); }
  public void setDefaults(YamlConfiguration defaults) { this.defaults = defaults; }
  public YamlConfiguration options() { return this; }
  public void setHeader(List<String> header) { this.header = header; }

  /** Empty when the file can't be read, as Paper's is. */
  public static YamlConfiguration loadConfiguration(File file) {
    try (Reader reader = new FileReader(file)) {
      return loadConfiguration(reader);
    } catch (IOException e) {
      return new YamlConfiguration();
    }
  }

  public static YamlConfiguration loadConfiguration(Reader reader) {
    YamlConfiguration config = new YamlConfiguration();
    // Malformed YAML throws here, while Paper's loadConfiguration logs it and returns an empty
    // configuration.
    config.values.putAll(Objects.requireNonNullElse(new Yaml().load(reader), Map.of()));
    return config;
  }

  public void save(File file) throws IOException {
    DumperOptions options = new DumperOptions();
    options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
    // Parent folders are not created, unlike Paper's save.
    Files.writeString(file.toPath(), "# " + String.join("\n# ", header) + "\n"
        + new Yaml(options).dump(values));
  }
}
