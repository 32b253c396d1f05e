/*
 * Stands in for the game module's MessageService, which is not in this source: each method logs its
 * own name and does nothing more.
 */
package com.midedor.dynasty.function.service;

import com.midedor.core.Debug;

public class MessageService {
	public void deleteOverDueMessage(int days) {
		Debug.info("MessageService.deleteOverDueMessage");
	}
}
