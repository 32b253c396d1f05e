/*
 * Default runner that JobBranch submits. It creates the Job named by the context's class name,
 * runs it once, and then removes the job from JobMain's group map whether the job succeeded or
 * threw. Because of that removal, the branch does not pick the job up again.
 */
package com.midedor.dynasty.jobFrame.service;

import com.midedor.dynasty.jobFrame.domain.JobContext;

/**
 * 为每一个定时器提供独立的线程的类
 */
public class SingleJobRun implements SingleRunInterface {
	private JobContext jobContext;
	private int tryNum=0;
	public SingleJobRun(){
		tryNum=0;
	}
	public SingleJobRun(JobContext jobContext){
		this.jobContext=jobContext;
	}
	public void setJobContext(JobContext jobContext){
		this.jobContext=jobContext;
	}
	public void run() {
		try {
			Job job = (Job)Class.forName(jobContext.getClassName()).newInstance();
			job.excute(jobContext);
			JobMain.getInstance().delete(jobContext.getJobGroupName(), jobContext.getJobIdInGroup());
		}catch(Exception e){
			JobMain.getInstance().delete(jobContext.getJobGroupName(), jobContext.getJobIdInGroup());
			e.printStackTrace();
		}
		
	}
}
