/*
 * Holds one conduct's rule as ConductService reads it. conductCD is the number of days added to a
 * record's time, conductNum is the number of in-CD records allowed, and conductExpiration supplies
 * a time of day that new expirations snap to.
 */
package com.midedor.dynasty.conduct.domain;

import java.util.Date;

public class ConductCDConform {
	private String conductId;
	private int conductCD;
	private Date conductExpiration;
	private int conductNum;

	private String eventName;

	public String getConductId() {
		return conductId;
	}

	public void setConductId(String conductId) {
		this.conductId = conductId;
	}

	public int getConductCD() {
		return conductCD;
	}

	public void setConductCD(int conductCD) {
		this.conductCD = conductCD;
	}

	public Date getConductExpiration() {
		return conductExpiration;
	}

	public void setConductExpiration(Date conductExpiration) {
		this.conductExpiration = conductExpiration;
	}

	public int getConductNum() {
		return conductNum;
	}

	public void setConductNum(int conductNum) {
		this.conductNum = conductNum;
	}

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}
}
