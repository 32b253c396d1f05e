package com.midedor.dynasty.stateControl;

import com.midedor.dynasty.stateControl.domain.StateObject;
import com.midedor.dynasty.stateControl.implementsClass.MemoryImplementsClass;

/**
 * The save policy that the tests' slife.ini names: the memory policy, counting its saves.
 */
public class CountingPolicy extends MemoryImplementsClass {
	public static int saves;

	public void saveStateObj(StateObject stateObject) {
		saves++;
		super.saveStateObj(stateObject);
	}
}
