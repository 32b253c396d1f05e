/*
 * Stands in for the game module's ChatService, which is not in this source: each method logs its
 * own name and does nothing more.
 */
package com.midedor.dynasty.chat.service;

import com.midedor.core.Debug;

public class ChatService {
	public void dispatchTipMessage() {
		Debug.info("ChatService.dispatchTipMessage");
	}
}
