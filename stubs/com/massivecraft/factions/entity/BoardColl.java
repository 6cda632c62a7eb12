/** Stand-in for Factions' BoardColl. */
package com.massivecraft.factions.entity;

import com.massivecraft.massivecore.ps.PS;
import java.util.*;

public class BoardColl {
	private static final BoardColl instance = new BoardColl();
	/**
	 * Claims from every world share this one map.
	 */
	private final Map<String, Faction> claims = new HashMap<>();

	public static BoardColl get() { return instance; }
	public Faction getFactionAt(PS ps) { return claims.getOrDefault(String.valueOf(ps), FactionColl.get().getNone()); }
	public void setFactionAt(PS ps, Faction faction) { claims.put(String.valueOf(ps), faction); }
}
