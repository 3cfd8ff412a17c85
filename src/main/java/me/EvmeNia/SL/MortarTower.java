/*
 * Fires a delayed TNT strike from a mortar tower when its stone button is right-clicked. The tower
 * is a column of chest, button and wall sign, with an iron block topped by three obsidian on one
 * of the four horizontal sides. The sign's first line names a compass direction, and its second
 * gives a whole-number distance bounded by the mortar range from SiloLaunchClass. The chest must
 * hold the three configured ammo stacks, and it is emptied on firing. Ten seconds later a
 * scheduled task drops primed TNT above the target column.
 */
package me.EvmeNia.SL;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.block.Sign;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class MortarTower implements Listener{
	@EventHandler
	public void PlayerUse(PlayerInteractEvent e){
		if(e.isCancelled()){return;}
	if(e.getAction() != Action.RIGHT_CLICK_BLOCK){return;}
	if(e.getClickedBlock().getType() != Material.STONE_BUTTON){return;}
	Player player = e.getPlayer();
	World world = player.getWorld();
	Block block = e.getClickedBlock();
	int x = block.getX();
	int y = block.getY();
	int z = block.getZ();
	// Because && binds tighter than ||, this reads as button, sign above and chest below, plus any
	// one of the four side towers. The matched tower side is not tied to the direction written on
	// the sign.
	if(world.getBlockAt(x,y,z).getType().equals(Material.STONE_BUTTON) &&
		world.getBlockAt(x,y+1,z).getType().equals(Material.WALL_SIGN) &&
		world.getBlockAt(x,y-1,z).getType().equals(Material.CHEST) &&
		(world.getBlockAt(x-1,y,z).getType().equals(Material.IRON_BLOCK) &&
		world.getBlockAt(x-1,y+1,z).getType().equals(Material.OBSIDIAN) &&
		world.getBlockAt(x-1,y+2,z).getType().equals(Material.OBSIDIAN) &&
		world.getBlockAt(x-1,y+3,z).getType().equals(Material.OBSIDIAN) ||
		
		world.getBlockAt(x+1,y,z).getType().equals(Material.IRON_BLOCK) &&
		world.getBlockAt(x+1,y+1,z).getType().equals(Material.OBSIDIAN) &&
		world.getBlockAt(x+1,y+2,z).getType().equals(Material.OBSIDIAN) &&
		world.getBlockAt(x+1,y+3,z).getType().equals(Material.OBSIDIAN) ||
		
		world.getBlockAt(x,y,z+1).getType().equals(Material.IRON_BLOCK) &&
		world.getBlockAt(x,y+1,z+1).getType().equals(Material.OBSIDIAN) &&
		world.getBlockAt(x,y+2,z+1).getType().equals(Material.OBSIDIAN) &&
		world.getBlockAt(x,y+3,z+1).getType().equals(Material.OBSIDIAN) ||
				
		world.getBlockAt(x,y,z-1).getType().equals(Material.IRON_BLOCK) &&
		world.getBlockAt(x,y+1,z-1).getType().equals(Material.OBSIDIAN) &&
		world.getBlockAt(x,y+2,z-1).getType().equals(Material.OBSIDIAN) &&
		world.getBlockAt(x,y+3,z-1).getType().equals(Material.OBSIDIAN))){
		Block highestPoint = world.getHighestBlockAt(x, z);
		
		Chest chest = (Chest) world.getBlockAt(x,y-1,z).getState();
		Sign sign = (Sign) world.getBlockAt(x, y+1, z).getState();
		// If either line is blank, nothing happens and no message is sent.
		if(sign.getLine(0).trim().equals("") || sign.getLine(1).trim().equals("")){return;}
		// A distance that is not a whole number also ends the click without a message.
		try{Integer.parseInt(sign.getLine(1).trim());}catch(NumberFormatException ex){return;}
		if(Math.round(Integer.parseInt(sign.getLine(1).trim())) == Integer.parseInt(sign.getLine(1).trim())){
			String direction = sign.getLine(0);
			Integer distance = Integer.parseInt(sign.getLine(1).trim());
			// The click stops unless the chest's height equals the Y of the block the world
			// reports as highest in this column, and the message appends that Y.
			if(world.getBlockAt(x,y-1,z).getY() != (highestPoint.getY())){player.sendMessage(ChatColor.RED+"Operation failed. Mortar must not be covered! Make sure nothing is above it!"+highestPoint.getY()); return;}
			// Inventory.contains(ItemStack) matches type and amount, so each configured stack must
			// appear in one slot with the same count.
			if(!(chest.getInventory().contains(new ItemStack(SiloLaunchClass.item1)) && chest.getInventory().contains(new ItemStack(SiloLaunchClass.item2)) && chest.getInventory().contains(new ItemStack(SiloLaunchClass.item3)))){player.sendMessage("Check that the ammo is correct!"); return;}
			Block strikeZone = null;
			// Distance runs from 1 to mortarRange inclusive, so with the default of 30 a value of
			// 0 or 31 ends the click silently.
			if((distance <= SiloLaunchClass.mortarRange) && (distance > 0)){
			// Direction is compared ignoring case but without trimming. The target lies distance+1
			// blocks from the button, so SOUTH with 10 aims at z+11.
			if(direction.equalsIgnoreCase("SOUTH")){
				strikeZone = world.getBlockAt(x,y,z+(distance+1));
				// A power-0 explosion at the top of the obsidian gives the launch effect without
				// blast damage.
				world.createExplosion(world.getBlockAt(x, y+3, z+1).getLocation(), 0);
			}
			if(direction.equalsIgnoreCase("NORTH")){
				strikeZone = world.getBlockAt(x,y,z-(distance+1));
				world.createExplosion(world.getBlockAt(x, y+3, z-1).getLocation(), 0);
			}
			if(direction.equalsIgnoreCase("EAST")){
				strikeZone = world.getBlockAt(x+(distance+1),y,z);
				world.createExplosion(world.getBlockAt(x+1, y+3, z).getLocation(), 0);
			}
			if(direction.equalsIgnoreCase("WEST")){
				strikeZone = world.getBlockAt(x-(distance+1),y,z);
				world.createExplosion(world.getBlockAt(x-1, y+3, z).getLocation(), 0);
			}
			// Any other word on line 1 ends the click without firing.
			if(strikeZone == null){return;}
			// The strike point is 60 blocks above the target's highest block. The task uses only
			// its x and z for the TNT, and its Y only places the thunder sound.
			final Block strikeBlock = world.getBlockAt(strikeZone.getX(), world.getHighestBlockYAt(strikeZone.getX(), strikeZone.getZ())+60, strikeZone.getZ());
			player.sendMessage(ChatColor.BLUE+"Firing projectile at chosen coordinates!");
			System.out.println("Projectile fired by "+ player.getName());
			world.playSound(sign.getLocation(), Sound.FIREWORK_LARGE_BLAST, 100F, 0F);
			world.playSound(sign.getLocation(), Sound.FIRE_IGNITE, 100F, 0F);
			// The whole chest is emptied, not only the three ammo stacks.
			chest.getInventory().clear();
			// A delay of 200 ticks is ten seconds at the normal 20 ticks per second. The plugin
			// handle comes from getPlugin, which is set at the end of onEnable.
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(SiloLaunchClass.getPlugin(), new Runnable() {
				public void run(){
					// The surface is measured again when the task runs, so blocks changed during
					// the delay move the spawn point, which is 40 blocks above the surface at that
					// moment.
					Integer tntSpawnPoint = world.getHighestBlockAt(strikeBlock.getX(), strikeBlock.getZ()).getY();
					world.spawnEntity(world.getBlockAt(strikeBlock.getX(), tntSpawnPoint+40, strikeBlock.getZ()).getLocation(), EntityType.PRIMED_TNT);
					world.playSound(strikeBlock.getLocation(), Sound.AMBIENCE_THUNDER, 5F, 0F);
					
				}
			}, 200L);
			}
			
		}
		
	}
}
}
