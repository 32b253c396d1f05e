/*
 * Replaces the log helper of the missing com.midedor.core library here: writes each line, or an
 * exception's trace, to the log.
 */
package com.midedor.core;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Debug {
	private static final Logger log = LoggerFactory.getLogger("Dynasty");

	public static void info(String message) {
		log.info(message);
	}

	public static void error(String message) {
		log.error(message);
	}

	public static void perfDebug(String message) {
		log.warn(message);
	}

	public static void exceptionLog(Exception e) {
		log.error(e.getMessage(), e);
	}
}
