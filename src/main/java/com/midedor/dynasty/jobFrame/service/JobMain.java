/*
 * In-memory job scheduler. Jobs are kept per group name in allWaitRunJob, and each group gets one
 * JobBranch thread that polls its map and runs due jobs on the shared fixed thread pool. The
 * getInstance singleton is given a DAO and a node flag, and init then loads the stored jobs,
 * filtered through Dispatch when running at a node. start, delete, restart and getJobContext then
 * act on these maps. start fills branchIt and allWaitRunJob together, so every group in branchIt
 * has a map.
 */
package com.midedor.dynasty.jobFrame.service;

import com.midedor.dynasty.conduct.service.Messages;
import com.midedor.dynasty.jobFrame.Constants4Job;
import com.midedor.dynasty.jobFrame.dao.JobFrameDao;
import com.midedor.dynasty.jobFrame.domain.JobContext;
import com.midedor.dynasty.jobFrame.domain.JobFrameException;
import com.midedor.dynasty.jobFrame.node.Dispatch;
import com.youxigu.net.NamingThreadFactory;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 定时任务主类
 */
public class JobMain {
	public static Logger jobLog = LoggerFactory.getLogger("JobFrame");
	private JobFrameDao jobFrameDao;
	/**
	 * When true, init keeps only the jobs that Dispatch assigns to the node named by the nodeName
	 * config key.
	 */
	private boolean isAtNode = false;
	private static JobMain jobMain;
	/**
	 * Group name to (id in group to job); each inner map is the same object that group's JobBranch
	 * scans.
	 */
	private Map<String,Map<String,JobContext>> allWaitRunJob = null;
	/**
	 * Group name to polling thread; no code here removes entries, so a group's thread lives on
	 * after its map empties.
	 */
	private Map<String,JobBranch> branchIt = null;
	
	/**
	 * Static pool shared by every branch; each constructor call assigns a new one.
	 */
	public static ExecutorService threadPoolExecutor = null;
	public void init(){
		// Without a DAO init does nothing, so setJobFrameDao must be called first.
		if(jobFrameDao==null){
			return;
		}
		List<JobContext> list = jobFrameDao.getJobContextList();
		String nodeName = null;
		if(this.isAtNode){
			nodeName=JobConfig.get("nodeName"); 
		}
		for(JobContext jc:list){
			try{
				if(this.isAtNode){
					if(Dispatch.isAdd(jc, nodeName)){
						this.start(jc);
					}
				}else{
					this.start(jc);
				}
			}catch(Exception e){
				e.printStackTrace();
				jobFrameDao.deleteJob(jc.getJobId());
				jobLog.error("", e);
			}
		}
	}
	
	public JobMain(){
		threadPoolExecutor = Executors.newFixedThreadPool(Constants4Job.THREAD_branch_maximumPoolSize,
				new NamingThreadFactory("JobMain"));
		allWaitRunJob = new java.util.concurrent.ConcurrentHashMap<String,Map<String,JobContext>>();
		branchIt = new HashMap<String,JobBranch>();
	}
	public static JobMain getInstance(){
		// Created on first call; settings made on it are seen by every later caller.
		if(jobMain==null){
			jobMain = new JobMain();
		}
		return jobMain;
	}
	
	/**
	 * 线程池执行线程操作
	 * @param r Runnable
	 */
	public void execut(Runnable r){
		this.threadPoolExecutor.execute(r);
	}
	public void shutDownPool(){
		// Branches are stopped first; each stopAll already shuts the pool down, so this shutdown
		// covers the case with no branches.
		this.destory();
		threadPoolExecutor.shutdown();
		System.out.println("JobMain.threadPoolExecutor shutdown successed");
	}
	public void destory(){
		Iterator<JobBranch> it= branchIt.values().iterator();
		while(it.hasNext()){
			JobBranch j = it.next();
			j.stopAll();
		}
	}
	/**
	 * 开始任务
	 * @param jobContext JobContext
	 * @throws JobFrameException 
	 */
	public void start(JobContext jobContext) throws JobFrameException{
		String groupName=jobContext.getJobGroupName();
		if(this.branchIt.containsKey(groupName)){
			
			Map<String,JobContext> jmap = this.allWaitRunJob.get(groupName);
			// put replaces any job with the same id in the group; old is the replaced job, or null
			// for a new id.
			JobContext old= jmap.put(jobContext.getJobIdInGroup(), jobContext);
			if(old!=null){
				// If the new job is due earlier, it takes the old time, dispatch and params; for
				// example, new 1000 against old 5000 runs at 5000.
				if(jobContext.getJobExcuteTime()<old.getJobExcuteTime()){
					jobLog.warn("相同的数据库任务，使用旧任务覆盖新任务:groupName-"+groupName
							+",idInGroup="+jobContext.getJobIdInGroup());
					jobContext.setJobExcuteTime(old.getJobExcuteTime());
					jobContext.setDispatch(old.getDispatch());
					jobContext.setJobPara(old.getJobPara());
				}
				// The replaced database job's row is deleted, since the new context now takes its
				// place.
				if(old.getJobType()==JobContext.JOB_DB){
					jobLog.warn("相同的数据库任务，覆盖:groupName-"+groupName
							+",idInGroup="+jobContext.getJobIdInGroup());
					jobFrameDao.deleteJob(old.getJobId());
				} 
			} else {
				// For a new id, the branch is woken only if it is in a timed wait, so it rescans
				// now instead of after its current wait.
				JobBranch jb=this.branchIt.get(groupName);
				if(jb.getState().equals(Thread.State.TIMED_WAITING)){
					synchronized(jb){
						jb.notify();
					}
				}
			}
		}else{
			// First job of a group: create its map and thread; the runner class comes from the
			// singleRunClass config key.
			Map<String,JobContext> jmap = new java.util.concurrent.ConcurrentHashMap<String,JobContext>();
			jmap.put(jobContext.getJobIdInGroup(), jobContext);
			this.allWaitRunJob.put(groupName, jmap);
			JobBranch jb = new JobBranch(groupName,jmap,threadPoolExecutor);
			jb.setSingleRunClassName(JobConfig.get(JobConfig.SINGLE_RUN_CLASS));
			this.branchIt.put(groupName,jb);
			jb.start();
		}
		
	}
	
	/**
	 * 删除任务
	 * @param groupName String
	 * @param groupId String
	 */
	public void delete(String groupName,String groupId){
		// Unknown group or id is ignored silently; storage is not touched here.
		if(!this.branchIt.containsKey(groupName)){
			return;
		}
		Map<String,JobContext> jmap = this.allWaitRunJob.get(groupName);
		if(!jmap.containsKey(groupId)){
			return;
		}
		jmap.remove(groupId);
	}
	/**
	 * 删除任务
	 * @param groupName String
	 * @param groupId String
	 */
	public void deleteFromRam(String groupName,String groupId){
		if(!this.branchIt.containsKey(groupName)){
			return;
		}
		Map<String,JobContext> jmap = this.allWaitRunJob.get(groupName);
		if(!jmap.containsKey(groupId)){
			return;
		}
		jmap.remove(groupId);
	}
	/**
	 * 重新设置执行时间
	 * @param groupName String
	 * @param groupId String
	 * @param date Date
	 * @throws JobFrameException JobFrameException
	 */
	public void restart(String groupName,String groupId,Date date) throws JobFrameException{
		// Unlike delete, unknown group or id raises JobFrameException with a message from
		// Messages.
		if(!this.branchIt.containsKey(groupName)){
			throw new JobFrameException(Messages.getString("JobMain.0")); //$NON-NLS-1$
		}
		Map<String,JobContext> jmap = this.allWaitRunJob.get(groupName);
		if(!jmap.containsKey(groupId)){
			throw new JobFrameException(Messages.getString("JobMain.1")); //$NON-NLS-1$
		}
		JobContext jc =jmap.get(groupId);
		// Only the time changes and no notify is sent, so the branch sees it on its first scan
		// after its current wait.
		jc.setJobExcuteTime(date.getTime());
	}
	/**
	 * 获得定时任务的JobContext对象
	 * @param groupName String
	 * @param groupId String
	 */
	public JobContext getJobContext(String groupName,String groupId){
		if(!this.branchIt.containsKey(groupName)){
			return null;
		}
		Map<String,JobContext> jmap = this.allWaitRunJob.get(groupName);
		return jmap.get(groupId);
	}
	/**
	 * 查询所有的任务最终
	 * @return int
	 */
	public int getAllWaitRunJobNum(){
		// Sums the sizes of all group maps; for example, groups holding 2 and 3 jobs give 5.
		Collection<Map<String,JobContext>> c = this.allWaitRunJob.values();
		int num=0;
		for(Map m:c){
			if(c!=null){
				num+=m.size();
			}
		}
		return num;	
	}
	public void setJobFrameDao(JobFrameDao jobFrameDao) {
		this.jobFrameDao = jobFrameDao;
	}
	public boolean isAtNode() {
		return isAtNode;
	}
	public void setAtNode(boolean isAtNode) {
		this.isAtNode = isAtNode;
	}

	/**
	 * Returns the live map, not a copy.
	 */
	public Map<String, JobBranch> getBranchIt() {
		return branchIt;
	}
}
