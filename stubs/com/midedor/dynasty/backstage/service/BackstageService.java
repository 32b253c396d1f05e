/*
 * Stands in for the game module's BackstageService, which is not in this source: each method logs its
 * own name and does nothing more.
 */
package com.midedor.dynasty.backstage.service;

import com.midedor.core.Debug;

public class BackstageService {
	public void insertOnlineDaily() {
		Debug.info("BackstageService.insertOnlineDaily");
	}

	public void insertOnlineMin() {
		Debug.info("BackstageService.insertOnlineMin");
	}
}
