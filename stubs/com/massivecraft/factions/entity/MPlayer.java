/** Stand-in for Factions' MPlayer: every player here is in no faction. */
package com.massivecraft.factions.entity;

public class MPlayer {
	public static MPlayer get(Object player) { return new MPlayer(); }

	public Faction getFaction() { return FactionColl.get().getNone(); }
}
