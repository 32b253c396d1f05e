/*
 * Loads an event-engine configuration into the database and drives the EventListener instance from
 * getInstance. 'res' types are handled by ResourceParser; 'levelUp' runs buyGem with no check,
 * 'checked' runs it through ParaCheck, and 'ghostEvent' runs ghostFn, whose consume type 'ghost'
 * has no parser. init is called after the inserts, so the listener is set up with these rows.
 */
package com.midedor.dynasty.eventEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.midedor.dynasty.WebContext;
import com.midedor.dynasty.eventEngine.listener.EventListener;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

public class EventListenerTest {
	private static EventListener listener;

	@BeforeClass
	public static void configure() {
		JdbcTemplate jdbc = WebContext.jdbc();
		jdbc.update("INSERT INTO engine_parse (propType, propParse) VALUES ('res', '" + ResourceParser.class.getName() + "')");
		jdbc.update("INSERT INTO engine_event (eventName, eventCheck) VALUES ('levelUp', NULL), ('checked', '"
				+ ParaCheck.class.getName() + "'), ('ghostEvent', NULL)");
		// buyGem has condition c1 (level ≥ 5), consume k1 (10 gold) and gain g1 (1 gem); ghostFn
		// has the same gain but consumes through type 'ghost'.
		jdbc.update("INSERT INTO engine_function (functionName, conditionID, consumeID, gainID) VALUES"
				+ " ('buyGem', 'c1', 'k1', 'g1'), ('ghostFn', NULL, 'k2', 'g1')");
		jdbc.update("INSERT INTO engine_condition (conditionID, conditionType, conditionProp, conditionValue) VALUES ('c1', 'res', 'level', 5)");
		jdbc.update("INSERT INTO engine_consume (consumeID, consumeType, consumeProp, consumeValue) VALUES"
				+ " ('k1', 'res', 'gold', 10), ('k2', 'ghost', 'gold', 1)");
		jdbc.update("INSERT INTO engine_gain (gainID, gainType, gainProp, gainValue) VALUES ('g1', 'res', 'gem', 1)");
		jdbc.update("INSERT INTO engine_event_function (eventName, functionName, eventPara) VALUES"
				+ " ('levelUp', 'buyGem', 'p'), ('checked', 'buyGem', 'yes'), ('ghostEvent', 'ghostFn', 'p')");
		listener = EventListener.getInstance();
		listener.init();
	}

	/**
	 * Builds a fresh map for each call; maps compare by content, so assertEquals against a new
	 * player map shows that nothing changed.
	 */
	private static Map<String, Object> player(int level, int gold) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("level", level);
		map.put("gold", gold);
		map.put("gem", 0);
		return map;
	}

	@Test
	public void functionConsumesAndGainsWhenItsConditionHolds() {
		Map<String, Object> map = player(5, 30);
		listener.sendEvent("levelUp", "any", map);
		// Level 5 meets c1 and gold 30 covers the cost of 10, so gold drops to 20 and gem rises
		// from 0 to 1.
		assertEquals(20, map.get("gold"));
		assertEquals(1, map.get("gem"));
	}

	@Test
	public void failedConditionOrConsumeCheckChangesNothing() {
		Map<String, Object> low = player(4, 30);
		listener.sendEvent("levelUp", "any", low);
		// Level 4 fails c1, so the map is unchanged.
		assertEquals(player(4, 30), low);

		Map<String, Object> poor = player(5, 5);
		listener.sendEvent("levelUp", "any", poor);
		// Gold 5 fails the consume check of 10, and the map is unchanged, so that check ran before
		// any value was changed.
		assertEquals(player(5, 5), poor);
	}

	@Test
	public void refusingEventCheckSkipsTheFunction() {
		Map<String, Object> map = player(5, 30);
		// ParaCheck compares the sent parameter with the configured 'yes'; with 'no' the function
		// is skipped.
		listener.sendEvent("checked", "no", map);
		assertEquals(player(5, 30), map);
		listener.sendEvent("checked", "yes", map);
		assertEquals(1, map.get("gem"));
	}

	@Test(expected = NullPointerException.class)
	public void unregisteredEventThrows() {
		// An event with no configuration ends in a NullPointerException.
		listener.sendEvent("nobody", "any", player(5, 30));
	}

	@Test
	public void typeWithoutParserThrowsAndChangesNothing() {
		Map<String, Object> map = player(5, 30);
		try {
			// The missing parser must throw before any value changes, so the gain of the same
			// function must not have run.
			listener.sendEvent("ghostEvent", "any", map);
			fail();
		} catch (RuntimeException e) {
			assertEquals(player(5, 30), map);
		}
	}
}
