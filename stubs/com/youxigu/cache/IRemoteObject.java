/*
 * Replaces the cached-object type of the missing com.youxigu.cache library here.
 */
package com.youxigu.cache;

import java.io.Serializable;

public interface IRemoteObject extends Serializable {
	String getKey();

	int getIRemoteObjectState();

	void setIRemoteObjectState(int state);
}
