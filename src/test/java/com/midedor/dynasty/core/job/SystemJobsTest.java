/*
 * Checks the scheduled system jobs in the started context. It checks that the daily, hourly and
 * two-minute jobs sit in group SYSINIT of the RAM scheduler, that firing the two-minute job sets a
 * shown fight on the arenas of levels 1 to 3, and that the daily job goes on with its other steps
 * when one step throws. Beans are replaced with WebContext.swap and put back in finally, so later
 * tests see the real ones.
 */
package com.midedor.dynasty.core.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.midedor.core.schedule.QuartzSchedulerWrapper;
import com.midedor.dynasty.WebContext;
import com.midedor.dynasty.combat.service.FightService;
import com.midedor.dynasty.develop.dao.CastleDao;
import com.midedor.dynasty.play.service.ArenaService;
import com.midedor.dynasty.play.service.ProvinceService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.quartz.Scheduler;

public class SystemJobsTest {
	/**
	 * Static, so the anonymous overrides can record into it; only the daily test writes to it.
	 */
	private static final List<String> calls = new ArrayList<String>();

	@BeforeClass
	public static void start() {
		WebContext.get();
	}

	@Test
	public void initPutsTheThreeJobsOnTheScheduler() throws Exception {
		Scheduler scheduler = ((QuartzSchedulerWrapper) WebContext.bean("schedulerWrapperRAM")).getScheduler();
		assertNotNull(scheduler.getJobDetail(SystemInitService.SCHED_NAME_DAILY, "SYSINIT"));
		assertNotNull(scheduler.getJobDetail(SystemInitService.SCHED_NAME_HOUR, "SYSINIT"));
		assertNotNull(scheduler.getJobDetail(SystemInitService.SCHED_NAME_TWO_MINUTES, "SYSINIT"));
		Date now = new Date();
		// Only the daily and hourly triggers are checked for a future fire time.
		assertNotNull(scheduler.getTrigger(SystemInitService.SCHED_NAME_DAILY, "SYSINIT").getFireTimeAfter(now));
		assertNotNull(scheduler.getTrigger(SystemInitService.SCHED_NAME_HOUR, "SYSINIT").getFireTimeAfter(now));
	}

	@Test
	public void twoMinutesJobShowsAFightOnEachArena() throws Exception {
		Scheduler scheduler = ((QuartzSchedulerWrapper) WebContext.bean("schedulerWrapperRAM")).getScheduler();
		ArenaService arenaService = WebContext.bean("arenaService");
		// Cleared first, so the wait below sees this run's result and not one left from earlier.
		arenaService.getArenaByLv(3).setShowFightId(null);
		// triggerJob runs the job on a scheduler thread, so the test polls every 20 ms, for up to
		// 5 s, until arena 3 has a fight id.
		scheduler.triggerJob(SystemInitService.SCHED_NAME_TWO_MINUTES, "SYSINIT");
		long end = System.currentTimeMillis() + 5000;
		while (arenaService.getArenaByLv(3).getShowFightId() == null && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		FightService fightService = WebContext.bean("fightService");
		// Each of the three levels must point to a fight that fightService can load.
		for (int lv = 1; lv <= 3; lv++) {
			assertNotNull(fightService.getFightById(arenaService.getArenaByLv(lv).getShowFightId()));
		}
	}

	@Test
	public void dailyJobGoesOnAfterAStepFails() throws Exception {
		// dailyUpdateCastle throws, so the job has to carry on past that step for the other calls
		// to be recorded.
		Object castleDao = WebContext.swap("castleDao", new CastleDao() {
			public void dailyUpdateCastle() {
				throw new IllegalStateException("castle");
			}

			public void refreshAllTodayLost() {
				calls.add("refreshAllTodayLost");
			}
		});
		Object provinceService = WebContext.swap("provinceService", new ProvinceService() {
			public void setStatus(int status) {
				calls.add("setStatus" + status);
			}
		});
		try {
			// Run directly rather than through the scheduler, with a null execution context.
			new DailyJob().execute(null);
		} finally {
			WebContext.swap("castleDao", castleDao);
			WebContext.swap("provinceService", provinceService);
		}
		// Exactly two calls, refreshAllTodayLost and setStatus(1), both ran despite the step that
		// threw.
		assertEquals(2, calls.size());
		assertTrue(calls.contains("refreshAllTodayLost"));
		assertTrue(calls.contains("setStatus1"));
	}
}
