/*
 * A test job that records, for each job id in its group, how many times it ran and the parameter
 * "n" it got, in static maps that the tests read.
 */
package com.midedor.dynasty.jobFrame;

import com.midedor.dynasty.jobFrame.domain.JobContext;
import com.midedor.dynasty.jobFrame.service.Job;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A test job that counts its runs by its id in the group, and keeps the parameter "n" it ran with.
 */
public class CountingJob implements Job {
	public static final Map<String, Integer> runs = new ConcurrentHashMap<String, Integer>();
	public static final Map<String, Object> paras = new ConcurrentHashMap<String, Object>();

	public void excute(JobContext jobContext) {
		// A job with no parameters leaves no entry in paras.
		if (jobContext.getJobPara() != null) {
			paras.put(jobContext.getJobIdInGroup(), jobContext.getJobParaMap().get("n"));
		}
		Integer n = runs.get(jobContext.getJobIdInGroup());
		// The first run stores 1, and each later run adds 1.
		runs.put(jobContext.getJobIdInGroup(), n == null ? 1 : n + 1);
	}

	/**
	 * Polls every 20 ms, for up to millis, for a first run, then sleeps 100 ms more before
	 * reading, so runs just after the first are counted too; returns 0 if none came.
	 */
	public static int waitForRun(String idInGroup, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (!runs.containsKey(idInGroup) && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		Thread.sleep(100);
		Integer n = runs.get(idInGroup);
		return n == null ? 0 : n;
	}
}
