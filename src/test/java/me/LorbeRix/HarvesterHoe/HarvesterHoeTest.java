/*
 * Drives the HarvesterHoe plugin through the line console of the Server class here, then checks
 * the captured standard output and the world and inventory left behind. JUnit builds a fresh
 * instance for each test, so each test gets a new Server, world and Steve, who already holds one
 * Harvester Hoe in slot 0 from the constructor. Faction claims live in the static BoardColl, and
 * config.yml lives on disk, so both outlive a test instance.
 */
package me.LorbeRix.HarvesterHoe;

import static java.util.Arrays.asList;
import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.Scanner;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class HarvesterHoeTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Server server = new Server();
	private final Player steve = server.join("Steve");
	private final String given;

	public HarvesterHoeTest() throws Exception {
		// Redirected before anything prints, so given captures the hoe message together with the
		// slot listing.
		System.setOut(new PrintStream(out, true));
		// Every test starts with this hoe in slot 0, the hand slot.
		given = play(steve, "/hh Steve");
	}

	private String play(Player player, String lines) throws Exception {
		// Cleared first so the result holds only this call's output.
		out.reset();
		server.run(player, new Scanner(lines));
		return out.toString();
	}

	private Material at(int x, int y) { return steve.getWorld().getBlockAt(x, y, 0).getType(); }

	private ItemStack slot(int i) { return steve.getInventory().getItem(i); }

	@Test
	public void givesNamedPlayerTheHoe() throws Exception {
		// The Server here prints the filled slots after each console line, which gives the second
		// line.
		assertEquals("§aYou got a Harvester Hoe!\nslot 0: DIAMOND_HOE x1 §6Harvester Hoe [§7Harvester]\n", given);
		// Alex has never joined this Server, so the name lookup fails.
		assertTrue(play(steve, "/harvesterhoe Alex").startsWith("§cPlayer not found!"));
		// An anonymous CommandSender acts as the console, which passes every permission check; the
		// hoe stacks only to 1, so it lands in slot 1.
		server.dispatchCommand(new org.bukkit.command.CommandSender() {}, "hh Steve");
		assertEquals(DIAMOND_HOE, slot(1).getType());
	}

	@Test
	public void bareCommandShowsHelp() throws Exception {
		assertTrue(play(steve, "/hh").contains("/hh reload:"));
	}

	@Test
	public void reloadReadsEditedConfig() throws Exception {
		Path config = Paths.get("target/plugins/HarvesterHoe/config.yml");
		// Renames the hoe on disk; the give that follows shows whether reload read the edited
		// file.
		Files.write(config, new String(Files.readAllBytes(config)).replace("Harvester Hoe'", "Reaper'").getBytes());
		String reloaded = play(steve, "/hh reload\n/hh Steve");
		// Deleted before the asserts so a failure cannot leave the edited file behind; the next
		// Server copies the default back.
		Files.delete(config);
		assertTrue(reloaded.startsWith("§2HarvesterHoe§a has been reloaded!"));
		// Slot 1, because slot 0 still holds the hoe from the constructor.
		assertEquals("§6Reaper", slot(1).getItemMeta().getDisplayName());
	}

	@Test
	public void playerWithoutAdminSeesCreditsOnly() throws Exception {
		// After deop, Steve fails every permission check.
		assertTrue(play(steve, "deop\n/hh Steve").contains("made by SampleDev"));
		assertNull(slot(1));
	}

	@Test
	public void rightClickSellsEachCropHeldOnceInTenSeconds() throws Exception {
		// The crops fill slots 1 to 3 behind the hoe in hand, and the second click follows at
		// once.
		String sold = play(steve, "give SUGAR_CANE 1\ngive MELON 1\ngive PUMPKIN 1\nclick RIGHT_CLICK_AIR\nclick RIGHT_CLICK_BLOCK 0 64 0");
		// Three "/sell " occurrences split the output into four pieces: one per crop, none for the
		// refused second click.
		assertEquals(4, sold.split("/sell ").length);
		assertTrue(sold.contains("/sell sugarcane") && sold.contains("/sell 360") && sold.contains("/sell pumpkin") && sold.contains("You cant use"));
		// Alex's console-given diamond hoe has no name or lore, so the same click must not sell.
		assertFalse(play(server.join("Alex"), "give DIAMOND_HOE 1\ngive SUGAR_CANE 1\nclick RIGHT_CLICK_AIR").contains("/sell"));
	}

	@Test
	public void breakingCaneHarvestsItAndTheCaneAbove() throws Exception {
		play(steve, "set 0 63 0 SUGAR_CANE_BLOCK\nset 0 64 0 SUGAR_CANE_BLOCK\nset 0 65 0 SUGAR_CANE_BLOCK\nbreak 0 64 0");
		// The broken cane and the one above it both land in slot 1, and the bottom cane stays.
		assertEquals(asList(SUGAR_CANE_BLOCK, AIR, AIR, 2), asList(at(0, 63), at(0, 64), at(0, 65), slot(1).getAmount()));
		// 2176 wheat is 34 stacks of 64, filling slots 2 to 35; 61 more cane bring slot 1 to 63,
		// so one harvested cane fits and the other drops to the ground.
		play(steve, "give WHEAT 2176\ngive SUGAR_CANE 61\nset 0 64 0 SUGAR_CANE_BLOCK\nset 0 65 0 SUGAR_CANE_BLOCK\nbreak 0 64 0");
		assertEquals(asList(64, SUGAR_CANE), asList(slot(1).getAmount(), steve.getWorld().ground.get(0).getType()));
		// x=32 is chunk 2; the claim gives it a faction other than Steve's none, so the break is
		// refused and the block stays.
		assertTrue(play(steve, "claim 32 64 0\nset 32 64 0 SUGAR_CANE_BLOCK\nbreak 32 64 0").contains("§cNot on this land!"));
		assertEquals(SUGAR_CANE_BLOCK, at(32, 64));
	}

	private void harvests(Material block, Material crop, int amount) throws Exception {
		// x=48 is chunk 3, never claimed, and x=64 is chunk 4, claimed here. Because claims
		// persist across tests, blocks meant to be unclaimed must stay out of chunks 2 and 4.
		assertTrue(play(steve, "set 48 64 0 " + block + "\nset 64 64 0 " + block + "\nclaim 64 64 0\nclick LEFT_CLICK_BLOCK 48 64 0\nclick LEFT_CLICK_BLOCK 64 64 0").contains("§cNot on this land!"));
		// Only the unclaimed block turns to air, and its crop goes to slot 1.
		assertEquals(asList(AIR, block, crop, amount), asList(at(48, 64), at(64, 64), slot(1).getType(), slot(1).getAmount()));
	}

	@Test
	public void leftClickHarvestsMelonBlock() throws Exception { harvests(MELON_BLOCK, MELON, 8); }

	@Test
	public void leftClickHarvestsPumpkin() throws Exception { harvests(PUMPKIN, PUMPKIN, 1); }
}
