/*
 * Builds a field cannon from host commands, clicks its button through HostRun and checks the
 * printed chat, the primed TNT's spawn point and velocity, the muzzle block and the held stack.
 * The temporary folder keeps the config a run writes, so a test can edit that config before its
 * next run.
 */
package me.EvmeNia.SL;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FieldCannonTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** A cannon with its button at (0, 65, 0) whose barrel runs along (fx, fz), with speed on its sign. */
	private static String cannon(int fx, int fz, String speed) {
		// (sx, sz) is the barrel direction turned a quarter turn. Facing (0, -1) gives side (1,
		// 0), so the sign lands at (-1, 65, -1), behind the button and to one side.
		int sx = -fz, sz = fx;
		StringBuilder commands = new StringBuilder("block 0 65 0 WOOD_BUTTON\nsign " + (fx - sx) + " 65 " + (fz - sz) + " " + speed);
		for (int i = 1; i <= 6; i++) {
			// Blocks 1 to 5 along the barrel are obsidian and block 6 is the TNT at the muzzle,
			// which is (0, 65, -6) when facing (0, -1).
			commands.append("\nblock " + i * fx + " 65 " + i * fz + (i < 6 ? " OBSIDIAN" : " TNT"));
		}
		for (int side = -1; side <= 1; side += 2) {
			commands.append("\nblock " + (2 * fx + side * sx) + " 65 " + (2 * fz + side * sz) + " WOOD_STAIRS");
			commands.append("\nblock " + (3 * fx + side * sx) + " 64 " + (3 * fz + side * sz) + " WOOD_STAIRS");
			commands.append("\nblock " + (2 * fx + side * sx) + " 64 " + (2 * fz + side * sz) + " STONE");
		}
		return commands.toString();
	}

	private static double[] velocity(String printed) {
		// Reads the first velocity line that TNTPrimed prints, and fails the test with the whole
		// output when no such line was printed.
		Matcher matcher = Pattern.compile("set to \\((\\S+), (\\S+), (\\S+)\\)").matcher(printed);
		assertTrue(printed, matcher.find());
		return new double[] {Double.parseDouble(matcher.group(1)), Double.parseDouble(matcher.group(2)), Double.parseDouble(matcher.group(3))};
	}

	@Test
	public void firesFromItsMuzzle() throws Exception {
		String printed = HostRun.run(folder.getRoot(), cannon(0, -1, "2.5"), "hand DIAMOND 1", "click 0 65 0", "show 0 65 -6", "show hand");
		assertTrue(printed.contains("to Steve: Firing projectile!\nspawned PRIMED_TNT at (0.0, 65.0, -6.0)"));
		assertArrayEquals(new double[] {0, 1, -2.5}, velocity(printed), 0.1);
		assertTrue(printed.endsWith("(0.0, 65.0, -6.0): AIR\nhand: 1 DIAMOND\n"));
	}

	@Test
	public void eachFacingFiresAlongItsAxis() throws Exception {
		for (int[] facing : new int[][] {{1, 0}, {-1, 0}, {0, -1}, {0, 1}}) {
			String printed = HostRun.run(folder.getRoot(), cannon(facing[0], facing[1], "2"), "click 0 65 0");
			assertTrue(printed.contains("spawned PRIMED_TNT at (" + 6.0 * facing[0] + ", 65.0, " + 6.0 * facing[1] + ")"));
			assertArrayEquals(new double[] {2 * facing[0], 1, 2 * facing[1]}, velocity(printed), 0.1);
		}
	}

	@Test
	public void refusals() throws Exception {
		String tooFast = HostRun.run(folder.getRoot(), cannon(0, -1, "4"), "click 0 65 0", "show 0 65 -6");
		assertEquals("to Steve: Please input a value between 0 and 3 on line 1.\n(0.0, 65.0, -6.0): TNT\n", tooFast);
		Path config = folder.getRoot().toPath().resolve("FeudalCannons/config.yml");
		// Overwrites the config the first run wrote, leaving only the gunpowder switch in the
		// file.
		Files.writeString(config, "useGunpowderInHand: true\n");
		String noGunpowder = HostRun.run(folder.getRoot(), cannon(0, -1, "2"), "hand SULPHUR 4", "click 0 65 0", "show 0 65 -6", "hand SULPHUR 5", "click 0 65 0", "show hand");
		assertTrue(noGunpowder.startsWith("to Steve: " + ChatColor.AQUA + "You must be holding 5 gunpowder to fire this cannon!\n(0.0, 65.0, -6.0): TNT\n"));
		// Four gunpowder is refused; with five, the held stack keeps its amount but ends as sugar.
		assertTrue(noGunpowder.endsWith("hand: 5 SUGAR\n"));
	}
}
