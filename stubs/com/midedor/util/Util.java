/*
 * Replaces the string helper of the missing com.midedor.util library here.
 */
package com.midedor.util;

public class Util {
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
