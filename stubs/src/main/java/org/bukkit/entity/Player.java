package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

/** Stand-in for the Bukkit API: a player, its world and the stack in its hand; messages to it are printed. */
public class Player {
	private final String name;
	private final World world;
	private ItemStack itemInHand = new ItemStack(Material.AIR, 0);

	public Player(String name, World world) {
		this.name = name;
		this.world = world;
	}

	public World getWorld() {
		return world;
	}

	public String getName() {
		return name;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack itemInHand) {
		this.itemInHand = itemInHand;
	}

	public void sendMessage(String message) {
		System.out.println("to " + name + ": " + message);
	}
}
