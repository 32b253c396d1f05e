/*
 * Looks up a Spring bean by name and calls one of its methods by reflection, passing the stored
 * map as the only argument. The three setters must run before dispatch, since each value is used
 * in it.
 */
package com.midedor.dynasty.node.appTask;

import com.midedor.core.ServiceLocator;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

/**
 * Calls the named method, with the map, on the Spring bean of the named service.
 */
public class AppDispatchTask {
	private Map map;

	private String serviceName;

	private String methodName;

	public void dispatch() {
		Object service = ServiceLocator.getSpringBean(serviceName);
		try {
			// getMethod finds only a public method, inherited or not, whose single parameter is
			// declared exactly as Map; a method taking HashMap does not match.
			service.getClass().getMethod(methodName, Map.class).invoke(service, map);
		} catch (InvocationTargetException e) {
			// Unwraps the invoked method's own exception so callers see it as the cause rather
			// than the reflection wrapper.
			throw new RuntimeException(e.getCause());
		} catch (Exception e) {
			// Any other failure, such as no matching method or no access, carries service.method
			// as the message.
			throw new RuntimeException(serviceName + "." + methodName, e);
		}
	}

	public void setMap(Map map) {
		this.map = map;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}
}
