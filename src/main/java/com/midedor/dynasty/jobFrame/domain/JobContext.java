/*
 * Holds one job: its id, group name and id within the group, due time in epoch milliseconds, the
 * name of the class that runs it, a storage type (JOB_RAM or JOB_DB) and its parameters.
 * Parameters are kept as Java-serialized bytes in jobPara, with jobParaMap as a decoded cache.
 * setJobParaMap fills both the cache and the bytes, getJobParaMap decodes the bytes only while the
 * cache is empty, and setJobPara drops the cache so the next read decodes the new bytes.
 */
package com.midedor.dynasty.jobFrame.domain;

import com.midedor.dynasty.core.aop.LogInterceptor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class JobContext implements Serializable {


	public static final String DEFAULT_GROUP_NAME = "DEFAULT";

	/**
	 * Values for jobType; nothing in this class checks that jobType is one of them.
	 */
	public static final int	   JOB_RAM		  = 0;
	public static final int	   JOB_DB		  = 1;
	
	private int jobId;

	private String jobGroupName;

	private String jobIdInGroup;

	/**
	 * Epoch milliseconds, the same scale as Date.getTime and System.currentTimeMillis.
	 */
	private long jobExcuteTime;

	private long startTime;

	private long lastRunTime;

	/**
	 * 重复执行执行规则
	 */
	private String repeateRule;


	private String className;

	private byte jobPara[];

	private int jobType;
	
	private String dispatch;

	private boolean isJobRun = false;

	public boolean isJobRun() {
		return isJobRun;
	}

	public void setJobRun(boolean isJobRun) {
		this.isJobRun = isJobRun;
	}

	/**
	 * Null means not decoded yet, or the last decode failed.
	 */
	private Map jobParaMap = null;

	public JobParaMap getJobParaMap() {
		if (jobParaMap == null) {
			// jobPara must be non-null here: ByteArrayInputStream reads the array's length and
			// throws NullPointerException on null.
			ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(jobPara);
			ObjectInputStream inputStream;
			try {
				inputStream = new ObjectInputStream(byteArrayInputStream);
				jobParaMap = (JobParaMap) inputStream.readObject();
			} catch (IOException e) {
				// On a read or class-loading failure the error is only logged, the cache stays
				// null, the method returns null and the next call tries again.
				LogInterceptor.recordExceptionLog(e, "none");
			} catch (ClassNotFoundException e) {
				LogInterceptor.recordExceptionLog(e, "none");
			}
		}
		// This cast also applies to a map cached by setJobParaMap, so any Map that is not a
		// JobParaMap throws ClassCastException here.
		return (JobParaMap) jobParaMap;
	}

	public void setJobParaMap(Map paraMap) {
		// A null argument changes nothing: the old cache and bytes stay as they were.
		if (paraMap == null) {
			return;
		}
		jobParaMap = paraMap;
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		ObjectOutputStream objectOutputStream;
		try {
			objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
			objectOutputStream.writeObject(paraMap);
		} catch (IOException e) {
			LogInterceptor.recordExceptionLog(e, "none");
		}
		// This still runs when serialization failed, so jobPara then holds only what the stream
		// had received before the error.
		this.jobPara = byteArrayOutputStream.toByteArray();
	}

	public JobContext() {
	}

	/**
	 * Turns the wait time into epoch milliseconds and stores only the class name; jobId, startTime
	 * and parameters stay at their defaults until set.
	 */
	public JobContext(String jobGroupName, String jobIdInGroup, Date jobWaitTime, int jobType, Class jobClass) {
		this.jobGroupName = jobGroupName;
		this.jobIdInGroup = jobIdInGroup;
		this.jobExcuteTime = jobWaitTime.getTime();
		this.jobType = jobType;
		this.className = jobClass.getName();
	}
	

	public int getJobId() {
		return jobId;
	}

	public void setJobId(int jobId) {
		this.jobId = jobId;
	}

	public String getJobGroupName() {
		return jobGroupName;
	}

	public void setJobGroupName(String jobGroupName) {
		this.jobGroupName = jobGroupName;
	}

	public String getJobIdInGroup() {
		return jobIdInGroup;
	}

	public void setJobIdInGroup(String jobIdInGroup) {
		this.jobIdInGroup = jobIdInGroup;
	}

	public long getJobExcuteTime() {
		return jobExcuteTime;
	}

	public void setJobExcuteTime(long jobExcuteTime) {
		this.jobExcuteTime = jobExcuteTime;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public int getJobType() {
		return jobType;
	}

	public void setJobType(int jobType) {
		this.jobType = jobType;
	}

	public byte[] getJobPara() {
		return jobPara;
	}

	public void setJobPara(byte[] jobPara) {
		this.jobPara = jobPara;
		// Dropping the cache keeps the decoded map consistent with the new bytes.
		this.jobParaMap = null;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public String getRepeateRule() {
		return repeateRule;
	}

	public void setRepeateRule(String repeateRule) {
		this.repeateRule = repeateRule;
	}

	public long getLastRunTime() {
		return lastRunTime;
	}

	public void setLastRunTime(long lastRunTime) {
		this.lastRunTime = lastRunTime;
	}

	public String getDispatch() {
		return dispatch;
	}

	public void setDispatch(String dispatch) {
		this.dispatch = dispatch;
	}

}
