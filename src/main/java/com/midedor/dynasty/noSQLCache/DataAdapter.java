/*
 * Implements DataDAL with no behaviour: writes do nothing and every lookup returns null, so
 * callers get null rather than an empty list.
 */
package com.midedor.dynasty.noSQLCache;

import com.youxigu.cache.IRemoteObject;

import java.util.List;

/**缓存适配器（空实现）
 */
public class DataAdapter implements DataDAL {

    @Override
    public void delete(IRemoteObject t) {
    }

    @Override
    public void deleteBatch(int conditionId, Object... objects) {
    }

    @Override
    public List<IRemoteObject> getObjectForCondition(int conditionId, Object... objects) {
        return null;

    }

    @Override
    public IRemoteObject getObjectForMajorKey(long id) {
        return null;
    }

    @Override
    public List<IRemoteObject> getObjectsForForeignKey(Object... objects) {
        return null;
    }

    @Override
    public void insert(IRemoteObject t) {
    }

    @Override
    public void update(IRemoteObject t) {
    }
    
}
