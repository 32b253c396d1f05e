/*
 * One row of the transition table, loaded by StateDao and grouped by stateId; StateService picks
 * the row whose stateId and conditionId match and takes nextStateId.
 */
package com.midedor.dynasty.stateControl.domain;

/**
 * 状态转移模型：当前状态 + 条件 -> 下一状态
 */
public class StateModel {

	/**
	 * Compared with equals during lookup, so a row needs a non-null stateId to be matched.
	 */
	private String stateId;
	
	private String conditionId;
	
	private String nextStateId;
	
	private String method;
	
	public String getMethod() {
		return method;
	}
	
	public void setMethod(String method) {
		this.method = method;
	}

	public String getStateId() {
		return stateId;
	}

	public void setStateId(String stateId) {
		this.stateId = stateId;
	}

	public String getConditionId() {
		return conditionId;
	}

	public void setConditionId(String conditionId) {
		this.conditionId = conditionId;
	}

	public String getNextStateId() {
		return nextStateId;
	}


	public void setNextStateId(String nextStateId) {
		this.nextStateId = nextStateId;
	}

	
	
}
