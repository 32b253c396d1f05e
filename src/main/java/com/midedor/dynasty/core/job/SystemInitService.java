/*
 * Registers the server's recurring Quartz jobs at startup on the scheduler held by the
 * schedulerWrapperRAM bean. DailyJob repeats every 24 hours, HourJob every hour, and TwoMinutesJob
 * fires by cron at every even minute. All jobs and triggers share one group, and each trigger
 * reuses its job's name.
 */
package com.midedor.dynasty.core.job;

import com.midedor.core.Debug;
import com.midedor.core.ServiceLocator;
import com.midedor.core.schedule.QuartzSchedulerWrapper;
import com.midedor.util.UtilDate;

import java.text.ParseException;

import org.quartz.CronTrigger;
import org.quartz.JobDetail;
import org.quartz.SchedulerException;
import org.quartz.SimpleTrigger;
import org.quartz.Trigger;

public class SystemInitService {
	private final String SYS_GROUP = "SYSINIT";
	
	public static final String SCHED_NAME_DAILY = "daily";
	public static final String SCHED_NAME_HOUR = "hour";
	public static final String SCHED_NAME_TWO_MINUTES = "two_minutes";
	
	public void init() {
		
		Debug.info("====== SystemInitService.init Starting ... ");
		long t0 = System.currentTimeMillis();
		// The three registrations share one try, so a SchedulerException from an earlier one skips
		// the later ones; the elapsed time is logged either way.
		try {
			//这里就完成了启动的初始化	核心功能
			initDailyJob();		// 跑每日事务
			initHourJob();		// 跑每小时事务
			initTwoMinutesJob();
		} catch (SchedulerException e) {
			e.printStackTrace();
		}
		
		long t1 = System.currentTimeMillis();
		Debug.info("====== SystemInitService.init Finished " + String.valueOf(t1-t0));

	}

	private void initDailyJob() throws SchedulerException {
		QuartzSchedulerWrapper schedulerWrapperRAM = (QuartzSchedulerWrapper )ServiceLocator.getSpringBean("schedulerWrapperRAM");
    	JobDetail jobDetail = new JobDetail(SCHED_NAME_DAILY,SYS_GROUP,DailyJob.class);
    	// Repeat count -1 and no end time mean repeat indefinitely. The interval is 24 * 3600 *
    	// 1000 = 86,400,000 ms, once a day.
    	Trigger trigger = new SimpleTrigger(SCHED_NAME_DAILY, SYS_GROUP, UtilDate.text2Date("2008-07-01 05:05:00"), null, -1, 24 * 3600 * 1000);
    	// Quartz rejects a second job with the same name and group, so these registrations succeed
    	// only once per scheduler.
    	schedulerWrapperRAM.getScheduler().scheduleJob(jobDetail, trigger);
	}
	
	private void initHourJob() throws SchedulerException {
		QuartzSchedulerWrapper schedulerWrapperRAM = (QuartzSchedulerWrapper )ServiceLocator.getSpringBean("schedulerWrapperRAM");
    	JobDetail jobDetail = new JobDetail(SCHED_NAME_HOUR,SYS_GROUP,HourJob.class);
    	// The interval 1 * 3600 * 1000 = 3,600,000 ms gives one run per hour, repeating
    	// indefinitely.
    	Trigger trigger = new SimpleTrigger(SCHED_NAME_HOUR, SYS_GROUP, UtilDate.text2Date("2009-03-01 00:00:00"), null, -1, 1 * 3600 * 1000);
    	schedulerWrapperRAM.getScheduler().scheduleJob(jobDetail, trigger);
	}
	
	public void initTwoMinutesJob() throws SchedulerException {
		QuartzSchedulerWrapper schedulerWrapperRAM = (QuartzSchedulerWrapper )ServiceLocator.getSpringBean("schedulerWrapperRAM");
    	JobDetail jobDetail = new JobDetail(SCHED_NAME_TWO_MINUTES,SYS_GROUP,TwoMinutesJob.class);
    	try {
			// Quartz cron fields are second, minute, hour, day of month, month, day of week and
			// year, so this fires at second 0 of minutes 0, 2, 4 … 58 of every hour; a bad
			// expression raises ParseException, which is only printed.
			Trigger trigger = new CronTrigger(SCHED_NAME_TWO_MINUTES, SYS_GROUP,"0 0/2 * * * ? *");
			schedulerWrapperRAM.getScheduler().scheduleJob(jobDetail, trigger);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

}
