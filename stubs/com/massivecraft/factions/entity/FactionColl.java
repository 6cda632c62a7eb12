/** Stand-in for Factions' FactionColl. */
package com.massivecraft.factions.entity;

public class FactionColl {
	private static final FactionColl instance = new FactionColl();
	/**
	 * Nameless, unlike Factions' Wilderness.
	 */
	private final Faction none = new Faction();

	public static FactionColl get() { return instance; }
	public Faction getNone() { return none; }
}
