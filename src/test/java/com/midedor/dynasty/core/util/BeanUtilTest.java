/*
 * Tests BeanUtil copying map entries onto bean properties that have the same name.
 */
package com.midedor.dynasty.core.util;

import static org.junit.Assert.assertEquals;

import com.midedor.core.ManuAppException;
import com.midedor.dynasty.core.service.UserSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class BeanUtilTest {
	/**
	 * A bean whose setter always throws, used to see how a setter failure is reported.
	 */
	public static class Broken {
		public void setName(String name) {
			throw new IllegalStateException(name);
		}
	}

	private static Map<String, Object> map(int userId, String sessionId) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userId", userId);
		map.put("sessionId", sessionId);
		return map;
	}

	@Test
	public void mapsAreCopiedIntoBeans() {
		// An array of maps gives a list of new UserSession beans, one per map, in the same order.
		List list = BeanUtil.copyProperties(new Map[] { map(1, "a"), map(2, "b") }, UserSession.class);
		assertEquals(2, list.size());
		assertEquals(2, ((UserSession) list.get(1)).getUserId());
		assertEquals("b", ((UserSession) list.get(1)).getSessionId());
	}

	@Test(expected = ManuAppException.class)
	public void aFailingSetterBecomesAnApplicationError() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("name", "x");
		// The setter's IllegalStateException comes out as a ManuAppException.
		BeanUtil.copyProperties(map, new Broken());
	}
}
