/*
 * Storage for StateObjects keyed by markingKey; StateService saves new ones, looks them up, and
 * removes them at stateEnd.
 */
package com.midedor.dynasty.stateControl.service;

import com.midedor.dynasty.stateControl.domain.StateObject;

public interface ISavePolicy {
	public abstract void saveStateObj(StateObject stateObject);
	public abstract StateObject getStateObj(String markingKey);
	public abstract void removeStateObj(StateObject stateObject);
}
