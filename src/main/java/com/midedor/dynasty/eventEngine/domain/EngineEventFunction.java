/*
 * Links one event to one function name, with the parameter that goes with it; several rows may
 * share one event name.
 */
package com.midedor.dynasty.eventEngine.domain;

/**
 * 事件与方法的对应：一个事件可对应多个方法，eventPara 为该方法的事件参数
 */
public class EngineEventFunction {
	private String eventName;

	private String functionName;

	/**
	 * The tests compare it with the sent parameter through a check such as ParaCheck.
	 */
	private String eventPara;

	public void setEventName(String eventName) {
		this.eventName = eventName;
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
}
