/*
 * Exercises the job framework in a live context: jobs from the job helper, each running
 * CountingJob, are started through JobMain or the StartJob4Node entry points. They are then
 * checked with getJobContext, with job_context row counts over JDBC, or by waiting on CountingJob
 * for runs. Each test uses its own group and ids, since the scheduler and the table are shared.
 */
package com.midedor.dynasty.jobFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.midedor.dynasty.WebContext;
import com.midedor.dynasty.core.servlet.DynaServletContextListener;
import com.midedor.dynasty.jobFrame.dao.JobFrameDao;
import com.midedor.dynasty.jobFrame.domain.JobContext;
import com.midedor.dynasty.jobFrame.domain.JobFrameException;
import com.midedor.dynasty.jobFrame.domain.JobParaMap;
import com.midedor.dynasty.jobFrame.domain.RepeateRule;
import com.midedor.dynasty.jobFrame.node.Dispatch;
import com.midedor.dynasty.jobFrame.node.StartJob4Node;
import com.midedor.dynasty.jobFrame.service.JobMain;
import com.midedor.dynasty.jobFrame.service.StartJobServiceAtNode;
import com.midedor.dynasty.node.client.WolfClientService;

import java.util.Calendar;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

public class JobFrameTest {
	private static JobMain jobMain;

	@BeforeClass
	public static void start() {
		// The listener is initialized, with a null event, only while WolfClientService.wolfClient
		// is still null, so it is skipped once that client exists.
		WebContext.get();
		if (WolfClientService.wolfClient == null) {
			new DynaServletContextListener().contextInitialized(null);
		}
		jobMain = JobMain.getInstance();
	}

	/**
	 * Due time is now plus inMillis: 300 gives a time 300 ms after the call. type picks JOB_RAM or
	 * JOB_DB.
	 */
	private static JobContext job(String group, String idInGroup, long inMillis, int type) {
		return new JobContext(group, idInGroup, new Date(System.currentTimeMillis() + inMillis), type, CountingJob.class);
	}

	@Test
	public void jobRunsOnceAtItsTimeAndLeavesMemory() throws Exception {
		// The context must be visible right after start, and gone once CountingJob reports its
		// single run.
		jobMain.start(job("ramGroup", "once", 300, JobContext.JOB_RAM));
		assertNotNull(jobMain.getJobContext("ramGroup", "once"));
		assertEquals(1, CountingJob.waitForRun("once", 5000));
		assertNull(jobMain.getJobContext("ramGroup", "once"));
	}

	@Test
	public void restartThroughTheNodeMovesTheTimeAndDeleteDropsTheJob() throws Exception {
		// The branch sees a restart at its next scan; the job due in 500 ms keeps that scan near.
		StartJob4Node.start(job("moveGroup", "dropped", 500, JobContext.JOB_RAM));
		StartJob4Node.start(job("moveGroup", "moved", 3600000L, JobContext.JOB_RAM));
		// Moves moved from an hour ahead to 200 ms ahead, so a run within the 5000 ms wait shows
		// the restart took effect.
		StartJob4Node.restart("moveGroup", "moved", new Date(System.currentTimeMillis() + 200));
		StartJob4Node.delete("moveGroup", "dropped");
		assertNull(jobMain.getJobContext("moveGroup", "dropped"));
		assertEquals(1, CountingJob.waitForRun("moved", 5000));
		// dropped was due 500 ms after its start; no run over a further 1000 ms shows the delete
		// stopped it.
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

	private static int rows(String idInGroup) {
		// Counts by jobIdInGroup alone, across all groups, so ids checked this way must stay
		// unique.
		return WebContext.jdbc().queryForInt("SELECT COUNT(*) FROM job_context WHERE jobIdInGroup = ?", idInGroup);
	}

	@Test
	public void storedJobStartedThroughTheNodeIsWrittenUnderItsOwnIdFoundAndRuns() throws Exception {
		StartJob4Node.start(job("nodeGroup", "stored", 600, JobContext.JOB_DB));
		// The id assigned on start must match one row that also carries the in-group id.
		int jobId = StartJob4Node.getJobContext("nodeGroup", "stored").getJobId();
		assertEquals(1, WebContext.jdbc().queryForInt("SELECT COUNT(*) FROM job_context WHERE jobId = ? AND jobIdInGroup = 'stored'", jobId));
		assertEquals(1, CountingJob.waitForRun("stored", 5000));
	}

	@Test
	public void storedJobStartedTwiceKeepsOneRowAndDeleteLeavesAnothersRow() throws Exception {
		StartJob4Node.start(job("rowGroup", "k1", 3600000L, JobContext.JOB_DB));
		StartJob4Node.start(job("rowGroup", "k1", 3600000L, JobContext.JOB_DB));
		StartJob4Node.start(job("rowGroup", "k2", 3600000L, JobContext.JOB_DB));
		// Starting k1 twice must leave one row; deleting it later must still leave k2's row.
		assertEquals(1, rows("k1"));
		StartJob4Node.delete("rowGroup", "k1");
		assertEquals(0, rows("k1"));
		assertEquals(1, rows("k2"));
	}

	@Test
	public void jobReplacedByAnEarlierOneRunsWithTheOldParameters() throws Exception {
		JobContext old = job("paraGroup", "replaced", 600, JobContext.JOB_RAM);
		JobContext earlier = job("paraGroup", "replaced", 300, JobContext.JOB_RAM);
		JobParaMap para = new JobParaMap();
		para.put("n", 41);
		old.setJobParaMap(para);
		para = new JobParaMap();
		para.put("n", 42);
		earlier.setJobParaMap(para);
		// old (600 ms, n = 41) starts first, then earlier (300 ms, n = 42) replaces it; the single
		// run is expected to carry 41.
		StartJob4Node.start(old);
		StartJob4Node.start(earlier);
		assertEquals(1, CountingJob.waitForRun("replaced", 5000));
		assertEquals(41, CountingJob.paras.get("replaced"));
	}

	@Test
	public void initAtNodeLoadsTheRowsOfThisNodeAndWithoutDispatchAndSkipsAnotherNodes() throws Exception {
		JobFrameDao jobFrameDao = WebContext.bean("jobFrameDaoImpl");
		JobContext here = job("loadGroup", "here", 3600000L, JobContext.JOB_DB);
		here.setDispatch("node1");
		JobContext elsewhere = job("loadGroup", "elsewhere", 3600000L, JobContext.JOB_DB);
		elsewhere.setDispatch("node2");
		jobFrameDao.insertJob(here);
		jobFrameDao.insertJob(job("loadGroup", "anywhere", 3600000L, JobContext.JOB_DB));
		jobFrameDao.insertJob(elsewhere);
		// The rows went straight through the DAO. After initAtNode the node1 job and the
		// undispatched job are expected in memory, the node2 job not.
		StartJobServiceAtNode.initAtNode();
		assertNotNull(jobMain.getJobContext("loadGroup", "here"));
		assertNotNull(jobMain.getJobContext("loadGroup", "anywhere"));
		assertNull(jobMain.getJobContext("loadGroup", "elsewhere"));
	}

	@Test
	public void nodeWithoutANameTakesTheJobsWithoutDispatchOnly() {
		JobContext anywhere = job("dispatchGroup", "anywhere", 3600000L, JobContext.JOB_DB);
		JobContext here = job("dispatchGroup", "here", 3600000L, JobContext.JOB_DB);
		here.setDispatch("node1");
		// A null node name accepts only undispatched jobs; node9 also refuses a node1 job.
		assertTrue(Dispatch.isAdd(anywhere, null));
		assertFalse(Dispatch.isAdd(here, null));
		assertFalse(Dispatch.isAdd(here, "node9"));
	}

	@Test
	public void repeatRuleReadsTheHourOfTheDay() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 15);
		// Only the fourth field, 1, isn't '*'; the value read at index 3 for hour 15 today is
		// expected to equal the rule's minimum hour.
		RepeateRule rule = new RepeateRule(calendar.getTimeInMillis(), "* * * 1 * *");
		assertEquals(rule.getMinHour(), rule.getDateVaueByIndex(calendar, 3, null));
	}
}
