/*
 * Stands in for the game module's AccountService, which is not in this source: each method logs its
 * own name and does nothing more.
 */
package com.midedor.dynasty.base.service;

import com.midedor.core.Debug;

public class AccountService {
	public void logout(int userId) {
		Debug.info("AccountService.logout");
	}
}
