/*
 * Does the check, consume and gain steps for the 'res' type by reading and writing Integer values
 * in the event map under the configured property name. Both checks compare with ≥; consume
 * subtracts and gain adds, and each returns true.
 */
package com.midedor.dynasty.eventEngine;

import com.midedor.dynasty.eventEngine.domain.EngineCondition;
import com.midedor.dynasty.eventEngine.domain.EngineConsume;
import com.midedor.dynasty.eventEngine.domain.EngineGain;
import com.midedor.dynasty.eventEngine.handle.ICheck;
import com.midedor.dynasty.eventEngine.handle.IConsume;
import com.midedor.dynasty.eventEngine.handle.IGain;

import java.util.Map;

/**
 * A test parser over the integer values of the event's map.
 */
public class ResourceParser implements ICheck, IConsume, IGain {
	private static int value(Map<String, Object> map, String prop) {
		// The cast expects an Integer; a missing key gives null, and unboxing it throws
		// NullPointerException.
		return (Integer) map.get(prop);
	}

	public boolean check(EngineCondition condition, Map<String, Object> map) {
		// For example, level 5 against a condition value of 5 passes, and 4 fails.
		return value(map, condition.getConditionProp()) >= condition.getConditionValue();
	}

	public boolean checkConsume(EngineConsume consume, Map<String, Object> map) {
		return value(map, consume.getConsumeProp()) >= consume.getConsumeValue();
	}

	public boolean consume(EngineConsume consume, Map<String, Object> map) {
		// Subtracts with no bound check of its own, so gold 30 minus 10 leaves 20, and gold 5
		// minus 10 would leave -5.
		map.put(consume.getConsumeProp(), value(map, consume.getConsumeProp()) - consume.getConsumeValue());
		return true;
	}

	public boolean gain(EngineGain gain, Map<String, Object> map) {
		map.put(gain.getGainProp(), value(map, gain.getGainProp()) + gain.getGainValue());
		return true;
	}
}
