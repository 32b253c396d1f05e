package com.midedor.dynasty.eventEngine;

import com.midedor.dynasty.eventEngine.context.EngineFunctionContext;
import com.midedor.dynasty.eventEngine.eventCheck.IEventCheck;

/**
 * A test event check: a function runs when the sent parameter is its configured one.
 */
public class ParaCheck implements IEventCheck {
	public boolean check(String eventPara, EngineFunctionContext context) {
		return eventPara.equals(context.getEventPara());
	}
}
