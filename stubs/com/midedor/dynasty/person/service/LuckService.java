/*
 * Stands in for the game module's LuckService, which is not in this source: each method logs its
 * own name and does nothing more.
 */
package com.midedor.dynasty.person.service;

import com.midedor.core.Debug;

public class LuckService {
	public void updateSystemLuck() {
		Debug.info("LuckService.updateSystemLuck");
	}
}
