/*
 * A configuration record pairing an event's name with the class name of its event check, which the
 * tests leave NULL for events with no check.
 */
package com.midedor.dynasty.eventEngine.domain;

/**
 * 事件配置：事件名称及其事件检查类
 */
public class EngineEvent {
	private String eventName;

	private String eventCheck;

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public String getEventCheck() {
		return eventCheck;
	}

	public void setEventCheck(String eventCheck) {
		this.eventCheck = eventCheck;
	}
}
