/*
 * Inserts a permanent relation through the DAO, clears it from the cache layer and the cache, and
 * expects both list queries to find it again.
 */
package com.midedor.dynasty.relation;

import static org.junit.Assert.assertEquals;

import com.midedor.dynasty.WebContext;
import com.midedor.dynasty.noSQLCache.CacheLayer;
import com.midedor.dynasty.relation.dao.RelationDao;
import com.midedor.dynasty.relation.domain.Relation;
import com.youxigu.cache.CacheFacade;

import java.util.List;

import org.junit.Test;

public class RelationDaoTest {

	@Test
	public void twoKeyRelationIsFoundFromHostAndTargetAfterTheCacheLostIt() {
		RelationDao relationDao = WebContext.bean("relationDao");
		Relation relation = new Relation();
		relation.setHostObjId("daoHost");
		relation.setTargetId("daoTarget");
		relation.setRelationName("daoFriend");
		relation.setType(Relation.TYPE_FOREVER);
		relationDao.insert(relation);

		CacheLayer cacheLayer = CacheLayer.getInstanche(Relation.class);
		// Both foreign key lists and the object entry are removed, so the reads below cannot be
		// served from what was cached before.
		cacheLayer.removeForeignKey("daoHost");
		cacheLayer.removeForeignKey("daoTarget");
		CacheFacade.getInstance(null).remove(relation.getKey());

		List<Relation> fromHost = relationDao.listTargetObjByRelationName("daoHost", "daoFriend");
		List<Relation> fromTarget = relationDao.listHostObjByRelationName("daoTarget", "daoFriend");
		assertEquals(1, fromHost.size());
		assertEquals(1, fromTarget.size());
		assertEquals(relation.getId(), fromHost.get(0).getId());
		assertEquals(relation.getId(), fromTarget.get(0).getId());

		// The reads are expected to refill the target's list, and a cleared host list is expected
		// to be rebuilt on its next read.
		assertEquals(1, cacheLayer.getObjectsForForeignKey("daoTarget").size());
		cacheLayer.removeForeignKey("daoHost");
		assertEquals(1, cacheLayer.getObjectsForForeignKey("daoHost").size());
	}
}
