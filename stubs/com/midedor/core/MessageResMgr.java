/*
 * Replaces the message manager of the missing com.midedor.core library here: the texts come from
 * the bundle messages.properties shipped with the code.
 */
package com.midedor.core;

import java.util.ResourceBundle;

public class MessageResMgr {
	private final ResourceBundle bundle = ResourceBundle.getBundle("messages");

	public String getMessage(String key) {
		return bundle.getString(key);
	}
}
