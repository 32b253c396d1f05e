/*
 * Replaces the bean locator of the missing com.midedor.core library here. Declared as the first
 * bean of the web context, it keeps the context Spring hands it and gives out its beans by name.
 */
package com.midedor.core;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class ServiceLocator implements ApplicationContextAware {
	private static ApplicationContext context;

	public void setApplicationContext(ApplicationContext applicationContext) {
		context = applicationContext;
	}

	public static Object getSpringBean(String name) {
		return context.getBean(name);
	}
}
