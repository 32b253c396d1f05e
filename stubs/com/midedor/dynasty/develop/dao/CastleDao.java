/*
 * Stands in for the game module's CastleDao, which is not in this source: each method logs its
 * own name and does nothing more.
 */
package com.midedor.dynasty.develop.dao;

import com.midedor.core.Debug;

public class CastleDao {
	public void dailyUpdateCastle() {
		Debug.info("CastleDao.dailyUpdateCastle");
	}

	public void refreshAllTodayLost() {
		Debug.info("CastleDao.refreshAllTodayLost");
	}
}
