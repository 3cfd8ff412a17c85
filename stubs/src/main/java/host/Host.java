/*
 * Each input line is a command (block, sign, chest, hand, click, tick or show) mostly followed by
 * x, y and z. A line that throws is printed as an error and the rest still play, and onDisable
 * runs only once input ends.
 */
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Minecraft server: loads the plug-in that plugin.yml names, enables it, plays the
 * commands it reads (one player in one world), and disables it at the end of input.
 */
public class Host {
	public static void main(String[] args) throws Exception {
		run(new File("plugins"), new BufferedReader(new InputStreamReader(System.in)));
	}

	/** Runs the plug-in with its data folder plugins/<name>/ under pluginsFolder. */
	public static void run(File pluginsFolder, BufferedReader in) throws Exception {
		Map<String, Object> description;
		try (InputStream yml = Host.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(yml);
		}
		Server server = new Server();
		Bukkit.setServer(server);
		Player player = new Player("Steve", new World());
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
		for (String line; (line = in.readLine()) != null;) {
			if (!line.isBlank()) {
				try {
					command(line.trim().split("\\s+"), player, server);
				} catch (RuntimeException e) {
					System.out.println("error: " + line + ": " + e);
				}
			}
		}
		plugin.onDisable();
	}

	private static void command(String[] words, Player player, Server server) {
		switch (words[0]) {
		case "block":
			at(words, player).setType(Material.valueOf(words[4]));
			break;
		case "sign":
			Block sign = at(words, player);
			sign.setType(Material.WALL_SIGN);
			for (int i = 4; i < words.length; i++) {
				((Sign) sign.getState()).setLine(i - 4, words[i]);
			}
			break;
		case "chest":
			Block chest = at(words, player);
			chest.setType(Material.CHEST);
			for (int i = 4; i + 1 < words.length; i += 2) {
				((Chest) chest.getState()).getInventory().addItem(new ItemStack(Material.valueOf(words[i]), Integer.parseInt(words[i + 1])));
			}
			break;
		case "hand":
			player.setItemInHand(new ItemStack(Material.valueOf(words[1]), Integer.parseInt(words[2])));
			break;
		case "click":
			Action action = words.length > 4 && words[4].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK;
			server.getPluginManager().callEvent(new PlayerInteractEvent(player, action, at(words, player)));
			break;
		case "tick":
			for (int i = Integer.parseInt(words[1]); i > 0; i--) {
				server.getScheduler().tick();
			}
			break;
		case "show":
			if (words[1].equals("hand")) {
				System.out.println("hand: " + player.getItemInHand());
			} else {
				Block block = at(words, player);
				System.out.println(block.getLocation() + ": " + block.getType() + (block.getState() != null ? " " + block.getState() : ""));
			}
			break;
		default:
			throw new IllegalArgumentException("unknown command");
		}
	}

	private static Block at(String[] words, Player player) {
		return player.getWorld().getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
	}
}
