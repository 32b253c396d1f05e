/*
 * Stands in for the game module's ArenaService, which is not in this source: it keeps one arena a
 * level, and a started fight is recorded with fightService and shown on its level's arena. Each
 * method logs its own name.
 */
package com.midedor.dynasty.play.service;

import com.midedor.core.Debug;
import com.midedor.core.ServiceLocator;
import com.midedor.dynasty.combat.domain.Fight;
import com.midedor.dynasty.combat.service.FightService;
import com.midedor.dynasty.play.domain.Arena;
import com.midedor.util.UtilDate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ArenaService {
	private final Map<Integer, Arena> arenas = new ConcurrentHashMap<Integer, Arena>();

	private final AtomicInteger fightNo = new AtomicInteger();

	public Arena getArenaByLv(int lv) {
		Debug.info("ArenaService.getArenaByLv");
		Arena arena = arenas.get(lv);
		if (arena == null) {
			arena = new Arena();
			arenas.put(lv, arena);
		}
		return arena;
	}

	public void checkOver24Hours(Arena arena) {
		Debug.info("ArenaService.checkOver24Hours");
	}

	public void startArenaFight(int lv) {
		Debug.info("ArenaService.startArenaFight");
		Fight fight = new Fight("arena" + lv + "_" + fightNo.incrementAndGet(), UtilDate.nowTimestamp());
		((FightService) ServiceLocator.getSpringBean("fightService")).addCacheFight(fight);
		getArenaByLv(lv).setShowFightId(fight.getId());
	}

	public void addPoolmeritNum(int lv) {
		Debug.info("ArenaService.addPoolmeritNum");
	}

	public void batchSaveArena(boolean shutdown) {
		Debug.info("ArenaService.batchSaveArena");
	}
}
