/*
 * Runnable that JobBranch fills with a job through setJobContext before submitting it to the pool.
 */
package com.midedor.dynasty.jobFrame.service;

import com.midedor.dynasty.jobFrame.domain.JobContext;

public interface SingleRunInterface extends Runnable {
	public void setJobContext(JobContext jobContext);
}
