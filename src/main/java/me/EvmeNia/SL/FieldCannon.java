/*
 * Fires primed TNT from a player-built cannon when its wooden button is right-clicked. The handler
 * looks for a fixed pattern of obsidian barrel, wall sign, wooden stairs over stone, and a TNT
 * block around the button. It checks the four horizontal directions in the order east, west,
 * north, south and acts on the first that matches. The number on the sign's first line sets the
 * TNT's horizontal speed, bounded by the field cannon range that SiloLaunchClass loads from the
 * config. When the gunpowder option is on, the player must hold five gunpowder, which become sugar
 * after the shot.
 */
package me.EvmeNia.SL;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class FieldCannon implements Listener{
	/**
	 * Receives every interact event and filters down to right-clicks on wooden buttons. The four
	 * direction branches share the same firing steps and differ only in block offsets, sign
	 * position and the axis and sign of the velocity.
	 */
	@EventHandler
	public void PlayerUse(PlayerInteractEvent e){
		// An event cancelled by an earlier listener also stops the cannon.
		if(e.isCancelled()){return;}
	if(e.getAction() != Action.RIGHT_CLICK_BLOCK){return;}
	// Only wooden buttons are handled here; the mortar listener handles stone buttons.
	if(e.getClickedBlock().getType() != Material.WOOD_BUTTON){return;}
	Block block = e.getClickedBlock();
	Player player = e.getPlayer();
	World world = player.getWorld();
	int x = block.getX();
	int y = block.getY();
	int z = block.getZ();
	// Both settings are read from SiloLaunchClass statics on each click, so they reflect whatever
	// loadConfiguration last stored.
	boolean useGunpowderHand = SiloLaunchClass.gunpowderHand;
	int maxRangeFC = SiloLaunchClass.fcRange;
	//Face East (+x)
	if(world.getBlockAt(x+1,y,z).getType().equals(Material.OBSIDIAN) &&
			world.getBlockAt(x+2,y,z).getType().equals(Material.OBSIDIAN) &&
			world.getBlockAt(x+3,y,z).getType().equals(Material.OBSIDIAN) &&
			world.getBlockAt(x+4,y,z).getType().equals(Material.OBSIDIAN) &&
			world.getBlockAt(x+5,y,z).getType().equals(Material.OBSIDIAN) &&
			world.getBlockAt(x+1,y,z-1).getType().equals(Material.WALL_SIGN) &&
			world.getBlockAt(x+2,y,z-1).getType().equals(Material.WOOD_STAIRS) &&
			world.getBlockAt(x+3,y-1,z-1).getType().equals(Material.WOOD_STAIRS) &&
			world.getBlockAt(x+2,y-1,z-1).getType().equals(Material.STONE) &&
			world.getBlockAt(x+2,y,z+1).getType().equals(Material.WOOD_STAIRS) &&
			world.getBlockAt(x+3,y-1,z+1).getType().equals(Material.WOOD_STAIRS) &&
			world.getBlockAt(x+2,y-1,z+1).getType().equals(Material.STONE) &&
			world.getBlockAt(x+6,y,z).getType().equals(Material.TNT)){
		// East pattern: barrel at x+1 to x+5, sign on the north side (z-1) of the first barrel
		// block, stairs over stone on both sides at x+2 and x+3, and the charge at x+6. That block
		// matched WALL_SIGN above, so its state can be cast to Sign.
		Sign sign = (Sign) world.getBlockAt(x+1,y,z-1).getState();
		// A blank first line ends the click with no message, unlike unparsable text, which gets
		// the range message.
		if(sign.getLine(0).trim().equals("")){return;}
		// Line 1 is the horizontal speed along the barrel. For example, "2.5" facing east gives a
		// velocity of (2.5, 1, jitter). Text that is not a number keeps -1 and gets the range message.
		double speed = -1;
		try{speed = Double.parseDouble(sign.getLine(0));}catch(NumberFormatException ex){}
			// Both bounds are inclusive: with the default range of 3, speeds 0 through 3 fire,
			// while 3.5 is refused.
			if(speed <= maxRangeFC && speed >= 0){
			// ItemStack.equals compares the amount as well as the type, so only a hand stack of
			// exactly five gunpowder passes. The check runs before any block changes, so a refused
			// shot leaves the cannon loaded.
			if((!player.getItemInHand().equals(new ItemStack(Material.SULPHUR,5))) && (useGunpowderHand == true)){player.sendMessage(ChatColor.AQUA+"You must be holding 5 gunpowder to fire this cannon!"); return;}
			// The TNT block is removed before the entity spawns in its place, so each loaded block
			// gives one shot and must be placed again to fire again.
			world.getBlockAt(x+6,y,z).setType(Material.AIR);
			player.sendMessage("Firing projectile!");
			TNTPrimed tnt = (TNTPrimed) world.spawnEntity(world.getBlockAt(x+6, y, z).getLocation(), EntityType.PRIMED_TNT);
			// A volume above 1 makes the blast heard farther from the button than a normal sound.
			world.playSound(block.getLocation(),Sound.FIREWORK_LARGE_BLAST2, 100F, 0F);
			// The sideways jitter Math.random()*0.2-0.1 falls in [-0.1, 0.1), and the upward
			// component is 1 on every shot.
			tnt.setVelocity(new Vector(speed, 1, Math.random()*0.2-0.1));
				// Changing the type keeps the amount, so the five gunpowder become five sugar and
				// the next shot needs fresh gunpowder.
				if(useGunpowderHand == true){player.getItemInHand().setType(Material.SUGAR);}
			}
			else{
				// The message shows the configured bound, for example "between 0 and 3" with the
				// default.
				player.sendMessage("Please input a value between 0 and "+maxRangeFC+" on line 1.");
			}
		}
		
		//Face West (-x)
		else if(world.getBlockAt(x-1,y,z).getType().equals(Material.OBSIDIAN) &&
				world.getBlockAt(x-2,y,z).getType().equals(Material.OBSIDIAN) &&
				world.getBlockAt(x-3,y,z).getType().equals(Material.OBSIDIAN) &&
				world.getBlockAt(x-4,y,z).getType().equals(Material.OBSIDIAN) &&
				world.getBlockAt(x-5,y,z).getType().equals(Material.OBSIDIAN) &&
				world.getBlockAt(x-1,y,z+1).getType().equals(Material.WALL_SIGN) &&
				world.getBlockAt(x-2,y,z-1).getType().equals(Material.WOOD_STAIRS) &&
				world.getBlockAt(x-3,y-1,z-1).getType().equals(Material.WOOD_STAIRS) &&
				world.getBlockAt(x-2,y-1,z-1).getType().equals(Material.STONE) &&
				world.getBlockAt(x-2,y,z+1).getType().equals(Material.WOOD_STAIRS) &&
				world.getBlockAt(x-3,y-1,z+1).getType().equals(Material.WOOD_STAIRS) &&
				world.getBlockAt(x-2,y-1,z+1).getType().equals(Material.STONE) &&
				world.getBlockAt(x-6,y,z).getType().equals(Material.TNT)){
			// West mirrors east, with the barrel at x-1 to x-5 and the charge at x-6. The sign
			// moves to the south side (z+1) of the first barrel block, while the stair and stone
			// tests keep the z-1 and z+1 sides.
			Sign sign = (Sign) world.getBlockAt(x-1,y,z+1).getState();
			if(sign.getLine(0).trim().equals("")){return;}
			double speed = -1;
			try{speed = Double.parseDouble(sign.getLine(0));}catch(NumberFormatException ex){}
			if(speed <= maxRangeFC && speed >= 0){
			if((!player.getItemInHand().equals(new ItemStack(Material.SULPHUR,5))) && (useGunpowderHand == true)){player.sendMessage(ChatColor.AQUA+"You must be holding 5 gunpowder to fire this cannon!"); return;}
			world.getBlockAt(x-6,y,z).setType(Material.AIR);
			player.sendMessage("Firing projectile!");
			TNTPrimed tnt = (TNTPrimed) world.spawnEntity(world.getBlockAt(x-6, y, z).getLocation(), EntityType.PRIMED_TNT);
			world.playSound(block.getLocation(),Sound.FIREWORK_LARGE_BLAST2, 100F, 0F);
			// The speed is negated so the TNT travels toward -x.
			tnt.setVelocity(new Vector(-speed, 1, Math.random()*0.2-0.1));
			if(useGunpowderHand == true){player.getItemInHand().setType(Material.SUGAR);}
			}
			else{
				player.sendMessage("Please input a value between 0 and "+maxRangeFC+" on line 1.");
			}
		}
		
		
		
		//Face North (-z)
		else if(world.getBlockAt(x,y,z-1).getType().equals(Material.OBSIDIAN) &&
				world.getBlockAt(x,y,z-2).getType().equals(Material.OBSIDIAN) &&
				world.getBlockAt(x,y,z-3).getType().equals(Material.OBSIDIAN) &&
				world.getBlockAt(x,y,z-4).getType().equals(Material.OBSIDIAN) &&
				world.getBlockAt(x,y,z-5).getType().equals(Material.OBSIDIAN) &&
				world.getBlockAt(x-1,y,z-1).getType().equals(Material.WALL_SIGN) &&
				world.getBlockAt(x-1,y,z-2).getType().equals(Material.WOOD_STAIRS) &&
				world.getBlockAt(x-1,y-1,z-3).getType().equals(Material.WOOD_STAIRS) &&
				world.getBlockAt(x-1,y-1,z-2).getType().equals(Material.STONE) &&
				world.getBlockAt(x+1,y,z-2).getType().equals(Material.WOOD_STAIRS) &&
				world.getBlockAt(x+1,y-1,z-3).getType().equals(Material.WOOD_STAIRS) &&
				world.getBlockAt(x+1,y-1,z-2).getType().equals(Material.STONE) &&
				world.getBlockAt(x,y,z-6).getType().equals(Material.TNT)){
			// North runs the barrel along -z to the charge at z-6, with the sign on the west side
			// (x-1) of the first barrel block and the supports at x-1 and x+1.
			Sign sign = (Sign) world.getBlockAt(x-1,y,z-1).getState();
			if(sign.getLine(0).trim().equals("")){return;}
			double speed = -1;
			try{speed = Double.parseDouble(sign.getLine(0));}catch(NumberFormatException ex){}
			if(speed <= maxRangeFC && speed >= 0){
			if((!player.getItemInHand().equals(new ItemStack(Material.SULPHUR,5))) && (useGunpowderHand == true)){player.sendMessage(ChatColor.AQUA+"You must be holding 5 gunpowder to fire this cannon!"); return;}
			world.getBlockAt(x,y,z-6).setType(Material.AIR);
			player.sendMessage("Firing projectile!");
			TNTPrimed tnt = (TNTPrimed) world.spawnEntity(world.getBlockAt(x, y, z-6).getLocation(), EntityType.PRIMED_TNT);
			world.playSound(block.getLocation(),Sound.FIREWORK_LARGE_BLAST2, 100F, 0F);
			// Here the jitter goes on x and the negated speed on z, sending the TNT toward -z.
			tnt.setVelocity(new Vector(Math.random()*0.2-0.1, 1, -speed));
			if(useGunpowderHand == true){player.getItemInHand().setType(Material.SUGAR);}
			}
			else{
				player.sendMessage("Please input a value between 0 and "+maxRangeFC+" on line 1.");
			}
			
		}
		
		
		
		//Face South (+z)
		else if(world.getBlockAt(x,y,z+1).getType().equals(Material.OBSIDIAN) &&
				world.getBlockAt(x,y,z+2).getType().equals(Material.OBSIDIAN) &&
				world.getBlockAt(x,y,z+3).getType().equals(Material.OBSIDIAN) &&
				world.getBlockAt(x,y,z+4).getType().equals(Material.OBSIDIAN) &&
				world.getBlockAt(x,y,z+5).getType().equals(Material.OBSIDIAN) &&
				world.getBlockAt(x+1,y,z+1).getType().equals(Material.WALL_SIGN) &&
				world.getBlockAt(x-1,y,z+2).getType().equals(Material.WOOD_STAIRS) &&
				world.getBlockAt(x-1,y-1,z+3).getType().equals(Material.WOOD_STAIRS) &&
				world.getBlockAt(x-1,y-1,z+2).getType().equals(Material.STONE) &&
				world.getBlockAt(x+1,y,z+2).getType().equals(Material.WOOD_STAIRS) &&
				world.getBlockAt(x+1,y-1,z+3).getType().equals(Material.WOOD_STAIRS) &&
				world.getBlockAt(x+1,y-1,z+2).getType().equals(Material.STONE) &&
				world.getBlockAt(x,y,z+6).getType().equals(Material.TNT)){
			// South runs the barrel along +z to the charge at z+6, with the sign on the east side
			// (x+1) of the first barrel block.
			Sign sign = (Sign) world.getBlockAt(x+1,y,z+1).getState();
			if(sign.getLine(0).trim().equals("")){return;}
			double speed = -1;
			try{speed = Double.parseDouble(sign.getLine(0));}catch(NumberFormatException ex){}
			if(speed <= maxRangeFC && speed >= 0){
				if((!player.getItemInHand().equals(new ItemStack(Material.SULPHUR,5))) && (useGunpowderHand == true)){player.sendMessage(ChatColor.AQUA+"You must be holding 5 gunpowder to fire this cannon!"); return;}
			world.getBlockAt(x,y,z+6).setType(Material.AIR);
			player.sendMessage("Firing projectile!");
			TNTPrimed tnt = (TNTPrimed) world.spawnEntity(world.getBlockAt(x, y, z+6).getLocation(), EntityType.PRIMED_TNT);
			world.playSound(block.getLocation(),Sound.FIREWORK_LARGE_BLAST2, 100F, 0F);
			// A positive speed on z sends the TNT south, and the jitter stays on x.
			tnt.setVelocity(new Vector(Math.random()*0.2-0.1, 1, speed));
			if(useGunpowderHand == true){player.getItemInHand().setType(Material.SUGAR);}
			}
			else{
				player.sendMessage("Please input a value between 0 and "+maxRangeFC+" on line 1.");
			}
		}
	}
}
