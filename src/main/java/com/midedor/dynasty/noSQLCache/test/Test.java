/*
 * Passes each DataAdapter call unchanged to one CacheLayer fetched for TestDomain when the
 * instance is built and kept for its life. Inserts, updates, deletes and lookups by major key, by
 * foreign keys or by numbered condition all go through that layer.
 */
package com.midedor.dynasty.noSQLCache.test;

import com.midedor.dynasty.noSQLCache.CacheLayer;
import com.midedor.dynasty.noSQLCache.DataAdapter;
import com.youxigu.cache.IRemoteObject;

import java.util.List;

public class Test extends DataAdapter {
	private CacheLayer cacheLayer = CacheLayer
			.getInstanche(TestDomain.class);

	public void delete(IRemoteObject remoteObject) {
		cacheLayer.delete(remoteObject);
	}

	public IRemoteObject getObjectForMajorKey(long majorKeyId) {
		return cacheLayer.getObjectForMajorKey(majorKeyId);
	}

	public List<IRemoteObject> getObjectsForForeignKey(Object... foreignKeys) {
		return cacheLayer.getObjectsForForeignKey(foreignKeys);
	}

	public void insert(IRemoteObject remoteObject) {
		cacheLayer.insert(remoteObject);
	}

	public void update(IRemoteObject remoteObject) {
		cacheLayer.update(remoteObject);
	}

	public List<IRemoteObject> getObjectForCondition(int conditionType,
			Object... params) {
		// conditionType is a key of TestDomain.getConditions, where only 1 is defined.
		return cacheLayer.getObjectForCondition(conditionType, params);
	}

	public void deleteBatch(int conditionType, Object... params) {
	}
}
