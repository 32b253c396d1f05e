/*
 * Registers a test action as a bean at run time, so the application's proxying applies to it, and
 * checks that a call made while the first call is still running is dropped, while a later call
 * goes through.
 */
package com.midedor.dynasty.core.aop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.midedor.dynasty.WebContext;
import com.midedor.dynasty.core.flex.AmfContext;
import com.midedor.dynasty.core.service.UserSession;
import com.midedor.dynasty.test.action.Reentrant;
import com.midedor.dynasty.test.action.ReentrantAction;

import org.junit.Test;
import org.springframework.aop.framework.Advised;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class LogInterceptorTest {

	@Test
	public void repeatedCallIsDroppedWhileTheFirstRunsAndPassesAfter() throws Exception {
		((DefaultListableBeanFactory) WebContext.get().getBeanFactory()).registerBeanDefinition("reentrantAction",
				new RootBeanDefinition(ReentrantAction.class));
		Reentrant action = WebContext.bean("reentrantAction");
		// Unwraps the proxy to reach the plain object, which records what the nested call
		// returned.
		ReentrantAction target = (ReentrantAction) ((Advised) action).getTargetSource().getTarget();

		MockHttpServletRequest request = new MockHttpServletRequest();
		AmfContext.setCurrentContext(request, new MockHttpServletResponse());
		UserSession userSession = new UserSession();
		userSession.setUserId(21);
		// The session for user 21 is set on this thread before any call.
		request.getSession().setAttribute("user_session", userSession);

		// With true, the action calls itself through the proxy while it runs: the outer call still
		// returns "done", but the nested one gives nothing, so inner stays null.
		assertEquals("done", action.call(action, true));
		assertNull(target.inner);
		// A second call after the first has ended goes through again.
		assertEquals("done", action.call(action, false));
	}
}
