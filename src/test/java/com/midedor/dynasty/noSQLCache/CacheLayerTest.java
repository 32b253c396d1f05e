/*
 * Tests the cache layer over the test_domain table through the Test DAO, then the condition parser
 * on Brand, a cache object defined here. Reads by key, foreign key and condition are checked both
 * through the DAO and against the table over JDBC.
 */
package com.midedor.dynasty.noSQLCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.midedor.dynasty.WebContext;
import com.midedor.dynasty.noSQLCache.test.Test;
import com.midedor.dynasty.noSQLCache.test.TestDomain;
import com.youxigu.cache.IRemoteObject;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;

public class CacheLayerTest {
	private static Test dao;

	@BeforeClass
	public static void start() {
		WebContext.get();
		dao = new Test();
	}

	private static TestDomain hero(int userId, int heroId, int level) {
		TestDomain t = new TestDomain();
		t.setUserId(userId);
		t.setHeroId(heroId);
		t.setHeroLevel(level);
		return t;
	}

	/**
	 * The imported class Test hides JUnit's annotation name, so each test method names
	 * org.junit.Test in full.
	 */
	@org.junit.Test
	public void insertedObjectIsReadByKeyForeignKeyAndCondition() {
		dao.insert(hero(501, 5001, 3));
		dao.insert(hero(501, 5002, 7));

		assertEquals(7, ((TestDomain) dao.getObjectForMajorKey(5002)).getHeroLevel());
		List<IRemoteObject> byUser = dao.getObjectsForForeignKey(501);
		assertEquals(2, byUser.size());
		// Condition 1 with user 501 and level 7 is expected to match only hero 5002.
		List<IRemoteObject> byCondition = dao.getObjectForCondition(1, 501, 7);
		assertEquals(1, byCondition.size());
		assertEquals(5002, ((TestDomain) byCondition.get(0)).getHeroId());
	}

	@org.junit.Test
	public void updateIsWrittenToTheTable() {
		TestDomain t = hero(502, 5003, 1);
		dao.insert(t);
		t.setHeroLevel(9);
		dao.update(t);
		dao.getObjectForMajorKey(5003);
		assertEquals(9, WebContext.jdbc().queryForInt("SELECT heroLevel FROM test_domain WHERE heroId = 5003"));
	}

	@org.junit.Test
	public void deleteDropsTheObjectFromKeyAndForeignKeyReads() {
		TestDomain t = hero(503, 5004, 2);
		dao.insert(t);
		assertEquals(1, dao.getObjectsForForeignKey(503).size());
		dao.delete(t);
		assertNull(dao.getObjectForMajorKey(5004));
		// After delete, the key read must return nothing, the foreign key list must be empty, and
		// the row must be gone.
		assertTrue(dao.getObjectsForForeignKey(503).isEmpty());
		assertEquals(0, WebContext.jdbc().queryForInt("SELECT COUNT(*) FROM test_domain WHERE heroId = 5004"));
	}

	/**
	 * A fixed instant, 1000000 ms after the epoch, shared by getSince and the test's condition
	 * arguments.
	 */
	private static final Timestamp SINCE = new Timestamp(1000000L);

	/**
	 * A cached class whose names hold "and" and whose conditions compare a time inclusively.
	 */
	public static class Brand implements CahceObject {
		public String getBrand() {
			return "b";
		}

		public Timestamp getSince() {
			return SINCE;
		}

		public String[] getForeignKey() {
			return null;
		}

		public String getInternalKey() {
			return "1";
		}

		public String[] getForeignKeyName() {
			return null;
		}

		public String getInternalKeyName() {
			return "brand";
		}

		public boolean isIntersection() {
			return false;
		}

		public Map<Integer, String> getConditions() {
			Map<Integer, String> map = new HashMap<Integer, String>();
			// The field name brand contains the letters 'and', as does the connector, so this
			// string tests that the name survives the split on the connector.
			map.put(1, "brand = #brand# and since >= #since#");
			map.put(2, "since <= #since#");
			return map;
		}
	}

	@org.junit.Test
	public void conditionsKeepNamesHoldingAndAndCompareTimesInclusively() {
		ParseCacheXml.getCacheDal(new Brand(), null);
		String name = Brand.class.getName();
		Brand brand = new Brand();
		// assembleParams returns false when Brand matches and true when it does not. since 1000000
		// >= 1000000 matches, but >= 1000001 fails. For condition 2, 1000000 <= 1000000 matches
		// and <= 999999 fails.
		assertFalse(ConditionParser.assembleParams(1, name, new Object[] { "b", SINCE }, brand));
		assertTrue(ConditionParser.assembleParams(1, name, new Object[] { "b", new Timestamp(1000001L) }, brand));
		assertFalse(ConditionParser.assembleParams(2, name, new Object[] { SINCE }, brand));
		assertTrue(ConditionParser.assembleParams(2, name, new Object[] { new Timestamp(999999L) }, brand));

		Condition plain = new Condition();
		plain.setClazz(Brand.class);
		plain.setParameterName("brand");
		// unitCondition follows the same sense: brand equal to "b" gives false, "c" gives true.
		assertFalse(ConditionParser.unitCondition(plain, "b", String.class, brand));
		assertTrue(ConditionParser.unitCondition(plain, "c", String.class, brand));
	}

	@org.junit.Test
	public void classAssembledAsAPlainDalStillGetsItsCacheLayer() {
		// Brand is assembled through the plain DAL entry, and a cache layer for it must still
		// exist afterwards.
		CacheDAL.getCacheDAL(Brand.class, null);
		assertNotNull(CacheLayer.getInstanche(Brand.class));
	}
}
