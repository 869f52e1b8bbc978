// Stand-in for the bedwars plugin's part: starts CloudeWars and plays one round through its hooks.
package com.l299l.newbedwars;

import static me.quavotec.cloudewars.CloudeWars.*;
import static org.bukkit.Material.*;

import com.l299l.newbedwars.arena.*;
import com.l299l.newbedwars.arena.shops.customitems.*;
import com.l299l.newbedwars.arena.team.*;
import com.l299l.newbedwars.commands.bedwars.*;
import java.io.*;
import java.util.*;
import net.kyori.adventure.text.*;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.block.data.type.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.*;
import org.bukkit.plugin.java.*;

public class ExampleHost {
  public final World world = new World();
  public final Player alice = new Player("Alice", world);
  public final Player bob = new Player("Bob", world);
  public final Player builder = new Player("Builder", world);
  public final Team red = new Team(ChatColor.RED, alice);
  public final Team blue = new Team(ChatColor.BLUE, bob);
  public final Arena arena = new Arena("castle", world, Map.of("red", red, "blue", blue),
      List.of(builder.getUniqueId()));
  public JavaPlugin plugin;
  public CustomItemManager shop;
  public List<SubCommand> lobby, game;

  public void start(File dataFolder) {
    plugin = new JavaPlugin(dataFolder);
    reload(plugin);
    addItems(shop = new CustomItemManager());
    addPlayerCommands(lobby = new ArrayList<>(), game = new ArrayList<>());
  }

  public void call(Object event) throws ReflectiveOperationException {
    plugin.callEvent(event);
  }

  /** The player places the block at x, 64, 0 from an item of that name. */
  public Block place(Player player, Material material, int x, String name) throws Exception {
    Block block = world.getBlockAt(x, 64, 0);
    block.setBlockData(material.createBlockData(), false);
    // A bed's head goes north of its foot.
    if (material.createBlockData() instanceof Bed head) {
      head.setPart(Bed.Part.HEAD);
      block.getRelative(BlockFace.NORTH).setBlockData(head, false);
    }
    ItemStack item = new ItemStack(material, 1);
    ItemMeta meta = item.getItemMeta();
    meta.customName(Component.text(name));
    item.setItemMeta(meta);
    call(new BlockPlaceEvent(block, item, player));
    return block;
  }

  public ItemStack useEgg(Player player) {
    ItemStack egg = new ItemStack(SNOW_GOLEM_SPAWN_EGG, 1);
    shop.getCustomItem("SnowGolem").use(player, egg, new Location(world, 5, 64, 5));
    return egg;
  }

  public static void main(String[] args) throws Exception {
    new ExampleHost().round(new File(args.length > 0 ? args[0] : "target/example"));
  }

  void round(File dataFolder) throws Exception {
    start(dataFolder);
    Block bed = place(builder, RED_BED, 0, "#1# Bed");
    onGameStart(arena);
    game.get(0).execute(alice, new String[] {"sentry"});
    ItemStack[] armor = decorateArmor(alice, red.getColor(), new ItemStack[] {
      new ItemStack(LEATHER_HELMET, 1)});
    System.out.println("Teams " + red.getColor() + " " + blue.getColor() + ", bed " + bed.getType()
        + "/" + bed.getRelative(BlockFace.NORTH).getType() + ", helmet "
        + ((ArmorMeta) armor[0].getItemMeta()).getTrim() + ", wool "
        + teamMaterial(alice, WHITE_WOOL) + ", eggs left " + useEgg(bob).getAmount() + ", golems "
        + world.getEntities().size());
    plugin.advance(20 * 60);
    onArenaLeave(bob);
    onArenaDisabled(arena);
    System.out.println("A minute on: golems " + world.getEntities().size() + ", proxy messages"
        + " to Bob " + bob.pluginMessages.size() + ", teams " + red.getColor() + " "
        + blue.getColor());
  }
}
