/*
 * Tests the session listener and the request filter. A session end logs the user out and takes
 * them off the online list only when the ending session is the one the list holds. accountService
 * is swapped for a recorder of logouts and restored in finally.
 */
package com.midedor.dynasty.core.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.midedor.dynasty.WebContext;
import com.midedor.dynasty.base.service.AccountService;
import com.midedor.dynasty.core.flex.AmfContext;
import com.midedor.dynasty.core.service.OnlineService;
import com.midedor.dynasty.core.service.UserSession;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.FilterChain;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpSessionEvent;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

public class ServletTest {

	/**
	 * Uses the context's onlineService bean, so a user stays online across tests unless removed.
	 */
	private static UserSession login(OnlineService onlineService, int userId, String sessionId) {
		UserSession userSession = new UserSession();
		userSession.setUserId(userId);
		userSession.setSessionId(sessionId);
		onlineService.addOnlineUser(userSession);
		return userSession;
	}

	/**
	 * Destroys a fresh mock session holding the given UserSession, as the container does when a
	 * session ends.
	 */
	private static void endSession(UserSession userSession) {
		MockHttpSession session = new MockHttpSession();
		session.setAttribute("user_session", userSession);
		new DynaSessionListener().sessionDestroyed(new HttpSessionEvent(session));
	}

	@Test
	public void sessionEndTakesTheUserOfflineUnlessANewerLoginReplacedIt() {
		OnlineService onlineService = WebContext.bean("onlineService");
		final List<Integer> loggedOut = new ArrayList<Integer>();
		Object accountService = WebContext.swap("accountService", new AccountService() {
			public void logout(int userId) {
				loggedOut.add(userId);
			}
		});
		try {
			endSession(login(onlineService, 41, "a"));
			assertFalse(onlineService.userIsOnline(41));
			// The account service's logout got user 41.
			assertEquals(41, (int) loggedOut.get(0));

			UserSession replaced = login(onlineService, 42, "b");
			login(onlineService, 42, "c");
			// Session b was replaced by c, so its end leaves user 42 online.
			endSession(replaced);
			assertTrue(onlineService.userIsOnline(42));

			// User 3 stays online after its own session ends, and no further logout is recorded:
			// only user 41 was logged out in all.
			endSession(login(onlineService, 3, "d"));
			assertTrue(onlineService.userIsOnline(3));
			assertEquals(1, loggedOut.size());
		} finally {
			WebContext.swap("accountService", accountService);
		}
	}

	@Test
	public void filterSetsTheContextForTheChain() throws Exception {
		final MockHttpServletRequest request = new MockHttpServletRequest();
		final List<Object> seen = new ArrayList<Object>();
		// The chain runs inside doFilter, so the context it reads is the one the filter set for
		// this request.
		new DynaFilter().doFilter(request, new MockHttpServletResponse(), new FilterChain() {
			public void doFilter(ServletRequest req, ServletResponse res) {
				seen.add(AmfContext.getCurrentContext().getRequest());
			}
		});
		assertSame(request, seen.get(0));
	}
}
