/*
 * Stands in for the client of the node network (com.youxigu.net), which is not rebuilt here: each
 * task runs in this process, calling the method of that name and argument count on the Spring
 * bean named by the service. A client not started refuses tasks.
 */
package com.youxigu.net;

import com.midedor.core.ServiceLocator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WolfClient {
	private volatile boolean started;

	public static WolfClient create() {
		return new WolfClient();
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public Object sendTask(Class resultType, String service, String method, Object[] args) throws Exception {
		if (!started) {
			throw new IllegalStateException("WolfClient is not started");
		}
		Object bean = ServiceLocator.getSpringBean(service);
		for (Method m : bean.getClass().getMethods()) {
			if (m.getName().equals(method) && m.getParameterTypes().length == args.length) {
				try {
					return m.invoke(bean, args);
				} catch (InvocationTargetException e) {
					if (e.getCause() instanceof Exception) {
						throw (Exception) e.getCause();
					}
					throw e;
				}
			}
		}
		throw new NoSuchMethodException(service + "." + method);
	}
}
