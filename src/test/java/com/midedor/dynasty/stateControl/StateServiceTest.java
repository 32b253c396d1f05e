/*
 * Each test drives its own key, s1 to s4, so their states don't mix, and asserts which conditions
 * StateService accepts.
 */
package com.midedor.dynasty.stateControl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.midedor.dynasty.stateControl.service.StateService;

import org.junit.Test;

/**
 * Drives the transition rows shipped in db/dynasty.sql.
 */
public class StateServiceTest {

	@Test
	public void keyMovesAlongItsTransitionsAndAnUnknownConditionChangesNothing() {
		// s1: begin2 is taken, bogus and n2 are refused, then n1 and n2 are taken in that order.
		assertTrue(StateService.staticStateCoreChange("s1", "begin2"));
		assertFalse(StateService.staticStateCoreChange("s1", "bogus"));
		assertFalse(StateService.staticStateCoreChange("s1", "n2"));
		assertTrue(StateService.staticStateCoreChange("s1", "n1"));
		assertTrue(StateService.staticStateCoreChange("s1", "n2"));
	}

	@Test
	public void savePolicyNamedInSlifeIniStoresTheNewKeys() {
		int saves = CountingPolicy.saves;
		assertTrue(StateService.staticStateCoreChange("s4", "begin2"));
		assertTrue(StateService.staticStateCoreChange("s4", "n1"));
		// Two changes must add exactly one save; the counter is read first because it is shared.
		assertEquals(saves + 1, CountingPolicy.saves);
	}

	@Test
	public void reachingTheEndForgetsTheKey() {
		assertTrue(StateService.staticStateCoreChange("s2", "optType_1"));
		assertTrue(StateService.staticStateCoreChange("s2", "optType_2"));
		// After optType_2 the key is at its end, so repeating optType_2 is refused and optType_1
		// starts it over.
		assertFalse(StateService.staticStateCoreChange("s2", "optType_2"));
		assertTrue(StateService.staticStateCoreChange("s2", "optType_1"));
	}

	@Test
	public void instancePerKeyKeepsItsOwnObjects() {
		StateService service = StateService.Instance("svc");
		assertSame(service, StateService.Instance("svc"));

		assertTrue(StateService.staticStateCoreChange("s3", "begin2"));
		// The instance's s3 is separate from the static one: n1 is refused there until optType_1,
		// while the static s3 takes n1 after begin2.
		assertFalse(service.stateCoreChange("s3", "n1"));
		assertTrue(service.stateCoreChange("s3", "optType_1"));
		assertTrue(StateService.staticStateCoreChange("s3", "n1"));
		assertTrue(service.stateCoreChange("s3", "optType_2"));
	}
}
