/*
 * Checks that enabling the plug-in writes its default config, and that a later run loads edited
 * values into SiloLaunchClass's static fields, which still hold those values after the run ends.
 */
package me.EvmeNia.SL;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

public class SiloLaunchClassTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void enablingWritesTheDefaultsAndReadsEditedValues() throws Exception {
		HostRun.run(folder.getRoot());
		Path config = folder.getRoot().toPath().resolve("FeudalCannons/config.yml");
		String written = Files.readString(config);
		assertEquals(Map.of("MortarAmmo", Map.of("item1", Map.of("type", "SULPHUR", "amount", 5), "item2", Map.of("type", "TNT", "amount", 2), "item3", Map.of("type", "DIAMOND", "amount", 1)),
				"useGunpowderInHand", false, "MortarRange", 30, "FieldCannonRange", 3), new Yaml().load(written));

		// Edits two values and keeps MortarRange, so the second run shows both read-back and
		// untouched settings.
		Files.writeString(config, written.replace("FieldCannonRange: 3", "FieldCannonRange: 5").replace("amount: 5", "amount: 7"));
		HostRun.run(folder.getRoot());
		assertEquals(Integer.valueOf(5), SiloLaunchClass.fcRange);
		assertEquals(new ItemStack(Material.SULPHUR, 7), SiloLaunchClass.item1);
		assertEquals(Integer.valueOf(30), SiloLaunchClass.mortarRange);
	}
}
