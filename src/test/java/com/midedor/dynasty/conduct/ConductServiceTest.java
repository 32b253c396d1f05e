/*
 * Exercises the conduct service against the program's database. Three conduct configurations are
 * inserted once before all tests, and each test uses its own user id, so rows from one test do not
 * count in another. 'twice' allows two uses, 'daily' one use that ends at 05:00, and 'past' one
 * use; record() inserts rows straight through the DAO with a chosen conductTime, which the service
 * reads as the time the use runs out.
 */
package com.midedor.dynasty.conduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.midedor.core.ManuAppException;
import com.midedor.dynasty.WebContext;
import com.midedor.dynasty.conduct.dao.UserConductRegisterDAL;
import com.midedor.dynasty.conduct.domain.UserConductRegister;
import com.midedor.dynasty.conduct.service.ConductService;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class ConductServiceTest {
	private static ConductService conductService;

	private static UserConductRegisterDAL registerDao;

	@BeforeClass
	public static void configure() {
		// conductNum is read by the tests as the number of uses allowed; only 'daily' has an
		// expiration time of day.
		WebContext.jdbc().update("INSERT INTO conduct_cd_conform (conductId, conductCD, conductExpiration, conductNum) VALUES"
				+ " ('twice', 1, NULL, 2), ('daily', 1, TIMESTAMP '2000-01-01 05:00:00', 1), ('past', 1, NULL, 1)");
		conductService = WebContext.bean("conductService");
		registerDao = WebContext.bean("userConductRegisterDao");
	}

	/**
	 * Inserts one row with target "t" and the given time; the DAO fills registerId, which the
	 * deletion test reads back.
	 */
	private static UserConductRegister record(int userId, String conductId, long timeMillis) {
		UserConductRegister r = new UserConductRegister();
		r.setUserId(userId);
		r.setConductId(conductId);
		r.setTarget("t");
		r.setConductTime(new Timestamp(timeMillis));
		registerDao.insertUserConductRegister(r);
		return r;
	}

	@Test
	public void twoUsesPassAndTheThirdIsRefused() {
		// Traces the count: 2 allowed, each committed use lowers it by one, and at 0 the service
		// returns false instead of recording a use.
		assertEquals(2, conductService.getNumconductToDo(701, "twice", "t"));
		assertTrue(conductService.conductWithCommit(701, "twice", "t", true));
		assertEquals(1, conductService.getNumconductToDo(701, "twice", "t"));
		assertTrue(conductService.conductWithCommit(701, "twice", "t", true));
		assertEquals(0, conductService.getNumconductToDo(701, "twice", "t"));
		assertFalse(conductService.conductWithCommit(701, "twice", "t", true));
	}

	@Test
	public void aPassedRecordNoLongerCountsAndIsDeleted() {
		// A conductTime one minute in the past means that use has run out, so the full allowance
		// of 1 is back.
		UserConductRegister r = record(702, "past", System.currentTimeMillis() - 60000L);
		assertEquals(1, conductService.getNumconductToDo(702, "past", "t"));
		// Counting also deletes the passed row, so its id is gone from the table.
		assertEquals(0, WebContext.jdbc().queryForInt(
				"SELECT COUNT(*) FROM user_conduct_register WHERE registerId = ?", r.getRegisterId()));
	}

	@Test
	public void newExpiryReplacesAPassedRecord() {
		long now = System.currentTimeMillis();
		record(707, "past", now - 60000L);
		// With 2 days the new time is at least now + 2 × 24 × 3600 × 1000 ms = now + 172,800,000
		// ms.
		conductService.updateLastLostTimeDate(707, "past", "t", 2);
		List<UserConductRegister> records = registerDao.getUserConductRegister(707, "past", "t");
		// Exactly one row remains, so the passed record is replaced rather than kept beside the
		// new one.
		assertEquals(1, records.size());
		assertTrue(records.get(0).getConductTime().getTime() >= now + 2 * 24 * 3600 * 1000L);
		assertEquals(1, WebContext.jdbc().queryForInt("SELECT COUNT(*) FROM user_conduct_register WHERE userId = 707"
				+ " AND conductTime > CURRENT_TIMESTAMP"));
	}

	@Test
	public void expiryLandsOnTheConfiguredTimeOfDay() {
		long before = System.currentTimeMillis();
		// With an expiration time of 05:00, a use runs out at the next 05:00, which lies after the
		// start and no more than one day later.
		assertTrue(conductService.conductWithCommit(703, "daily", "t", true));
		List<UserConductRegister> records = registerDao.getUserConductRegister(703, "daily", "t");
		assertEquals(1, records.size());
		Timestamp expiry = records.get(0).getConductTime();
		assertEquals("05:00:00", new SimpleDateFormat("HH:mm:ss").format(expiry));
		assertTrue(expiry.getTime() > before && expiry.getTime() <= before + 24 * 3600 * 1000L);
	}

	@Test
	public void nearDateIsTheLatestPassedTime() {
		long now = System.currentTimeMillis();
		// Of two passed records, two hours and one hour ago, getNearDate returns the later one.
		record(704, "past", now - 7200000L);
		UserConductRegister latest = record(704, "past", now - 3600000L);
		assertEquals(latest.getConductTime().getTime(), conductService.getNearDate(704, "past", "t").getTime());
	}

	@Test
	public void unknownConductThrowsTheConfiguredText() {
		try {
			// An unknown conduct id must raise the application error with this message rather than
			// return a count.
			conductService.getNumconductToDo(705, "nothing", "t");
			fail();
		} catch (ManuAppException e) {
			assertEquals("行为配置不存在", e.getMessage());
		}
	}

	@Test
	public void pagingReturnsTheRowsFromStartToEnd() {
		// Three rows with future times, so that at least three rows exist in the table.
		record(706, "twice", System.currentTimeMillis() + 60000L);
		record(706, "twice", System.currentTimeMillis() + 60000L);
		record(706, "twice", System.currentTimeMillis() + 60000L);
		List<Long> ids = WebContext.jdbc().queryForList("SELECT registerId FROM user_conduct_register ORDER BY registerId", Long.class);
		// Positions count over all rows ordered by registerId, not over this user's rows: start 1
		// and end 3 select zero-based positions 1 and 2, so the start is inclusive and the end
		// exclusive.
		List<UserConductRegister> page = registerDao.selectUserConductRegisterPaging(1, 3);
		assertEquals(2, page.size());
		assertEquals(ids.get(1).longValue(), page.get(0).getRegisterId());
		assertEquals(ids.get(2).longValue(), page.get(1).getRegisterId());
	}
}
