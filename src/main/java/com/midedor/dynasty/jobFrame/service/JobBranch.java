/*
 * Polling thread for one job group. It repeatedly scans the shared map of that group's jobs and
 * hands each due job not yet marked running to the JobMain pool, wrapped in a new instance of the
 * configured runner class. It then waits until the nearest future run time. JobMain creates it,
 * sets the runner class name, starts it and calls notify on it when a new job id joins the group.
 * stopAll ends the loop and also shuts down the pool that all branches share.
 */
package com.midedor.dynasty.jobFrame.service;

import com.midedor.dynasty.core.aop.LogInterceptor;
import com.midedor.dynasty.jobFrame.Constants4Job;
import com.midedor.dynasty.jobFrame.domain.JobContext;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * 独立的一组任务，一个任意组执行一个线程
 *
 */
public class JobBranch extends Thread {

	private String groupName; 
	private Map<String,JobContext> list;
	private int currCount = 0;
	private String singleRunClassName; 
	private boolean isCanRun = false;
	public JobBranch(String groupName,Map<String,JobContext> list,ExecutorService threadPoolExecutor){
		this.groupName=groupName;
		this.list=list;
		isCanRun = true;
	}
	public void run(){
		while(isCanRun){
			// The wait defaults to 10 seconds and is lowered to the smallest gap to any job that
			// is not submitted on this pass.
			long time = 10000;
			long dis = 10000;
			long t = (new Date()).getTime();
			Iterator<JobContext> it = list.values().iterator();
			while(it.hasNext()){
				JobContext jobContext = it.next();
				long tem = jobContext.getJobExcuteTime();
				// Jobs already marked running are skipped, so a job is submitted only once;
				// SingleJobRun later removes it from the map.
				if(t>=tem&&!jobContext.isJobRun()){
					try{
						SingleRunInterface singleRunInterface= (SingleRunInterface)Class.forName(this.singleRunClassName).newInstance();
						singleRunInterface.setJobContext(jobContext);
						jobContext.setJobRun(true);
						JobMain.threadPoolExecutor.execute(singleRunInterface);
					}catch(Exception e){
						// If the runner cannot be built, the job is flagged and dropped from the
						// group, so it is not retried on every pass.
						jobContext.setJobRun(true);
						JobMain.getInstance().delete(jobContext.getJobGroupName(), jobContext.getJobIdInGroup());
						e.printStackTrace();
						continue;
					}
				}else{
					// A running job whose time has passed gives a negative gap, for example -500,
					// which the clamp below raises to BRANCH_WAIT_MIN.
					dis = tem-t;
					if(dis<time){
						time = dis;
					}
				}
			}

			try {
				if(time<Constants4Job.BRANCH_WAIT_MIN){
					time=Constants4Job.BRANCH_WAIT_MIN;
				}
				// wait needs this object's monitor; JobMain.start synchronizes on the same branch
				// to notify it early.
				synchronized(this){
					this.wait(time);
				}
			} catch (InterruptedException e) {
				LogInterceptor.recordExceptionLog(e, "none");
			}
		}
	}
	public void stopAll(){
		isCanRun = false;
		JobMain.threadPoolExecutor.shutdown();
		System.out.println("JobMain.threadPoolExecutor shutdown successed:JobBranch");
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setSingleRunClassName(String singleRunClassName) {
		this.singleRunClassName = singleRunClassName;
	}
}
