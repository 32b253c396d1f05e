/*
 * Stands in for the game module's DevelopService, which is not in this source: each method logs its
 * own name and does nothing more.
 */
package com.midedor.dynasty.develop.service;

import com.midedor.core.Debug;

public class DevelopService {
	public void deleteAllOverdueBuiQue() {
		Debug.info("DevelopService.deleteAllOverdueBuiQue");
	}
}
