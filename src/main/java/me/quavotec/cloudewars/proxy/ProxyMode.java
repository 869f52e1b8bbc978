/*
 * Proxy mode: players who leave an arena are sent to proxy-mode.lobby-server through the proxy.
 */
package me.quavotec.cloudewars.proxy;

import java.io.*;

import org.bukkit.configuration.file.*;
import org.bukkit.entity.*;
import org.bukkit.plugin.java.*;
import org.jspecify.annotations.*;

/** Sends players who leave an arena to the proxy's lobby server. */
public final class ProxyMode {

    private static final String CHANNEL = "BungeeCord";

    private final JavaPlugin plugin;
    private final @Nullable String lobbyServer;
    private boolean enabled;

    public ProxyMode(JavaPlugin plugin, YamlConfiguration config) {
        this.plugin = plugin;
        this.enabled = config.getBoolean("proxy-mode.enabled");
        this.lobbyServer = config.getString("proxy-mode.lobby-server");
    }

    /** Stays off when no lobby server is named. */
    public void enable() {
        enabled &= lobbyServer != null && !lobbyServer.isBlank();
        if (enabled) {
            plugin.getServer().getMessenger().registerOutgoingPluginChannel(plugin, CHANNEL);
        }
    }

    public void onArenaLeave(Player player) {
        if (!enabled) {
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeUTF("Connect");
            out.writeUTF(lobbyServer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        player.sendPluginMessage(plugin, CHANNEL, bytes.toByteArray());
    }
}
