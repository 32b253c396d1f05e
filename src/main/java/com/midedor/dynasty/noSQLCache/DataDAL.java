/*
 * Defines a per-class cache contract: write single objects, look up by primary id, by foreign key
 * values or by a numbered condition with its arguments, and batch delete by condition.
 */
package com.midedor.dynasty.noSQLCache;

import com.youxigu.cache.IRemoteObject;

import java.util.List;

/**缓存适配器
 */
public interface DataDAL {
	public void insert(IRemoteObject iRemoteObject);
	public void update(IRemoteObject iRemoteObject);
	public void delete(IRemoteObject iRemoteObject);	
	
	public List<IRemoteObject> getObjectsForForeignKey(Object... objects);
	public IRemoteObject getObjectForMajorKey(long id);
	public List<IRemoteObject> getObjectForCondition(int conditionId,Object... objects);
	public void deleteBatch(int conditionId,Object... objects);
}
