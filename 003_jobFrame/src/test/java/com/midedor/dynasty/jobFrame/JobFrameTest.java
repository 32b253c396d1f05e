package com.midedor.dynasty.jobFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.midedor.dynasty.WebContext;
import com.midedor.dynasty.core.servlet.DynaServletContextListener;
import com.midedor.dynasty.jobFrame.dao.JobFrameDao;
import com.midedor.dynasty.jobFrame.domain.JobContext;
import com.midedor.dynasty.jobFrame.domain.JobFrameException;
import com.midedor.dynasty.jobFrame.node.StartJob4Node;
import com.midedor.dynasty.jobFrame.service.JobMain;
import com.midedor.dynasty.jobFrame.service.StartJobServiceAtNode;
import com.midedor.dynasty.node.client.WolfClientService;

import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

public class JobFrameTest {
	private static JobMain jobMain;

	@BeforeClass
	public static void start() {
		WebContext.get();
		if (WolfClientService.wolfClient == null) {
			new DynaServletContextListener().contextInitialized(null);
		}
		jobMain = JobMain.getInstance();
	}

	private static JobContext job(String group, String idInGroup, long inMillis, int type) {
		return new JobContext(group, idInGroup, new Date(System.currentTimeMillis() + inMillis), type, CountingJob.class);
	}

	@Test
	public void jobRunsOnceAtItsTimeAndLeavesMemory() throws Exception {
		jobMain.start(job("ramGroup", "once", 300, JobContext.JOB_RAM));
		assertNotNull(jobMain.getJobContext("ramGroup", "once"));
		assertEquals(1, CountingJob.waitForRun("once", 5000));
		assertNull(jobMain.getJobContext("ramGroup", "once"));
	}

	@Test
	public void restartThroughTheNodeMovesTheTimeAndDeleteDropsTheJob() throws Exception {
		StartJob4Node.start(job("moveGroup", "moved", 3600000L, JobContext.JOB_RAM));
		StartJob4Node.restart("moveGroup", "moved", new Date(System.currentTimeMillis() + 200));
		assertEquals(1, CountingJob.waitForRun("moved", 5000));

		StartJob4Node.start(job("moveGroup", "dropped", 500, JobContext.JOB_RAM));
		StartJob4Node.delete("moveGroup", "dropped");
		assertNull(jobMain.getJobContext("moveGroup", "dropped"));
		assertEquals(0, CountingJob.waitForRun("dropped", 1000));
	}

	@Test
	public void restartInAnUnknownGroupThrows() {
		try {
			jobMain.restart("noGroup", "x", new Date());
			fail();
		} catch (JobFrameException e) {
			assertEquals("任务组不存在", e.getMessage());
		}
	}

	@Test
	public void storedJobStartedThroughTheNodeIsWrittenFoundAndRuns() throws Exception {
		JobContext stored = job("nodeGroup", "stored", 600, JobContext.JOB_DB);
		stored.setJobId(9001);
		StartJob4Node.start(stored);
		assertEquals(1, WebContext.jdbc().queryForInt("SELECT COUNT(*) FROM job_context WHERE jobId = 9001"));
		assertNotNull(StartJob4Node.getJobContext("nodeGroup", "stored"));
		assertEquals(1, CountingJob.waitForRun("stored", 5000));
	}

	@Test
	public void initAtNodeLoadsTheStoredJobs() throws Exception {
		JobContext stored = job("loadGroup", "loaded", 3600000L, JobContext.JOB_DB);
		stored.setJobId(9002);
		((JobFrameDao) WebContext.bean("jobFrameDaoImpl")).insertJob(stored);
		StartJobServiceAtNode.initAtNode();
		assertEquals(stored.getJobExcuteTime(), jobMain.getJobContext("loadGroup", "loaded").getJobExcuteTime());
	}
}
