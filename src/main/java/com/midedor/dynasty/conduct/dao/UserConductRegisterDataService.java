/*
 * Adapts the cache layer to UserConductRegister records. The inherited cache operations forward to
 * a CacheLayer obtained for that class. The paged query and the CD conform query bypass that layer
 * and run named SQL statements through its shared template.
 */
package com.midedor.dynasty.conduct.dao;

import com.midedor.dynasty.conduct.domain.ConductCDConform;
import com.midedor.dynasty.conduct.domain.UserConductRegister;
import com.midedor.dynasty.noSQLCache.CacheLayer;
import com.midedor.dynasty.noSQLCache.DataAdapter;
import com.midedor.util.UtilMisc;
import com.youxigu.cache.IRemoteObject;

import java.util.List;

public class UserConductRegisterDataService extends DataAdapter {

	/**
	 * Obtained for the UserConductRegister class and held per service object.
	 */
	private CacheLayer cacheLayer = CacheLayer
			.getInstanche(UserConductRegister.class);

	@Override
	public void delete(IRemoteObject remoteObject) {
		cacheLayer.delete(remoteObject);
	}

	@Override
	public List<IRemoteObject> getObjectForCondition(int conditionType,
			Object... conditionValues) {
		return cacheLayer.getObjectForCondition(conditionType, conditionValues);
	}

	@Override
	public IRemoteObject getObjectForMajorKey(long majorKey) {
		return cacheLayer.getObjectForMajorKey(majorKey);
	}

	@Override
	public List<IRemoteObject> getObjectsForForeignKey(Object... foreignKeys) {
		return cacheLayer.getObjectsForForeignKey(foreignKeys);
	}

	@Override
	public void insert(IRemoteObject remoteObject) {
		cacheLayer.insert(remoteObject);
	}

	@Override
	public void update(IRemoteObject remoteObject) {
		cacheLayer.update(remoteObject);
	}

	public List<UserConductRegister> selectUserConductRegisterPaging(int start,
			int end) {
		// The start and end bounds are boxed into a map under the keys start and end; the untyped
		// result is cast without checking its elements.
		return (List<UserConductRegister>) CacheLayer.sqlMapClientTemplate
				.queryForList(
						"selectUserConductRegisterPaging",
						UtilMisc.toMap("start", Integer.valueOf(start), "end",
								Integer.valueOf(end)));
	}

	public List<ConductCDConform> getConductCDConforms() {
		// Runs with no parameters and returns every row the statement yields.
		return (List<ConductCDConform>) CacheLayer.sqlMapClientTemplate
				.queryForList("getConductCDConforms");
	}

}
