package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API: a YAML file's values, read and written with SnakeYAML, with defaults for what the
 * file lacks. A dot in a path nests a section; an ItemStack is stored as its type and amount.
 */
public class FileConfiguration {
	private final Map<String, Object> root;
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final Options options = new Options();

	public FileConfiguration(File file) {
		Map<String, Object> loaded = null;
		if (file.exists()) {
			try (Reader reader = new FileReader(file)) {
				loaded = new Yaml().load(reader);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		root = loaded != null ? loaded : new LinkedHashMap<>();
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public Options options() {
		return options;
	}

	/**
	 * A value that is neither a map nor an ItemStack throws ClassCastException here, where Bukkit
	 * returns the default.
	 */
	public ItemStack getItemStack(String path) {
		Object value = get(path);
		if (value instanceof Map) {
			Map<?, ?> stack = (Map<?, ?>) value;
			return new ItemStack(Material.valueOf((String) stack.get("type")), ((Number) stack.get("amount")).intValue());
		}
		return (ItemStack) value;
	}

	public boolean getBoolean(String path) {
		Object value = get(path);
		return value instanceof Boolean && (Boolean) value;
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	/** Writes the file's values and, when defaults are copied, the defaults it lacks. */
	public void save(File file) {
		if (options.copyDefaults) {
			defaults.forEach((path, value) -> {
				if (find(path) == null) {
					set(path, value);
				}
			});
		}
		file.getParentFile().mkdirs();
		DumperOptions dumperOptions = new DumperOptions();
		dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new FileWriter(file)) {
			new Yaml(dumperOptions).dump(root, writer);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private Object get(String path) {
		Object value = find(path);
		return value != null ? value : defaults.get(path);
	}

	private Object find(String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		}
		return node;
	}

	@SuppressWarnings("unchecked")
	private void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
		}
		// An ItemStack is saved as a bare map of type and amount, without the == class key that
		// Bukkit writes for serialized objects.
		if (value instanceof ItemStack) {
			Map<String, Object> stack = new LinkedHashMap<>();
			stack.put("type", ((ItemStack) value).getType().name());
			stack.put("amount", ((ItemStack) value).getAmount());
			value = stack;
		}
		section.put(keys[keys.length - 1], value);
	}

	/** Stand-in for the Bukkit API: how the configuration is saved. */
	public static class Options {
		private boolean copyDefaults;

		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}
}
