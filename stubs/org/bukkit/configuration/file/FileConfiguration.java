/** Stand-in for Bukkit's FileConfiguration. */
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	private final Map<?, ?> root;

	public FileConfiguration(Map<?, ?> root) { this.root = root; }

	public String getString(String path) {
		Object node = root;
		for (String key : path.split("\\.")) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		// Missing keys give null, no jar defaults.
		return node == null ? null : node.toString();
	}
}
