/*
 * Contract for job code; SingleJobRun creates an implementation by class name and calls excute
 * once for each due job.
 */
package com.midedor.dynasty.jobFrame.service;

import com.midedor.dynasty.jobFrame.domain.JobContext;

/**
 * 定时任务执行接口
 */
public interface Job {
	public void excute(JobContext jobContext);
}
