/*
 * When an HTTP session ends, reads its "user_session" attribute. If that user is still logged in,
 * removes the user from OnlineService and calls the account logout. A logout failure is logged,
 * not propagated.
 */
package com.midedor.dynasty.core.servlet;

import com.midedor.core.Debug;
import com.midedor.core.ServiceLocator;
import com.midedor.dynasty.base.service.AccountService;
import com.midedor.dynasty.core.service.OnlineService;
import com.midedor.dynasty.core.service.UserSession;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

public class DynaSessionListener implements HttpSessionListener {

	public void sessionCreated(HttpSessionEvent hse) {
	}

	public void sessionDestroyed(HttpSessionEvent hse) {
		// 获取在线用户服务
		OnlineService onlineService = (OnlineService) ServiceLocator
				.getSpringBean("onlineService");

		// session会话超时或者失效
		HttpSession httpSession = hse.getSession();
		UserSession userSession = null;
		// The attribute is read while holding the session's lock.
		synchronized (httpSession) {
			userSession = (UserSession) httpSession
					.getAttribute("user_session");
		}
		// A session already kicked by addOnlineUser has its login flag set to false and returns
		// here. This keeps its expiry from removing the newer session that now holds the same user
		// id.
		if (userSession == null || !userSession.isLogin()) {
			return;
		}

		int userId = userSession.getUserId();
		// Ids 3 and below, including zero and negatives, are neither removed nor logged out.
		if (userId <= 3) {
			// ID 不大于 3 的帐号不做下线处理
			return;
		}
		onlineService.removeOnlineUser(userId);

		AccountService accountService = (AccountService) ServiceLocator
				.getSpringBean("accountService");
		try {
			accountService.logout(userId);
		} catch (Exception e) {
			Debug.exceptionLog(e);
		}

	}

}
