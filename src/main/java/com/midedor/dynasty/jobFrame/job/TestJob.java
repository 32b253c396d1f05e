/*
 * A Job that prints a line whenever it starts one second or more after its due time, used to
 * measure scheduling delay. main builds 250001 RAM jobs spread over five groups, all due three
 * seconds after now, and hands each one to the JobMain singleton.
 */
package com.midedor.dynasty.jobFrame.job;

import com.midedor.dynasty.core.aop.LogInterceptor;
import com.midedor.dynasty.jobFrame.domain.JobContext;
import com.midedor.dynasty.jobFrame.domain.JobFrameException;
import com.midedor.dynasty.jobFrame.service.Job;
import com.midedor.dynasty.jobFrame.service.JobMain;
import com.midedor.util.UtilDate;

import java.sql.Timestamp;
import java.util.Date;

public class TestJob implements Job {

    private JobMain jobMain;
    
    public void setJobMain(JobMain jobMain){
        this.jobMain = jobMain;
    }

    @Override
    public void excute(JobContext jobContext) {
        long time = new Date().getTime();
        // Lateness in milliseconds; for example, due at 10:00:03.000 and run at 10:00:04.200 gives
        // 1200, which is printed.
        long dis = time - jobContext.getJobExcuteTime();
        if(dis >= 1000L){
            System.out.println("testJob start :"+jobContext.getJobId()+" run time dis is :"+dis);            
        }
    }
    
    
    public static void main(String[] args) {
        JobMain jobMain = JobMain.getInstance();
        Timestamp t = UtilDate.nowTimestamp();
        for(int i=0; i<250001; i++){
            // i % 5 spreads the jobs over testGroup0 to testGroup4, with ids within the group from
            // test_0 to test_250000.
            JobContext job = new JobContext("testGroup"+(i%5),"test_"+i,UtilDate.moveSecond(t, 3L),JobContext.JOB_RAM,TestJob.class);
            job.setJobId(i);
            // Also clears any cached parameter map; with null bytes getJobParaMap would throw
            // NullPointerException.
            job.setJobPara(null);
            try {
    			jobMain.start(job);
    		} catch (JobFrameException e) {
    			// A failed start is only logged, so the loop goes on with the remaining jobs.
    			LogInterceptor.recordExceptionLog(e, "none");
    		}
        }
    }

	public void delete(String jobGroupName, String jobIdInGroup) {
	}
}
