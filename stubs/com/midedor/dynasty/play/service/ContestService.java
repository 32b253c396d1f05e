/*
 * Stands in for the game module's ContestService, which is not in this source: each method logs its
 * own name and does nothing more.
 */
package com.midedor.dynasty.play.service;

import com.midedor.core.Debug;

public class ContestService {
	public void sendNotice() {
		Debug.info("ContestService.sendNotice");
	}
}
