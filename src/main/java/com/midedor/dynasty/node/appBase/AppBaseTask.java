/*
 * Wraps a service name, method name and parameter map in a WolfTask, and when executed hands all
 * three to a new AppDispatchTask and calls its dispatch.
 */
package com.midedor.dynasty.node.appBase;

import com.midedor.dynasty.node.appTask.AppDispatchTask;
import com.youxigu.net.Response;
import com.youxigu.net.WolfTask;

import java.util.Map;

public class AppBaseTask implements WolfTask{
	
	private static final long serialVersionUID = 7558761807306518978L;
	private String serviceName;
	private String methodName;
	private Map map;
	public AppBaseTask(String serviceName, String methodName,Map map) {
		this.serviceName = serviceName;
		this.methodName = methodName;
		this.map = map;
	}
	
	public WolfTask execute(Response response) {
		
		// Each execution builds its own dispatcher, and all three setters run before dispatch() so
		// it sees the full request.
		AppDispatchTask dispatchTask = new AppDispatchTask();
		dispatchTask.setMap(map);
		dispatchTask.setServiceName(serviceName);
		dispatchTask.setMethodName(methodName);
		dispatchTask.dispatch();
		// The result comes back as null rather than a follow-up task.
		return null;
	}

}
