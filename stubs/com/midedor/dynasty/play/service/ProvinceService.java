/*
 * Stands in for the game module's ProvinceService, which is not in this source: each method logs its
 * own name and does nothing more.
 */
package com.midedor.dynasty.play.service;

import com.midedor.core.Debug;

public class ProvinceService {
	public void updateProvOccu() {
		Debug.info("ProvinceService.updateProvOccu");
	}

	public void setStatus(int status) {
		Debug.info("ProvinceService.setStatus");
	}

	public void sendNotice() {
		Debug.info("ProvinceService.sendNotice");
	}
}
