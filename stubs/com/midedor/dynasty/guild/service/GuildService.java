/*
 * Stands in for the game module's GuildService, which is not in this source: each method logs its
 * own name and does nothing more.
 */
package com.midedor.dynasty.guild.service;

import com.midedor.core.Debug;

public class GuildService {
	public void deleteAllExpiredGuildEvent() {
		Debug.info("GuildService.deleteAllExpiredGuildEvent");
	}

	public void deleteExpiredGuildQuit() {
		Debug.info("GuildService.deleteExpiredGuildQuit");
	}

	public void updatePrayTimesDaily() {
		Debug.info("GuildService.updatePrayTimesDaily");
	}

	public void updateUserGuildDaily() {
		Debug.info("GuildService.updateUserGuildDaily");
	}
}
