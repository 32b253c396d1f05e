/*
 * Tests OnlineService's bookkeeping of one session per user id, using a new service instance and
 * no web context.
 */
package com.midedor.dynasty.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.midedor.core.ManuAppException;

import org.junit.Test;

public class OnlineServiceTest {

	private static UserSession session(int userId, String sessionId) {
		UserSession userSession = new UserSession();
		userSession.setUserId(userId);
		userSession.setSessionId(sessionId);
		return userSession;
	}

	@Test
	public void oneSessionPerUserAndThePeakCount() {
		OnlineService onlineService = new OnlineService();
		UserSession first = session(1, "a");
		// Returns true only for a user not yet online; the same session id again returns false.
		assertTrue(onlineService.addOnlineUser(first));
		assertFalse(onlineService.addOnlineUser(session(1, "a")));
		UserSession second = session(1, "b");
		// A different session id for user 1 also returns false but replaces the entry: the old
		// session is marked logged out and the new one logged in.
		assertFalse(onlineService.addOnlineUser(second));
		assertFalse(first.isLogin());
		assertTrue(second.isLogin());
		assertSame(second, onlineService.getOnlineUsers().get(1));

		assertTrue(onlineService.addOnlineUser(session(2, "c")));
		onlineService.removeOnlineUser(2);
		assertFalse(onlineService.userIsOnline(2));
		assertEquals(1, onlineService.getOnlineUsers().size());
		// The peak stays at 2 after user 2 leaves, because it counts the most users online at
		// once.
		assertEquals(2, onlineService.getCurMaxNum());
	}

	@Test(expected = ManuAppException.class)
	public void sessionWithoutIdIsRefused() {
		// An empty session id is rejected with an application error.
		new OnlineService().addOnlineUser(session(3, ""));
	}
}
