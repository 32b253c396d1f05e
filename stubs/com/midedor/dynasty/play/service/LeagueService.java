/*
 * Stands in for the game module's LeagueService, which is not in this source: each method logs its
 * own name and does nothing more.
 */
package com.midedor.dynasty.play.service;

import com.midedor.core.Debug;

public class LeagueService {
	public void sendNotice() {
		Debug.info("LeagueService.sendNotice");
	}
}
