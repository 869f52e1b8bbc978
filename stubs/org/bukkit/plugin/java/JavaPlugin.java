// Stand-in for Paper's JavaPlugin and the server, plugin manager, scheduler and messenger.
package org.bukkit.plugin.java;

import java.io.*;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.*;
import org.bukkit.event.*;

public class JavaPlugin {
  private final File dataFolder;
  private final List<Listener> listeners = new ArrayList<>();
  private final Queue<Map.Entry<Long, Runnable>> tasks =
      new PriorityQueue<>(Map.Entry.comparingByKey());
  private long tick;

  public JavaPlugin(File dataFolder) { this.dataFolder = dataFolder; }
  public File getDataFolder() { return dataFolder; }
  public Logger getLogger() { return Logger.getLogger("CloudeWars"); }
  public JavaPlugin getServer() { return this; }
  public JavaPlugin getPluginManager() { return this; }
  public JavaPlugin getScheduler() { return this; }
  public JavaPlugin getMessenger() { return this; }
  public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
  public void registerOutgoingPluginChannel(JavaPlugin plugin, String channel) { }

  public InputStream getResource(String name) {
    return getClass().getResourceAsStream("/" + name);
  }

  public void saveResource(String name, boolean replace) {
    try {
      Files.createDirectories(dataFolder.toPath());
      // The replace flag is ignored, so an existing file makes this throw, whereas Paper logs a
      // warning and keeps the file.
      Files.copy(getResource(name), dataFolder.toPath().resolve(name));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public void callEvent(Object event) throws ReflectiveOperationException {
    for (Listener listener : listeners) {
      for (Method method : listener.getClass().getMethods()) {
        EventHandler handler = method.getAnnotation(EventHandler.class);
        // Priority is not read, and a handler's exception propagates instead of being logged as in
        // Paper.
        if (handler != null && method.getParameterTypes()[0].isInstance(event)
            && !(handler.ignoreCancelled() && event instanceof Cancellable cancellable
                && cancellable.isCancelled())) {
          method.invoke(listener, event);
        }
      }
    }
  }

  public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
    // No task handle is returned, unlike Paper, and the task runs only once advance reaches its
    // due tick.
    tasks.add(Map.entry(tick + delay, task));
  }

  /** Moves time on, running the tasks that fall due. */
  public void advance(long ticks) {
    tick += ticks;
    while (!tasks.isEmpty() && tasks.peek().getKey() <= tick) {
      tasks.poll().getValue().run();
    }
  }
}
