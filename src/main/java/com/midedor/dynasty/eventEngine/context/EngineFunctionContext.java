/*
 * Groups an event name, its parameter and check strings, a function name, and lists of condition,
 * consume and gain rows in one mutable object. It holds no logic: nothing ties the fields together
 * or checks them, and every field stays null until its setter runs.
 */
package com.midedor.dynasty.eventEngine.context;

import com.midedor.dynasty.eventEngine.domain.EngineCondition;
import com.midedor.dynasty.eventEngine.domain.EngineConsume;
import com.midedor.dynasty.eventEngine.domain.EngineGain;

import java.util.List;

public class EngineFunctionContext {
	private String eventName;
	// 事件参数
	private String eventPara;
	private String eventCheck;
	private String functionName;
	/**
	 * These element types match the lists that EngineConditionDao, EngineConsumeDao and
	 * EngineGainDao return, so those results can be set here directly. The getters hand back the
	 * stored list itself.
	 */
	private List<EngineCondition> listCondition;
	private List<EngineConsume> listConsume;
	private List<EngineGain> listGain;

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public List<EngineCondition> getListCondition() {
		return listCondition;
	}

	public void setListCondition(List<EngineCondition> listCondition) {
		this.listCondition = listCondition;
	}

	public String getFunctionName() {
		return functionName;
	}

	public void setFunctionName(String functionName) {
		this.functionName = functionName;
	}

	public String getEventPara() {
		return eventPara;
	}

	public void setEventPara(String eventPara) {
		this.eventPara = eventPara;
	}

	public String getEventCheck() {
		return eventCheck;
	}

	public void setEventCheck(String eventCheck) {
		this.eventCheck = eventCheck;
	}

	public List<EngineConsume> getListConsume() {
		return listConsume;
	}

	public void setListConsume(List<EngineConsume> listConsume) {
		this.listConsume = listConsume;
	}

	public List<EngineGain> getListGain() {
		return listGain;
	}

	public void setListGain(List<EngineGain> listGain) {
		this.listGain = listGain;
	}

}
