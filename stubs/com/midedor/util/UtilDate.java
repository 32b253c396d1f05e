/*
 * Replaces the date helpers of the missing com.midedor.util library here.
 */
package com.midedor.util;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Text parses only as yyyy-MM-dd HH:mm:ss; second distances are unsigned and truncated, so 1999 ms
 * apart gives 1.
 */
public class UtilDate {
	public static Date text2Date(String text) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
		} catch (ParseException e) {
			throw new IllegalArgumentException(text, e);
		}
	}

	public static Timestamp nowTimestamp() {
		return new Timestamp(System.currentTimeMillis());
	}

	public static Timestamp moveSecond(long seconds) {
		return moveSecond(nowTimestamp(), seconds);
	}

	public static Timestamp moveSecond(Timestamp time, long seconds) {
		return new Timestamp(time.getTime() + seconds * 1000L);
	}

	public static long secondDistance(Timestamp a, Timestamp b) {
		return Math.abs(a.getTime() - b.getTime()) / 1000L;
	}
}
