/*
 * Replaces the map helper of the missing com.midedor.util library here.
 */
package com.midedor.util;

import java.util.HashMap;
import java.util.Map;

public class UtilMisc {
	public static Map<String, Object> toMap(String k1, Object v1, String k2, Object v2) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(k1, v1);
		map.put(k2, v2);
		return map;
	}
}
