package com.midedor.dynasty.jobFrame.dao;

import com.midedor.dynasty.jobFrame.domain.JobContext;

import java.util.List;

/**
 * Storage of JobContext records; deleteJob takes the integer jobId, not the group name or in-group
 * id.
 */
public interface JobFrameDao {

    /**
     * 写入任务
     * @param job
     */
    public void insertJob(JobContext job);

    /**
     * 删除任务
     * @param id
     */
    public void deleteJob(int id);

    /**
     * 更新任务
     * @param job
     */
    public void updateJob(JobContext job);

    /**
     * 获取所有任务
     * @return
     */
    public List<JobContext> getJobContextList();

    /**
     * 获取分组任务
     */
    public List<JobContext> getJobContextListByGroup();
}
