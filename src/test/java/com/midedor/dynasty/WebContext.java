package com.midedor.dynasty;

import javax.sql.DataSource;

import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The program's web context, started once for every test of the run, as the program starts it.
 */
public class WebContext {
	private static ClassPathXmlApplicationContext context;

	public static synchronized ClassPathXmlApplicationContext get() {
		if (context == null) {
			context = new ClassPathXmlApplicationContext("applicationContext.xml");
		}
		return context;
	}

	@SuppressWarnings("unchecked")
	public static <T> T bean(String name) {
		return (T) get().getBean(name);
	}

	/**
	 * Puts another object in place of a singleton bean, and returns the one it replaces.
	 */
	public static Object swap(String name, Object replacement) {
		DefaultListableBeanFactory factory = (DefaultListableBeanFactory) get().getBeanFactory();
		Object old = factory.getBean(name);
		factory.destroySingleton(name);
		factory.registerSingleton(name, replacement);
		return old;
	}

	public static JdbcTemplate jdbc() {
		return new JdbcTemplate((DataSource) bean("dataSource"));
	}
}
