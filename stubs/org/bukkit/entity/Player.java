// Stand-in for Paper's Player: prints and keeps what the player is sent.
package org.bukkit.entity;

import static net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer.legacySection;

import java.util.*;
import net.kyori.adventure.text.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.plugin.java.*;

public class Player extends Entity implements CommandSender {
  public final List<String> messages = new ArrayList<>();
  public final List<byte[]> pluginMessages = new ArrayList<>();
  private final String name;

  public Player(String name, World world) {
    super(world);
    this.name = name;
  }

  /**
   * Derived only from the name, unlike Paper's account-based id.
   */
  public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
  /**
   * Recorded with chat messages, not shown above the hotbar.
   */
  public void sendActionBar(Component message) { sendMessage(message); }

  public void sendMessage(Component message) {
    messages.add(legacySection().serialize(message));
    System.out.println(name + ": " + messages.get(messages.size() - 1).replaceAll("§.", ""));
  }

  public void sendPluginMessage(JavaPlugin source, String channel, byte[] message) {
    pluginMessages.add(message);
  }
}
