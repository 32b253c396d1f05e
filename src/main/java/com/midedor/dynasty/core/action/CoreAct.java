/*
 * Base class for request handlers that reach the caller's game state through the HTTP session of
 * the current AMF call. Each helper looks up the UserSession stored under "user_session" through
 * getUserSession. It then checks castle ownership, reads or sets the current castle, or returns
 * user ids. A missing session makes most checks throw, while getUserIdFromSess4Chat returns -1
 * instead.
 */
package com.midedor.dynasty.core.action;

import com.midedor.core.ManuAppException;
import com.midedor.core.ManuSysException;
import com.midedor.dynasty.core.flex.AmfContext;
import com.midedor.dynasty.core.service.UserSession;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class CoreAct {

	public void checkUser(int userId) {
	}

	// 这个方法检查CasId是否隶属于当前用户。
	protected void checkInvalidCastle(int casId) {

		// 获得session。
		UserSession userSession = this.getUserSession();
		if (userSession == null) {
			throw new ManuSysException("请重新登陆游戏。");
		}
		if (!userSession.isLogin()) {
			throw new ManuAppException("这个帐号已在别处登陆，请重新登陆。");
		}

		// contains(casId) boxes the int to an Integer, so membership is by value; a null id list
		// counts as not owning the castle.
		if ((userSession.getCasIds() != null)
				&& (userSession.getCasIds().contains(casId)))
			return;
		else {
			throw new ManuAppException("城池编号不正确：" + casId);
		}
	}

	protected void setUserCurrCasId(int casId) {
		UserSession userSession = this.getUserSession();
		userSession.setCurrCasId(casId);
	}

	protected int getUserCurrCasId() {
		UserSession userSession = this.getUserSession();
		int currCasId = userSession.getCurrCasId();
		// A current id of zero or below counts as unset, and the first castle in the session's
		// list is used; e.g. currCasId 0 with ids [12, 30] returns 12.
		if (currCasId <= 0) {
			return userSession.getCasIds().get(0); // 默认取第一个。
		}
		return currCasId;
	}

	// 这个方法检查CasId是否隶属于当前用户，不抛出异常。
	protected boolean checkInvalidCastleNE(int casId) {

		// Unlike checkInvalidCastle, there is no isLogin check, and a castle that is not owned
		// returns false instead of throwing; a missing session still throws.
		UserSession userSession = this.getUserSession();
		if (userSession == null) {
			throw new ManuSysException("请重新登陆游戏。");
		}
		if ((userSession.getCasIds() != null)
				&& (userSession.getCasIds().contains(casId)))
			return true;
		else {
			return false;
		}
	}

	protected List<Integer> getUserCasIds() {
		UserSession userSession = this.getUserSession();
		List<Integer> ids = userSession.getCasIds();
		return ids;
	}

	protected HttpSession getSession() {
		AmfContext context = AmfContext.getCurrentContext();
		HttpSession sess = context.getSession();
		return sess;
	}

	protected HttpServletRequest getRequest() {
		AmfContext context = AmfContext.getCurrentContext();
		HttpServletRequest req = context.getRequest();
		return req;
	}

	protected int getUserIdFromSess() {
		
		UserSession userSess = getUserSession();
		if(userSess == null)
			throw new ManuAppException("用户未登录");

		return userSess.getUserId();
	}
	
	protected int getUserIdFromSess4Chat() {
		
		// A missing session yields -1 rather than an exception, so callers must read -1 as no
		// user.
		UserSession userSess = getUserSession();
		if(userSess == null)
			return -1;
			
		return userSess.getUserId();
	}

	protected int getMainCasId() {
		UserSession userSess = getUserSession();
		if (userSess == null) {
			throw new ManuAppException("用户未登录");
		}
		return userSess.getMainCasId();
	}
	
	/**
	 * Returns null when no UserSession is bound under "user_session", which is the case the null
	 * checks above handle.
	 */
	protected UserSession getUserSession() {
		return (UserSession) getSession().getAttribute("user_session");
	}
}
