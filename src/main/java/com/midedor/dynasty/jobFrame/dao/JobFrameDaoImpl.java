/*
 * Maps job storage calls onto CoreDao statements chosen by name ("deleteJob", "insertJob",
 * "updateJob", "deleteJobByGroup", "getJobContextList"), passing either the id or the whole
 * JobContext as the parameter. Reads come back as generic row maps, and getJobContextList copies
 * them field by field into new JobContext objects.
 */
package com.midedor.dynasty.jobFrame.dao;

import com.midedor.dynasty.core.dao.CoreDao;
import com.midedor.dynasty.jobFrame.domain.JobContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JobFrameDaoImpl extends CoreDao implements JobFrameDao {

    @Override
    public void deleteJob(int id) {
        this.deleteObject("deleteJob", id);
    }

    @Override
    public List<JobContext> getJobContextList() {
        // Each row map must use these exact keys and Java types, or the casts below throw
        // ClassCastException; a null jobExcuteTime, jobType or jobId throws NullPointerException
        // when unboxed into the primitive setters.
        List<Map> list = this.queryForList("getJobContextList");
        List<JobContext> reList = new ArrayList<JobContext>();
        for(Map map : list){
            JobContext jb = new JobContext();
            jb.setClassName((String) map.get("className"));
            jb.setJobExcuteTime((Long) map.get("jobExcuteTime"));
            jb.setJobGroupName((String) map.get("jobGroupName"));
            jb.setJobIdInGroup((String) map.get("jobIdInGroup"));
            jb.setJobPara((byte[]) map.get("jobPara"));
            jb.setJobType((Integer) map.get("jobType"));
            jb.setJobId((Integer) map.get("jobId"));
            jb.setDispatch((String) map.get("dispatch"));
            reList.add(jb);
        }
        return reList;
    }

    @Override
    public List<JobContext> getJobContextListByGroup() {
        return new ArrayList<JobContext>();
    }

    @Override
    public void insertJob(JobContext jobContext) {
        this.insertObject("insertJob", jobContext);
    }

    @Override
    public void updateJob(JobContext jobContext) {
        this.updateObject("updateJob", jobContext);
    }

    /**
     * Not part of JobFrameDao, so callers need the concrete JobFrameDaoImpl type to reach it.
     */
    public void deleteJobByGroup(JobContext jobContext){
        this.deleteObject("deleteJobByGroup", jobContext);
    }

}
