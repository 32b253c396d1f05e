/*
 * Stands in for the game module's CombatService, which is not in this source: each method logs its
 * own name and does nothing more.
 */
package com.midedor.dynasty.combat.service;

import com.midedor.core.Debug;

public class CombatService {
	public void batchDelDeclareWar() {
		Debug.info("CombatService.batchDelDeclareWar");
	}
}
