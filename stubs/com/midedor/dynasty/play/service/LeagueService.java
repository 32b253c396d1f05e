package com.midedor.dynasty.play.service;

import com.midedor.core.Debug;

/**
 * Stands in for the game module's LeagueService, which is not in this source: each method logs its
 * own name and does nothing more.
 */
public class LeagueService {
	public void sendNotice() {
		Debug.info("LeagueService.sendNotice");
	}
}
