/*
 * Client-side wrappers that forward job start, restart, delete and lookup calls to the remote
 * startJobService through WolfClientService. Database-backed jobs (JOB_DB) are first mirrored into
 * storage through the jobFrameDaoImpl bean. restart and delete fetch the job remotely with
 * getJobContext before touching storage, so each of them makes two remote calls.
 */
package com.midedor.dynasty.jobFrame.node;

import com.midedor.core.ServiceLocator;
import com.midedor.dynasty.jobFrame.dao.JobFrameDao;
import com.midedor.dynasty.jobFrame.domain.JobContext;
import com.midedor.dynasty.node.client.WolfClientService;

import java.util.Date;

public class StartJob4Node {

	public static void start(JobContext jobContext) throws Exception{
		// Only JOB_DB jobs get a stored row; other job types exist only in the remote scheduler's
		// memory.
		if(jobContext.getJobType()==JobContext.JOB_DB){
			JobFrameDao jobFrameDao = (JobFrameDao)ServiceLocator.getSpringBean("jobFrameDaoImpl");
			jobFrameDao.insertJob(jobContext);
		}
		WolfClientService.wolfClient.sendTask(Object.class,"startJobService","start",new Object[]{jobContext}); 
	}
	public static void restart(String groupName,String groupId,Date date) throws Exception{
		JobContext jobContext = getJobContext(groupName,groupId);
		if(jobContext.getJobType()==JobContext.JOB_DB){
			JobFrameDao jobFrameDao = (JobFrameDao)ServiceLocator.getSpringBean("jobFrameDaoImpl");
			// The stored run time is set to the new date, so the row matches the time the remote
			// restart will apply.
			jobContext.setJobExcuteTime(date.getTime());
			jobFrameDao.updateJob(jobContext);
		}
		WolfClientService.wolfClient.sendTask(Object.class,"startJobService","restart",new Object[]{groupName,groupId,date});
	}
	
	public static void delete(String groupName,String groupId) throws Exception{
		JobContext jobContext = getJobContext(groupName,groupId);
		// A null result means the remote side has no such group or id; storage is then left alone,
		// but the delete is still sent.
		if(jobContext!=null){
			if(jobContext.getJobType()==JobContext.JOB_DB){
				JobFrameDao jobFrameDao = (JobFrameDao)ServiceLocator.getSpringBean("jobFrameDaoImpl");
				jobFrameDao.deleteJob(jobContext.getJobId());
			}
		}
		WolfClientService.wolfClient.sendTask(Object.class,"startJobService","delete",new Object[]{groupName,groupId});
	}
	public static JobContext getJobContext(String groupName,String groupId) throws Exception{
		return (JobContext)WolfClientService.wolfClient.sendTask(JobContext.class,"startJobService","getJobContext",new Object[]{groupName,groupId});
	}

}
