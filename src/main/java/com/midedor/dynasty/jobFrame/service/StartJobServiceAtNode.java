/*
 * Server-side target of the remote startJobService calls; each static entry point forwards to the
 * JobMain singleton. The two init methods give it the jobFrameDaoImpl bean and then load the
 * stored jobs: initAtNode keeps only the jobs Dispatch assigns to this node, while init loads all
 * of them.
 */
package com.midedor.dynasty.jobFrame.service;

import com.midedor.core.ServiceLocator;
import com.midedor.dynasty.jobFrame.dao.JobFrameDao;
import com.midedor.dynasty.jobFrame.domain.JobContext;
import com.midedor.dynasty.jobFrame.domain.JobFrameException;
import com.youxigu.net.IWolfService;
import com.youxigu.net.Response;

import java.util.Date;

/**
 * 定时任务监听服务类  
 */
public class StartJobServiceAtNode implements IWolfService{
	public static void initAtNode(){
		JobMain jobMain = JobMain.getInstance();
		jobMain.setJobFrameDao((JobFrameDao)ServiceLocator.getSpringBean("jobFrameDaoImpl"));
		// The node flag must be set before init, which reads it to decide whether to filter.
		jobMain.setAtNode(true);
		jobMain.init();
	}
	
	public static void init(){
		JobMain jobMain = JobMain.getInstance();
		jobMain.setJobFrameDao((JobFrameDao)ServiceLocator.getSpringBean("jobFrameDaoImpl"));
		jobMain.setAtNode(false);
		jobMain.init();
	}
	
	/**
	 * Returns null, like the other void-style remote entry points.
	 */
	public static Object start(JobContext jobContext) throws JobFrameException {
		JobMain.getInstance().start(jobContext);
		return null;
	}

	/**
	 * Remote entry point for restart; always returns null.
	 */
	public static Object restart(String groupName, String groupId, Date date) throws JobFrameException {
		JobMain.getInstance().restart(groupName, groupId, date);
		return null;
	}

	/**
	 * Remote entry point for delete; always returns null.
	 */
	public static Object delete(String groupName, String groupId) {
		JobMain.getInstance().delete(groupName, groupId);
		return null;
	}

	/**
	 * Remote entry point for getJobContext.
	 */
	public static JobContext getJobContext(String groupName, String groupId) {
		// Returns null when the group or id is unknown.
		return JobMain.getInstance().getJobContext(groupName, groupId);
	}


	/**
	 * Reports every message as not handled.
	 */
	public boolean handleMessage(Response arg0, Object arg1) {
		return false;
	}
}
