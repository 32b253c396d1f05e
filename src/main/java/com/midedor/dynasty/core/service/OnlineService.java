/*
 * Keeps a registry of logged-in users keyed by user id, holding one session per id, and tracks the
 * highest online count seen. addOnlineUser and removeOnlineUser are synchronized on the instance
 * and set each session's login flag as it enters or leaves the map. userIsOnline reads the
 * concurrent map without that lock. Only add raises the peak; remove does not lower it.
 */
package com.midedor.dynasty.core.service;

import com.midedor.core.ManuAppException;
import com.midedor.util.Util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OnlineService {

	/**
	 * 在线用户session
	 */
	private Map<Integer, UserSession> onlineUsers = new ConcurrentHashMap<Integer, UserSession>();
	/**
	 * 当前在线最大数量
	 */
	private int curMaxNum = 0;

	/**
	 * 
	 * @param userSession
	 * @return 新登录返回true；同一会话已登录或踢掉了旧会话时返回false
	 */
	public synchronized boolean addOnlineUser(UserSession userSession) {
		if (userSession == null) {
			throw new ManuAppException("login: UserSess is null");
		}

		int userId = userSession.getUserId();
		String guid = userSession.getSessionId();
		if (Util.isEmpty(guid)) {
			throw new ManuAppException("login error");
		}
		UserSession old = onlineUsers.get(userId);
		// Re-registering the same session id returns false without touching the map or the login
		// flag.
		if (old != null && guid.equals(old.getSessionId())) {
			// 之前已经登陆过了
			return false;
		}

		boolean result = true;
		// A different session for the same id replaces the old one and marks the old one logged
		// out, so a second login kicks the first.
		old = onlineUsers.put(userId, userSession);
		if (old != null) {
			// 踢掉
			old.setLogin(false);
			// 服务器踢掉前一个自己添加的会话后，返回false
			result = false;
		}
		userSession.setLogin(true);

		// Measured after the put: if the map grows from 4 to 5 entries while curMaxNum is 4, the
		// peak becomes 5.
		int size = onlineUsers.size();
		if (size > curMaxNum) {
			curMaxNum = size;
		}

		return result;
	}

	/**
	 * 将用户前登录中清除
	 * 
	 * @param userId
	 */
	public synchronized void removeOnlineUser(int userId) {
		UserSession userSession = onlineUsers.remove(userId);
		if (userSession != null) {
			userSession.setLogin(false);
		}
	}

	/**
	 * 
	 * @param userId
	 * @return true 在线，false不在线
	 */
	public boolean userIsOnline(int userId) {
		if (onlineUsers.get(userId) != null)
			return true;

		return false;
	}

	public int getCurMaxNum() {
		return curMaxNum;
	}

	public Map<Integer, UserSession> getOnlineUsers() {
		return onlineUsers;
	}

	public void setCurMaxNum(int curMaxNum) {
		this.curMaxNum = curMaxNum;
	}
}
