/*
 * Stands in for the game module's FightService, which is not in this source: it keeps the fights
 * recorded with it until they are removed, and logs each call.
 */
package com.midedor.dynasty.combat.service;

import com.midedor.core.Debug;
import com.midedor.dynasty.combat.domain.Fight;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FightService {
	private final Map<String, Fight> fights = new ConcurrentHashMap<String, Fight>();

	public void addCacheFight(Fight fight) {
		Debug.info("FightService.addCacheFight");
		fights.put(fight.getId(), fight);
	}

	public Fight getFightById(String fightId) {
		Debug.info("FightService.getFightById");
		return fights.get(fightId);
	}

	public void removeCacheFight(String fightId) {
		Debug.info("FightService.removeCacheFight");
		fights.remove(fightId);
	}
}
