/*
 * Stands in for the game module's arena of one level, which is not in this source: it only holds
 * the id of the fight shown on it.
 */
package com.midedor.dynasty.play.domain;

public class Arena {
	private String showFightId;

	public String getShowFightId() {
		return showFightId;
	}

	public void setShowFightId(String showFightId) {
		this.showFightId = showFightId;
	}
}
