/*
 * Builds a mortar tower from host commands, clicks its button and checks the chat, the ammo chest,
 * and when and where primed TNT spawns; the chest holds exactly the default MortarAmmo.
 */
package me.EvmeNia.SL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.ChatColor;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MortarTowerTest {
	/** A tower on the ground with its button at (0, 65, 0), aimed SOUTH 10, loaded with the default ammo. */
	private static final String TOWER = "block 0 63 0 STONE\nchest 0 64 0 SULPHUR 5 TNT 2 DIAMOND 1\nblock 0 65 0 STONE_BUTTON\nsign 0 66 0 SOUTH 10\n"
			+ "block 1 65 0 IRON_BLOCK\nblock 1 66 0 OBSIDIAN\nblock 1 67 0 OBSIDIAN\nblock 1 68 0 OBSIDIAN\nblock 0 63 11 STONE";
	private static final String FULL_CHEST = "(0.0, 64.0, 0.0): CHEST [5 SULPHUR, 2 TNT, 1 DIAMOND]\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void firesADelayedStrike() throws Exception {
		// Splitting at the hand line separates the first 199 ticks, where nothing may spawn, from
		// tick 200.
		String[] printed = HostRun.run(folder.getRoot(), TOWER, "click 0 65 0", "show 0 64 0", "tick 199", "show hand", "tick 1").split("hand: ");
		assertTrue(printed[0].contains("to Steve: " + ChatColor.BLUE + "Firing projectile at chosen coordinates!"));
		assertTrue(printed[0].contains("(0.0, 64.0, 0.0): CHEST []"));
		assertFalse(printed[0].contains("spawned"));
		assertTrue(printed[1].contains("spawned PRIMED_TNT at (0.0, 104.0, 11.0)"));
	}

	@Test
	public void refusals() throws Exception {
		String covered = HostRun.run(folder.getRoot(), TOWER, "block 0 70 0 STONE", "click 0 65 0");
		// 71 is one above the covering stone at y 70, which is what the stub world reports for
		// that column.
		assertEquals("to Steve: " + ChatColor.RED + "Operation failed. Mortar must not be covered! Make sure nothing is above it!71\n", covered);
		// Re-placing the chest gives a fresh inventory, and four sulphur fails the exact-amount
		// match, so nothing is taken.
		String wrongAmmo = HostRun.run(folder.getRoot(), TOWER, "chest 0 64 0 SULPHUR 4 TNT 2 DIAMOND 1", "click 0 65 0", "show 0 64 0");
		assertEquals("to Steve: Check that the ammo is correct!\n(0.0, 64.0, 0.0): CHEST [4 SULPHUR, 2 TNT, 1 DIAMOND]\n", wrongAmmo);
		// A range over the default 30, a missing distance and the direction UP each fire nothing
		// and print no message.
		assertEquals(FULL_CHEST, HostRun.run(folder.getRoot(), TOWER, "sign 0 66 0 SOUTH 31", "click 0 65 0", "show 0 64 0"));
		assertEquals(FULL_CHEST, HostRun.run(folder.getRoot(), TOWER, "sign 0 66 0 SOUTH", "click 0 65 0", "show 0 64 0"));
		assertEquals(FULL_CHEST, HostRun.run(folder.getRoot(), TOWER, "sign 0 66 0 UP 10", "click 0 65 0", "show 0 64 0"));
	}
}
