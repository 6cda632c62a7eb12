/** Stand-in for the Minecraft server: loads the plug-in from plugin.yml and plays its console. */
package org.bukkit;

import com.massivecraft.factions.entity.*;
import com.massivecraft.massivecore.ps.PS;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World();

	@SuppressWarnings("unchecked")
	public Server() throws Exception {
		// Each new Server replaces the last one, where Bukkit's setServer throws on a second.
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		((Map<String, Map<String, List<String>>>) description.get("commands")).forEach((name, properties) -> {
			Command command = new Command(name);
			commands.put(name, command);
			properties.get("aliases").forEach(alias -> commands.put(alias, command));
		});
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init("target/plugins/" + description.get("name"));
		plugin.onEnable();
	}

	public Player join(String name) { return players.computeIfAbsent(name, key -> new Player(key, world)); }

	public Player getPlayer(String name) { return players.get(name); }
	public PluginManager getPluginManager() { return pluginManager; }
	public Command getCommand(String name) { return commands.get(name); }

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = commands.get(words[0].toLowerCase());
		// Echoes the line, where Bukkit sends a fixed unknown-command text.
		if (command == null) sender.sendMessage("Unknown command: /" + line);
		// A false result prints no usage message, unlike Bukkit.
		return command != null && command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	private Block at(String[] words, int from) {
		return world.getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.run(server.join("Steve"), new Scanner(System.in));
	}

	/**
	 * Test console with no Bukkit counterpart; one action per line.
	 */
	public void run(Player player, Scanner in) throws Exception {
		PlayerInventory inventory = player.getInventory();
		while (in.hasNextLine()) {
			String line = in.nextLine();
			String[] words = line.split(" ");
			if (line.startsWith("/")) player.performCommand(line.substring(1));
			else if (words[0].equals("give")) inventory.addItem(new ItemStack(Material.valueOf(words[1]), Integer.parseInt(words[2])));
			else if (words[0].equals("set")) at(words, 1).setType(Material.valueOf(words[4]));
			else if (words[0].equals("click")) pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf(words[1]), words.length > 2 ? at(words, 2) : null));
			else if (words[0].equals("claim")) BoardColl.get().setFactionAt(PS.valueOf(at(words, 1)), new Faction());
			else if (words[0].equals("deop")) player.setOp(false);
			else if (words[0].equals("break")) {
				BlockBreakEvent event = new BlockBreakEvent(at(words, 1), player);
				pluginManager.callEvent(event);
				// Sets air without dropping the block's items, unlike a survival-mode break.
				if (!event.isCancelled()) event.getBlock().setType(Material.AIR);
			}
			for (int i = 0; i < inventory.getSize(); i++) if (inventory.getItem(i) != null) System.out.println("slot " + i + ": " + describe(inventory.getItem(i)));
			for (ItemStack stack : world.ground) System.out.println("ground: " + describe(stack));
		}
	}

	private static String describe(ItemStack stack) {
		ItemMeta meta = stack.getItemMeta();
		return stack.getType() + " x" + stack.getAmount() + (meta.getDisplayName() == null ? "" : " " + meta.getDisplayName()) + (meta.hasLore() ? " " + meta.getLore() : "");
	}
}
