/*
 * Gives RelationDao a DataDAL view over the single CacheLayer fetched for Relation when the
 * service is built; each method passes its arguments straight through. The condition ids passed to
 * getObjectForCondition are the keys of Relation.getConditions, 1 to 4.
 */
package com.midedor.dynasty.relation.dao;

import com.midedor.dynasty.noSQLCache.CacheLayer;
import com.midedor.dynasty.noSQLCache.DataDAL;
import com.midedor.dynasty.relation.domain.Relation;
import com.youxigu.cache.IRemoteObject;

import java.util.List;

public class RelationDataService implements DataDAL
{

	private CacheLayer	cacheLayer	= CacheLayer.getInstanche(Relation.class);

	public void insert(IRemoteObject iRemoteObject)
	{
		this.cacheLayer.insert(iRemoteObject);
	}

	public void update(IRemoteObject iRemoteObject)
	{
		this.cacheLayer.update(iRemoteObject);

	}

	public void delete(IRemoteObject iRemoteObject)
	{
		this.cacheLayer.delete(iRemoteObject);
	}

	public List<IRemoteObject> getObjectsForForeignKey(Object... foreignKeys)
	{
		return this.cacheLayer.getObjectsForForeignKey(foreignKeys);
	}

	public IRemoteObject getObjectForMajorKey(long id)
	{
		// id is Relation's internal key, the same number getKey adds to its prefix.
		return cacheLayer.getObjectForMajorKey(id);
	}

	public List<IRemoteObject> getObjectForCondition(int conditionId, Object... p)
	{
		return cacheLayer.getObjectForCondition(conditionId, p);
	}

	public void deleteBatch(int conditionId, Object... p)
	{

	}
}
