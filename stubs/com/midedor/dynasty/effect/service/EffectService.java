/*
 * Stands in for the game module's EffectService, which is not in this source: each method logs its
 * own name and does nothing more.
 */
package com.midedor.dynasty.effect.service;

import com.midedor.core.Debug;

public class EffectService {
	public void batchDelPlayerEffect() {
		Debug.info("EffectService.batchDelPlayerEffect");
	}
}
