/*
 * Runs each CloudeWars job through its hooks, the test playing the bedwars plugin as ExampleHost.
 */
package me.quavotec.cloudewars;

import static me.quavotec.cloudewars.CloudeWars.*;
import static org.bukkit.ChatColor.*;
import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import com.l299l.newbedwars.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;

class CloudeWarsTest extends ExampleHost {
  @TempDir
  Path dir;

  /** Starts with the given cloudewars.yml, or none. */
  void start(String yml) throws IOException {
    // With no text nothing is written, so the plugin loads whatever file the folder already holds.
    if (!yml.isEmpty()) {
      Files.writeString(dir.resolve("cloudewars.yml"), yml);
    }
    start(dir.toFile());
  }

  @Test
  void loadsSettingsAndSendsMessages() throws IOException {
    start("");
    // The first start found no file, so this file was written by the plugin, and its 30-second
    // golem lifetime is what spawnsSnowGolems waits out.
    assertTrue(Files.readString(dir.resolve("cloudewars.yml")).contains("lifetime: 30"));
    start("team-colors: [red, nope]");
    // nope names no dye colour and is dropped.
    assertEquals(List.of("RED"), teamColorNames());
    // Only trim-set is given; the assert shows &c becoming §c and trim-cleared keeping its default
    // text.
    start("messages: {trim-set: '&c{pattern}!'}");
    send(alice, "trim-set", "pattern", "x");
    actionBar(alice, "nope");
    send(alice, "trim-cleared");
    assertEquals("[§cx!, nope, §aArmor trim: none]", alice.messages + "");
  }

  @Test
  void checksTeamColours() throws IOException {
    start("team-colors: [Red, blue]");
    // Only listed colours pass, and the refusal for GREEN names them as written, capital R kept.
    assertTrue(checkTeamColor(alice, BLUE) && !checkTeamColor(alice, GREEN));
    assertEquals("[§cAllowed colours: Red, blue]", alice.messages + "");
    assertEquals("red", colorName(RED));
    start("team-colors: []");
    assertTrue(checkTeamColor(alice, GREEN));
  }

  @Test
  void drawsRoundColours() throws IOException {
    // lime gives GREEN and cyan gives DARK_AQUA; two colours for two teams, and the set check
    // accepts either order of the shuffle.
    start("team-colors: [lime, cyan]");
    onGameStart(arena);
    assertEquals(Set.of(GREEN, DARK_AQUA), Set.of(red.getColor(), blue.getColor()));
    onArenaDisabled(arena);
    assertEquals(RED, red.getColor());
    // pink and magenta both give LIGHT_PURPLE, so after distinct one colour is left for two teams
    // and red keeps RED.
    start("team-colors: [pink, magenta]");
    onGameStart(arena);
    assertEquals(RED, red.getColor());
  }

  @Test
  void sellsTeamVariants() throws IOException {
    // Before a game red's colour is RED, so white wool becomes red wool, while OAK_DOOR stays
    // because team-wood has no red entry, and builder, in no team, gets the plain wool.
    start("team-colors: [light_blue, red]\nteam-wood: {light_blue: dark_oak}");
    assertEquals(List.of(RED_WOOL, OAK_DOOR, STONE, WHITE_WOOL), List.of(teamMaterial(alice,
        WHITE_WOOL), teamMaterial(alice, OAK_DOOR), teamMaterial(alice, STONE),
        teamMaterial(builder, WHITE_WOOL)));
    // AQUA is light_blue's colour: LIGHT_GRAY_BED swaps its LIGHT_GRAY prefix, and PALE_OAK_PLANKS
    // swaps its PALE_OAK prefix for the dark_oak named in team-wood.
    red.setColor(AQUA);
    assertEquals(List.of(LIGHT_BLUE_BED, DARK_OAK_PLANKS),
        List.of(teamMaterial(alice, LIGHT_GRAY_BED), teamMaterial(alice, PALE_OAK_PLANKS)));
  }

  @Test
  void marksTeamBlocksAndRecoloursThemAfterAReload() throws Exception {
    start("random-team-colors: false");
    // Only the event fires, so the wool stays in place; the later places at x=1 overwrite it.
    call(new BlockBreakEvent(place(builder, WHITE_WOOL, 1, "#2#"), builder));
    place(builder, WHITE_WOOL, 1, "#9#");
    place(builder, STONE, 1, "#1#");
    // alice is not on the setup list, so she gets no reply and her wool stays white after the
    // reload.
    place(alice, WHITE_WOOL, 1, "#1#");
    Block bed = place(builder, WHITE_BED, 0, "#2#");
    assertEquals(List.of(), alice.messages);
    assertEquals("[§aTeam 2 block, §eNo longer a team 2 block, §cNo team 9; teams go from 1 to 8,"
        + " §cThis block has no team colours, §aTeam 2 block]", builder.messages + "");
    start(dir.toFile());
    onGameStart(arena);
    assertEquals(List.of(WHITE_WOOL, BLUE_BED, BLUE_BED), List.of(world.getBlockAt(1, 64, 0)
        .getType(), bed.getType(), bed.getRelative(BlockFace.NORTH).getType()));
  }

  @Test
  void spawnsSnowGolems() throws Exception {
    start("");
    // start already added the items to this shop, so a second add must not list SnowGolem twice.
    addItems(shop);
    assertEquals(1, shop.items.size());
    assertEquals(1, useEgg(builder).getAmount());
    assertEquals("[§cSnow golems need a team]", builder.messages + "");
    assertEquals(0, useEgg(alice).getAmount());
    Entity golem = world.getEntities().get(0);
    var mate = new EntityTargetLivingEntityEvent(golem, alice);
    var enemy = new EntityTargetLivingEntityEvent(golem, bob);
    call(mate);
    call(enemy);
    assertTrue(mate.isCancelled() && !enemy.isCancelled());
    // 30 seconds at 20 ticks each, the lifetime from the default file.
    plugin.advance(30 * 20);
    assertEquals(List.of(), world.getEntities());
  }

  @Test
  void trimsArmor() throws IOException {
    start("");
    ItemStack[] armor = {new ItemStack(LEATHER_HELMET, 1)};
    lobby.get(0).execute(alice, new String[] {"nope"});
    game.get(0).execute(alice, new String[] {"Sentry"});
    // GOLD is orange's colour, which has no trims.materials entry in the default file, so the very
    // same array comes back.
    assertSame(armor, decorateArmor(alice, GOLD, armor));
    ArmorMeta meta = (ArmorMeta) decorateArmor(alice, RED, armor)[0].getItemMeta();
    assertEquals("redstone", meta.getTrim().getMaterial().getKey().getKey());
    // off clears the pattern, so even RED gets the array back unchanged.
    game.get(0).execute(alice, new String[] {"off"});
    assertSame(armor, decorateArmor(alice, RED, armor));
    assertEquals("§cNo trim pattern nope", alice.messages.get(0));
  }

  @Test
  void sendsLeaversToTheLobby() throws IOException {
    // A blank lobby-server keeps proxy mode off, so this leave sends nothing and get(0) below is
    // the hub message.
    start("proxy-mode: {enabled: true, lobby-server: ''}");
    onArenaLeave(alice);
    start("proxy-mode: {enabled: true, lobby-server: hub}");
    onArenaLeave(alice);
    DataInput in = new DataInputStream(new ByteArrayInputStream(alice.pluginMessages.get(0)));
    assertEquals("Connect hub", in.readUTF() + " " + in.readUTF());
  }
}
