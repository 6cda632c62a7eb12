/** Stand-in for Bukkit's ChatColor. */
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	DARK_GREEN, GREEN, RED;

	public String toString() { return "\u00a7" + "2ac".charAt(ordinal()); }

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		// Keeps code case; Bukkit lowercases it.
		return text.replaceAll("(?i)" + Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-or])", "\u00a7$1");
	}
}
