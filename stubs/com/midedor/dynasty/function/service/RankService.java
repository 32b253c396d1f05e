/*
 * Stands in for the game module's RankService, which is not in this source: each method logs its
 * own name and does nothing more.
 */
package com.midedor.dynasty.function.service;

import com.midedor.core.Debug;

public class RankService {
	public void updateRank() {
		Debug.info("RankService.updateRank");
	}
}
