/*
 * Looks up a message text by key from the Spring bean messageResMgr; on a NullPointerException it
 * prints a hint and returns an empty string.
 */
package com.midedor.dynasty.conduct.service;

import com.midedor.core.MessageResMgr;
import com.midedor.core.ServiceLocator;

public class Messages {
	private Messages() {
	}

	public static String getString(String key) {
		try {
			MessageResMgr messageResMgr = (MessageResMgr) ServiceLocator
					.getSpringBean("messageResMgr");
			return messageResMgr.getMessage(key);
		} catch (NullPointerException ne) {
			System.out.println("请在spring中配置MessageResMgr为messageResMgr");
		}
		return "";
	}

}
