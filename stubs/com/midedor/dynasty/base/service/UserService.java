/*
 * Stands in for the game module's UserService, which is not in this source: each method logs its
 * own name and does nothing more.
 */
package com.midedor.dynasty.base.service;

import com.midedor.core.Debug;

public class UserService {
	public void updateUser4GuildAwardDaily() {
		Debug.info("UserService.updateUser4GuildAwardDaily");
	}

	public void updateTacticDaily() {
		Debug.info("UserService.updateTacticDaily");
	}
}
