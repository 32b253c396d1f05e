/*
 * Replaces the scheduler holder of the missing com.midedor.core library here: holds a started
 * Quartz scheduler kept in memory, and shuts it down with the Spring context.
 */
package com.midedor.core.schedule;

import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.impl.StdSchedulerFactory;
import org.springframework.beans.factory.DisposableBean;

import java.util.Properties;

public class QuartzSchedulerWrapper implements DisposableBean {
	private final Scheduler scheduler;

	public QuartzSchedulerWrapper() throws SchedulerException {
		Properties props = new Properties();
		props.setProperty("org.quartz.scheduler.instanceName", "DynastyRAM");
		props.setProperty("org.quartz.threadPool.class", "org.quartz.simpl.SimpleThreadPool");
		props.setProperty("org.quartz.threadPool.threadCount", "3");
		props.setProperty("org.quartz.jobStore.class", "org.quartz.simpl.RAMJobStore");
		props.setProperty("org.quartz.scheduler.skipUpdateCheck", "true");
		scheduler = new StdSchedulerFactory(props).getScheduler();
		scheduler.start();
	}

	public Scheduler getScheduler() {
		return scheduler;
	}

	public void destroy() throws SchedulerException {
		scheduler.shutdown();
	}
}
