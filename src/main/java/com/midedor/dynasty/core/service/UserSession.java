/*
 * A plain serializable holder of one user's login state: user id, session id, a login flag, and
 * the user's list of cas ids with a current and a main one. The tests store it in the HTTP session
 * under "user_session".
 */
package com.midedor.dynasty.core.service;

import java.io.Serializable;
import java.util.List;

/**
 * A logged-in user's state, kept in the HTTP session under "user_session".
 */
public class UserSession implements Serializable {
	private int userId;

	private String sessionId;

	/**
	 * OnlineService clears this on the older session when a newer session of the same user
	 * replaces it, as its test shows.
	 */
	private boolean login;

	private List<Integer> casIds;

	/**
	 * Stays 0 until set; CoreAct then answers with the first entry of casIds, as its test shows.
	 */
	private int currCasId;

	private int mainCasId;

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public boolean isLogin() {
		return login;
	}

	public void setLogin(boolean login) {
		this.login = login;
	}

	public List<Integer> getCasIds() {
		return casIds;
	}

	public void setCasIds(List<Integer> casIds) {
		this.casIds = casIds;
	}

	public int getCurrCasId() {
		return currCasId;
	}

	public void setCurrCasId(int currCasId) {
		this.currCasId = currCasId;
	}

	public int getMainCasId() {
		return mainCasId;
	}

	public void setMainCasId(int mainCasId) {
		this.mainCasId = mainCasId;
	}
}
