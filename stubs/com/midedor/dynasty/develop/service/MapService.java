/*
 * Stands in for the game module's MapService, which is not in this source: each method logs its
 * own name and does nothing more.
 */
package com.midedor.dynasty.develop.service;

import com.midedor.core.Debug;

public class MapService {
	public void caluStateCastleNum() {
		Debug.info("MapService.caluStateCastleNum");
	}
}
