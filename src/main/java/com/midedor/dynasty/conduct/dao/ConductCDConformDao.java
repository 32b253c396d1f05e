/*
 * Loads the CD conform list from the shared register data service on the first call, then returns
 * that same static list on every later call.
 */
package com.midedor.dynasty.conduct.dao;

import com.midedor.dynasty.conduct.domain.ConductCDConform;

import java.util.List;

public class ConductCDConformDao {
	private static List<ConductCDConform> list;

	public List<ConductCDConform> getConductCDConforms() {
		if (list == null) {
			list = UserConductRegisterDao.userConductRegisterDataService
					.getConductCDConforms();
		}
		return list;
	}

}
