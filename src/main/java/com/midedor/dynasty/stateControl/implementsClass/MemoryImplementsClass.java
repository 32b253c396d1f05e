package com.midedor.dynasty.stateControl.implementsClass;

import com.midedor.dynasty.stateControl.domain.StateObject;
import com.midedor.dynasty.stateControl.service.ISavePolicy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 默认内存存储策略
 * 
 *
 */
public class MemoryImplementsClass implements ISavePolicy {
	/**
	 * This list is static, so every instance shares it. Lookup walks it linearly by markingKey,
	 * holding the list's lock.
	 */
	private static List<StateObject> staticMemoryList = Collections.synchronizedList(new ArrayList<StateObject>());

	/**
	 * 根据markingKey取得相应的StateObject
	 * 
	 * @param markingKey
	 * @return
	 */
	@Override
	public StateObject getStateObj(String markingKey) {
		synchronized(staticMemoryList){
			for(StateObject stateObject : staticMemoryList){
				if(stateObject.getMakingKey().equals(markingKey)){
					return stateObject;
				}
			}
		}
		
		return null;
	}

	@Override
	public void removeStateObj(StateObject stateObject) {
		// StateObject does not override equals, so only this same object is removed.
		staticMemoryList.remove(stateObject);
	}

	@Override
	public void saveStateObj(StateObject stateObject) {
		// There is no duplicate check; callers look the key up before saving.
		staticMemoryList.add(stateObject);
	}

	
}
