/*
 * Tests CoreAct's checks against the user session it finds through AmfContext. Each test binds a
 * fresh mock request to the current thread and stores in it a UserSession for user 7 with cas ids
 * 11 and 12 under "user_session".
 */
package com.midedor.dynasty.core.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.midedor.core.ManuAppException;
import com.midedor.core.ManuSysException;
import com.midedor.dynasty.core.flex.AmfContext;
import com.midedor.dynasty.core.service.UserSession;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class CoreActTest {
	private final CoreAct act = new CoreAct();

	/**
	 * The session goes onto the same mock request that was just bound, so CoreAct reaches it
	 * through AmfContext.
	 */
	private static UserSession request(boolean login) {
		MockHttpServletRequest request = new MockHttpServletRequest();
		AmfContext.setCurrentContext(request, new MockHttpServletResponse());
		UserSession userSession = new UserSession();
		userSession.setUserId(7);
		userSession.setLogin(login);
		userSession.setCasIds(Arrays.asList(11, 12));
		request.getSession().setAttribute("user_session", userSession);
		return userSession;
	}

	@Test(expected = ManuSysException.class)
	public void castleCheckWithoutSessionIsASystemError() {
		// A request with no "user_session" attribute is a system error, not an application error
		// shown to the user.
		AmfContext.setCurrentContext(new MockHttpServletRequest(), new MockHttpServletResponse());
		act.checkInvalidCastle(11);
	}

	@Test
	public void castleCheckRefusesALoggedOutUserAndAnotherUsersCastle() {
		request(false);
		try {
			// A logged-out session is refused before the id is looked at.
			act.checkInvalidCastle(11);
			fail();
		} catch (ManuAppException e) {
			assertEquals("这个帐号已在别处登陆，请重新登陆。", e.getMessage());
		}
		request(true);
		// 12 is in casIds and passes; 13 is not and is refused with the id in the message.
		act.checkInvalidCastle(12);
		try {
			act.checkInvalidCastle(13);
			fail();
		} catch (ManuAppException e) {
			assertEquals("城池编号不正确：13", e.getMessage());
		}
	}

	@Test
	public void currentCastleIsTheFirstWhenNoneIsChosen() {
		request(true);
		// currCasId is still 0, so the first id in casIds, 11, is returned; once 12 is set, that
		// value is returned instead.
		assertEquals(11, act.getUserCurrCasId());
		act.setUserCurrCasId(12);
		assertEquals(12, act.getUserCurrCasId());
	}
}
