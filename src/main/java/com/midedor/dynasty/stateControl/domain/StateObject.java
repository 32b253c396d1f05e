/*
 * Current state of one tracked object, found by its markingKey; StateService starts state at
 * stateBegin and replaces it on each transition.
 */
package com.midedor.dynasty.stateControl.domain;

public class StateObject {
	private String markingKey;
	
	private String state;

	public String getMakingKey() {
		return markingKey;
	}

	public void setMarkingKey(String markingKey) {
		this.markingKey = markingKey;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
	
	
}
