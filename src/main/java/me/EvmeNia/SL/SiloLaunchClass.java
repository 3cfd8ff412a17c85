/*
 * Plugin entry point that loads the config into static fields and registers the mortar and field
 * cannon listeners, which read those fields on each click.
 */
package me.EvmeNia.SL;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class SiloLaunchClass extends JavaPlugin{
	public static SiloLaunchClass instance;
	/**
	 * Set at the end of onEnable and given to the mortar's scheduler, while instance holds the
	 * same object from the start of onEnable.
	 */
	public static Plugin plugin; // Bukkit Scheduler
	//config settings
		public static ItemStack item1;
		public static ItemStack item2;
		public static ItemStack item3;
		public static Integer mortarRange;
		public static Integer fcRange;
		public static boolean gunpowderHand;
	public static final Logger log = Logger.getLogger("Minecraft");
	public void onEnable(){
		instance = this;
		// The config is loaded before the listeners are registered, so the statics are filled
		// before any click reaches them.
		loadConfiguration();
		getServer().getPluginManager().registerEvents(new MortarTower(), this);
		getServer().getPluginManager().registerEvents(new FieldCannon(), this);
		log("FeudalCannons has been enabled!", Level.INFO);
		plugin = this;
	}
	public static Plugin getPlugin () {
		return plugin;
	}
	public void loadConfiguration(){
		getConfig().addDefault("MortarAmmo.item1", new ItemStack(Material.SULPHUR, 5));
		getConfig().addDefault("MortarAmmo.item2", new ItemStack(Material.TNT, 2));
		getConfig().addDefault("MortarAmmo.item3", new ItemStack(Material.DIAMOND, 1));
		getConfig().addDefault("useGunpowderInHand", false);
		getConfig().addDefault("MortarRange", 30);
		getConfig().addDefault("FieldCannonRange", 3);
		// copyDefaults adds any missing key to the loaded config, so the saveConfig call below
		// writes a complete file while keeping values already set.
		getConfig().options().copyDefaults(true);
	item1 = getConfig().getItemStack("MortarAmmo.item1");
	item2 = getConfig().getItemStack("MortarAmmo.item2");
	item3 = getConfig().getItemStack("MortarAmmo.item3");
	gunpowderHand = getConfig().getBoolean("useGunpowderInHand");
	mortarRange = getConfig().getInt("MortarRange");
	fcRange = getConfig().getInt("FieldCannonRange");
	saveConfig();
	}
	public void onDisable(){
		log("FeudalCannons has been disabled!", Level.INFO);
	}
	public void log(String s, Level l){
		log.log(l, "[ FC ] "+s);
	}
	
}
