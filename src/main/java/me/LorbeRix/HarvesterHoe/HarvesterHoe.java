/*
 * Adds a "harvester hoe", a diamond hoe recognised by a configured lore line. Right-clicking with
 * it runs sell commands for each crop in the inventory, limited by a per-player cooldown. Breaking
 * sugar cane with it takes the whole column, and left-clicking a melon or pumpkin harvests that
 * block directly, but only in the player's own faction land or in unclaimed land. Harvested items
 * go through givePlayerItem, which uses empty slots or partial stacks before dropping them at the
 * player's feet. The harvesterhoe/hh command, for HarvesterHoe.Admin holders, reloads the config,
 * shows help, or gives a player a hoe built with the same lore the handlers check.
 */
package me.LorbeRix.HarvesterHoe;

import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.massivecore.ps.PS;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Every hoe check reads the lore from Main's config at call time, so after a reload that changes
 * the lore, hoes given earlier no longer match.
 */
public class HarvesterHoe implements Listener, CommandExecutor {
	
	private Main main;

	public HarvesterHoe(Main main){
		this.main = main;
	}
	
    /**
     * Keyed by player name; the value is the millisecond time of that player's last accepted
     * right-click with the hoe.
     */
    public HashMap<String, Long> cooldowns = new HashMap<String, Long>();
    ItemStack harvester;
	@EventHandler
	public void rightclick(PlayerInteractEvent e){
		Player p = e.getPlayer();
		Action action = e.getAction();
		ItemStack hand = p.getInventory().getItemInHand();
		// A hoe matches only if its lore list contains the configured lore exactly, after & colour
		// codes are translated, which is the same string the give command writes.
		if((hand.getType() == Material.DIAMOND_HOE && hand.getItemMeta().hasLore() && hand.getItemMeta().getLore().contains(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("HarvesterHoe.Lore")))) && (action == Action.RIGHT_CLICK_AIR || action ==Action.RIGHT_CLICK_BLOCK)){
			
			int cooldownTime = 10; // cooldown in seconds

			if(cooldowns.containsKey(p.getName())) {
				// Both times are truncated to whole seconds, so a last use at 100500 ms checked at
				// 105900 ms gives (100 + 10) - 105 = 5 seconds left.
				long secondsLeft = ((cooldowns.get(p.getName())/1000 + cooldownTime) - System.currentTimeMillis()/1000);
				if(secondsLeft>0) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4&lHarvest&8&lRealm >> &7You cant use that commands for another &4" + secondsLeft + " &7seconds!"));
					return;
				}
			}
			// The timestamp is stored before selling, so the cooldown restarts even when the
			// inventory holds nothing to sell.
			cooldowns.put(p.getName(), System.currentTimeMillis());
			// Each sell command runs as the player, so it is subject to that player's own
			// permissions and to whatever the sell command does.
			if(p.getInventory().contains(Material.SUGAR_CANE, 1)){
				p.performCommand("sell sugarcane");
			}
			if(p.getInventory().contains(Material.MELON, 1)){
				p.performCommand("sell 360");
			}
			if(p.getInventory().contains(Material.MELON_SEEDS, 1)){
				p.performCommand("sell melonseeds");
			}
			if(p.getInventory().contains(Material.CARROT, 1)){
				p.performCommand("sell carrot");
			}
			if(p.getInventory().contains(Material.POTATO, 1)){
				p.performCommand("sell potato");
			}
			if(p.getInventory().contains(Material.WHEAT, 1)){
				p.performCommand("sell wheat");
			}
			if(p.getInventory().contains(Material.SEEDS, 1)){
				p.performCommand("sell seeds");
			}
			if(p.getInventory().contains(Material.PUMPKIN, 1)){
				p.performCommand("sell pumpkin");
			}
			// Pushes the inventory changes made by the sell commands to the client.
			p.updateInventory();
		}
		
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBreak(BlockBreakEvent event) {
		// At HIGHEST priority this runs after lower-priority handlers, so any cancellation they
		// made is seen here and respected.
		if(event.isCancelled()) {
			return;
		}
		
		ItemStack item = event.getPlayer().getItemInHand();
		if(!(item.getType() == Material.DIAMOND_HOE && item.getItemMeta().hasLore() && item.getItemMeta().getLore().contains(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("HarvesterHoe.Lore"))))){
			return;
		}
		
		if(event.getBlock().getType() == Material.SUGAR_CANE_BLOCK) {
			MPlayer mplayer = MPlayer.get(event.getPlayer());
			Faction faction = BoardColl.get().getFactionAt(PS.valueOf(event.getBlock()));
			// Breaking is refused only inside another faction's land; the player's own land and
			// the no-faction land are both allowed.
			if(faction != mplayer.getFaction() && faction != FactionColl.get().getNone()) {
				event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&',  main.getConfig().getString("HarvesterHoe.CanNotDestroyMessage")));
				event.setCancelled(true);
				return;
			}
			// The vanilla break is cancelled because the blocks are removed and paid out by hand
			// below.
			event.setCancelled(true);
			Location currLoc = event.getBlock().getLocation();
			// Climbs to the first non-cane block above the column, then steps back down one to its
			// top cane block.
			while(currLoc.getBlock().getType() == Material.SUGAR_CANE_BLOCK) {
				currLoc = new Location(currLoc.getWorld(), currLoc.getBlockX(), currLoc.getBlockY() + 1, currLoc.getBlockZ());
			}
			currLoc = new Location(currLoc.getWorld(), currLoc.getBlockX(), currLoc.getBlockY() - 1, currLoc.getBlockZ());
			// Removes from the top down to the broken block, one cane per block; with cane at y 64
			// to 66 and the break at 64, the climb stops at 67 and 66, 65 and 64 are cleared for
			// three canes, while cane below 64 stays.
			while(currLoc.getBlockY() >= event.getBlock().getY()) {
				currLoc.getBlock().setType(Material.AIR);
				givePlayerItem(event.getPlayer(), Material.SUGAR_CANE);
				currLoc = new Location(currLoc.getWorld(), currLoc.getBlockX(), currLoc.getBlockY() - 1, currLoc.getBlockZ());
			}
		}
	}
	
	private void givePlayerItem(Player player, Material m) {
		// Tries an empty slot first, then a same-material stack that still has room, and otherwise
		// drops the item at the player's location.
		if(player.getInventory().firstEmpty() != -1) {
			player.getInventory().addItem(new ItemStack(m));
		} else if(getSlot(player, m) != -1) {
			player.getInventory().addItem(new ItemStack(m));
		} else {
			player.getWorld().dropItem(player.getLocation(), new ItemStack(m));
		}
	}
	
	/**
	 * ItemStack variant: inventory if a slot is empty, otherwise dropped at the
	 * player.
	 */
	private void givePlayerItem(Player player, ItemStack i) {
		if(player.getInventory().firstEmpty() != -1) {
			player.getInventory().addItem(i);
		} else {
			player.getWorld().dropItem(player.getLocation(), i);
		}
	}
	
	/**
	 * Returns the first slot index holding material m with an amount below its max stack size, or
	 * -1 if there is none.
	 */
	private int getSlot(Player p, Material m) {
		for(int i = 0; i < p.getInventory().getSize(); i++) {
			if(p.getInventory().getItem(i).getType() == m) {
				if(p.getInventory().getItem(i).getAmount() < p.getInventory().getItem(i).getMaxStackSize()) {
					return i;
				}
			}
		}
		return -1;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String [] args){
		Player selected = null;
		if((cmd.getName().equalsIgnoreCase("harvesterhoe") || (cmd.getName().equalsIgnoreCase("hh")))){
			if(sender.hasPermission("HarvesterHoe.Admin")){
			if(args.length == 0) {
				// With no arguments the help text is shown by running the help subcommand.
				Bukkit.getServer().dispatchCommand(sender, "hh help");
			}
			if(args.length == 1){
			if(args[0].equalsIgnoreCase("reload")){
				main.reloadConfig();
				sender.sendMessage(ChatColor.DARK_GREEN +"HarvesterHoe" + ChatColor.GREEN + " has been reloaded!");
			}
			
			else if(args[0].equalsIgnoreCase("help")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&m-----------&r&a[&2&lHarvesterHoe&a]&m----------- \n&2Commands: \n&a/hh [Player]:         &7Give a player a hoe.\n&a/hh reload:            &7Reload the config.\n&a&m-------------------------------------"));
			}else{
			
			// Any other single argument is treated as a player name; a null result means no
			// matching online player was found.
			String playerName = args[0];
			selected = Bukkit.getServer().getPlayer(playerName);
			if(selected == null){
				sender.sendMessage(ChatColor.RED + "Player not found!");
			} else {

		    ItemStack harvester = new ItemStack(Material.DIAMOND_HOE, 1);
			ItemMeta harvestermeta = harvester.getItemMeta();
			ArrayList <String> lores = new ArrayList<String>();
			lores.add(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("HarvesterHoe.Lore")));
			harvestermeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("HarvesterHoe.Name")));
			harvestermeta.setLore(lores);
			// Passing true allows Unbreaking 10, above the normal maximum, and HIDE_ENCHANTS keeps
			// it off the tooltip.
			harvestermeta.addEnchant(Enchantment.DURABILITY, 10, true);
			harvestermeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			harvester.setItemMeta(harvestermeta);
			
                        givePlayerItem(selected, harvester);
                        selected.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("HarvesterHoe.ReceiveMessage")));
			}
			}
			}
			
			} else {
				// Senders without the admin permission get this credits text instead of any
				// subcommand.
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&m---------&r&a[&2&lHarvesterHoe&a]&m---------- \n&r&7This plugin has been made by SampleDev \n&a&m----------------------------------"));
			}
		}
		
		// Always returns true, so Bukkit never prints the command's usage message.
		return true;
		}
	/**
	 * Left-clicking a melon block with the hoe removes it and gives 8 melon slices, under the same
	 * faction-land rule as sugar cane.
	 */
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onmelonbreak(PlayerInteractEvent e){
		Player p = e.getPlayer();
		Action action = e.getAction();
		Block b = e.getClickedBlock();
		ItemStack hand = p.getInventory().getItemInHand();
		MPlayer mplayer = MPlayer.get(p);
		// The faction at the clicked block is looked up on every interact event, before the hoe
		// and the block type are checked.
		Faction faction = BoardColl.get().getFactionAt(PS.valueOf(b));
		
		if((hand.getType() == Material.DIAMOND_HOE && hand.getItemMeta().hasLore() && hand.getItemMeta().getLore().contains(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("HarvesterHoe.Lore")))) && action == Action.LEFT_CLICK_BLOCK){
			if((b.getType() == Material.MELON_BLOCK) ){
				if(faction == mplayer.getFaction() || faction == FactionColl.get().getNone()){
				b.getLocation().getBlock().setType(Material.AIR);
				// A melon block yields a fixed eight slices, each added through givePlayerItem one
				// at a time.
				for(int i = 0; i < 8; i++) givePlayerItem(p, Material.MELON);
				}
				// This is the exact negation of the permission test above, so each melon click
				// either harvests the block or refuses and cancels it.
				if(faction != mplayer.getFaction() && faction != FactionColl.get().getNone()) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',  main.getConfig().getString("HarvesterHoe.CanNotDestroyMessage")));
						e.setCancelled(true);
				}
			}
		}	
	}
	
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onpumpkinbreak(PlayerInteractEvent e){
		Player p = e.getPlayer();
		Action action = e.getAction();
		Block b = e.getClickedBlock();
		ItemStack hand = p.getInventory().getItemInHand();
		MPlayer mplayer = MPlayer.get(p);
		Faction faction = BoardColl.get().getFactionAt(PS.valueOf(b));

	  if((hand.getType() == Material.DIAMOND_HOE && hand.getItemMeta().hasLore() && hand.getItemMeta().getLore().contains(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("HarvesterHoe.Lore")))) && action == Action.LEFT_CLICK_BLOCK){
		  if(b.getType() == Material.PUMPKIN){
			  if(faction == mplayer.getFaction() || faction == FactionColl.get().getNone()){
				  b.getLocation().getBlock().setType(Material.AIR);
				  // A pumpkin yields itself as a single item; in an allowed area the interact
				  // event is left uncancelled.
				  givePlayerItem(p, Material.PUMPKIN);
				 }
			  // Refusal mirrors the melon handler: it sends the configured message and cancels the
			  // interaction.
			  if(faction != mplayer.getFaction() && faction != FactionColl.get().getNone()) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&',  main.getConfig().getString("HarvesterHoe.CanNotDestroyMessage")));
					e.setCancelled(true);
				}
				  
			  }
		  }
	  }
	}
