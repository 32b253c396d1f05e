/*
 * Tests the relation service against relation_info rows inserted once before all tests. Each test
 * adds relations between its own pair of ids, then reads them back through the service's select
 * and list calls, or counts relation rows over JDBC.
 */
package com.midedor.dynasty.relation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.midedor.dynasty.WebContext;
import com.midedor.dynasty.relation.dao.RelationDao;
import com.midedor.dynasty.relation.domain.Relation;
import com.midedor.dynasty.relation.service.RelationService;

import org.junit.BeforeClass;
import org.junit.Test;

public class RelationServiceTest {
	private static RelationService service;

	@BeforeClass
	public static void configure() {
		// oneWay and twoWay differ only in relationType. temp names after as its next relation
		// with continueTime 1, and lastTemp has continueTime 1 and no next relation.
		WebContext.jdbc().update("INSERT INTO relation_info (relationName, nextRelation, continueTime, relationType) VALUES"
				+ " ('oneWay', NULL, 0, 1), ('twoWay', NULL, 0, 2), ('renamed', NULL, 0, 1),"
				+ " ('temp', 'after', 1, 1), ('after', NULL, 0, 1), ('lastTemp', NULL, 1, 1)");
		service = WebContext.bean("relationService");
	}

	@Test
	public void oneWayIsFoundFromItsHostOnlyAndTwoWayFromBothSides() throws Exception {
		service.addRelation("a1", "b1", "oneWay");
		assertNotNull(service.select2ObjRelationByRelationName("a1", "b1", "oneWay"));
		// A one-way relation is not found with host and target swapped; a two-way one is.
		assertNull(service.select2ObjRelationByRelationName("b1", "a1", "oneWay"));

		service.addRelation("a2", "b2", "twoWay");
		assertNotNull(service.select2ObjRelationByRelationName("b2", "a2", "twoWay"));
	}

	/**
	 * The second identical add must throw.
	 */
	@Test(expected = Exception.class)
	public void addingTwiceThrows() throws Exception {
		service.addRelation("a3", "b3", "oneWay");
		service.addRelation("a3", "b3", "oneWay");
	}

	@Test
	public void updateRenamesAndRemoveDeletes() throws Exception {
		service.addRelation("a4", "b4", "oneWay");
		service.updateOneRelation("a4", "b4", "oneWay", "renamed");
		assertNull(service.select2ObjRelationByRelationName("a4", "b4", "oneWay"));
		assertNotNull(service.select2ObjRelationByRelationName("a4", "b4", "renamed"));

		service.removeRelation("a4", "b4", "renamed");
		assertNull(service.select2ObjRelationByRelationName("a4", "b4", "renamed"));
		assertEquals(0, WebContext.jdbc().queryForInt("SELECT COUNT(*) FROM relation WHERE hostObjId = 'a4'"));
	}

	@Test
	public void listsGiveWhatThePairAndTheObjectHold() throws Exception {
		service.addRelation("a5", "b5", "oneWay");
		service.addRelation("b5", "a5", "twoWay");
		// a5 holds oneWay to b5 and b5 holds twoWay to a5. The pair lists both, and the twoWay
		// relation hosted by b5 is also listed for a5.
		assertEquals(2, service.list2ObjRelation("a5", "b5").size());
		assertEquals(1, service.listByRelationName("a5", "oneWay").size());
		assertEquals(0, service.listByRelationName("b5", "oneWay").size());
		assertEquals(1, service.listByRelationName("a5", "twoWay").size());
	}

	@Test
	public void temporaryRelationBecomesItsNextRelationOnceItsTimeHasPassed() throws Exception {
		service.addRelation("a6", "b6", "temp");
		Relation relation = service.select2ObjRelationByRelationName("a6", "b6", "temp");
		assertEquals(Relation.TYPE_TEMP, relation.getType());
		// createTime is moved two minutes back (120000 ms) and written through the DAO, so the
		// next select sees the time as passed.
		relation.setCreateTime(System.currentTimeMillis() - 120000L);
		((RelationDao) WebContext.bean("relationDao")).update(relation);

		// Expected: temp is gone, and the same relation id now reads as after, with type
		// TYPE_FOREVER.
		assertNull(service.select2ObjRelationByRelationName("a6", "b6", "temp"));
		Relation next = service.select2ObjRelationByRelationName("a6", "b6", "after");
		assertEquals(relation.getId(), next.getId());
		assertEquals(Relation.TYPE_FOREVER, next.getType());
	}

	@Test
	public void temporaryRelationWithoutANextOneStaysOnceItsTimeHasPassed() throws Exception {
		service.addRelation("a8", "b8", "lastTemp");
		Relation relation = service.select2ObjRelationByRelationName("a8", "b8", "lastTemp");
		relation.setCreateTime(System.currentTimeMillis() - 120000L);
		((RelationDao) WebContext.bean("relationDao")).update(relation);

		// Without a next relation, the passed temporary relation keeps its name and id, and the
		// pair still holds exactly one relation.
		assertEquals(relation.getId(), service.select2ObjRelationByRelationName("a8", "b8", "lastTemp").getId());
		assertEquals(1, service.list2ObjRelation("a8", "b8").size());
	}

	@Test
	public void unconfiguredRelationNameThrows() throws Exception {
		try {
			// An unconfigured name must throw NullPointerException with the fixed message checked
			// below.
			service.addRelation("a7", "b7", "unknown");
			fail();
		} catch (NullPointerException e) {
			assertEquals("unknown 关系没有配置", e.getMessage());
		}
	}
}
