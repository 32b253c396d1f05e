/*
 * Stands in for the game module's fight, which is not in this source: its id and when it was
 * fought.
 */
package com.midedor.dynasty.combat.domain;

import java.sql.Timestamp;

public class Fight {
	private final String id;

	private final Timestamp fightDttm;

	public Fight(String id, Timestamp fightDttm) {
		this.id = id;
		this.fightDttm = fightDttm;
	}

	public String getId() {
		return id;
	}

	public Timestamp getFightDttm() {
		return fightDttm;
	}
}
