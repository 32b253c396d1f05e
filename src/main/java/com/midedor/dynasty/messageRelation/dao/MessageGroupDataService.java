/*
 * Implements DataDAL for MessageGroup by forwarding insert, delete and condition queries to a
 * CacheLayer obtained for that class. MessageGroupDao is the caller shown here, and it creates its
 * own instance of this service.
 */
package com.midedor.dynasty.messageRelation.dao;

import com.midedor.dynasty.messageRelation.domain.MessageGroup;
import com.midedor.dynasty.noSQLCache.CacheLayer;
import com.midedor.dynasty.noSQLCache.DataDAL;
import com.youxigu.cache.IRemoteObject;

import java.util.List;

public class MessageGroupDataService implements DataDAL {
    /**
     * Obtained once per service instance, when the field initializer runs, with MessageGroup.class
     * as the entity type.
     */
    private CacheLayer cacheLayer = CacheLayer.getInstanche(MessageGroup.class);
    @Override
    public void insert(IRemoteObject iRemoteObject) {
        cacheLayer.insert(iRemoteObject);
    }

    @Override
    public void update(IRemoteObject iRemoteObject) {

    }

    @Override
    public void delete(IRemoteObject iRemoteObject) {
        cacheLayer.delete(iRemoteObject);
    }

    @Override
    public List<IRemoteObject> getObjectsForForeignKey(Object... params) {
        return null;
    }

    @Override
    public IRemoteObject getObjectForMajorKey(long id) {
        return null;
    }

    @Override
    public List<IRemoteObject> getObjectForCondition(int conditionId, Object... params) {
        // The params array is passed on unchanged, in the caller's order, together with the
        // condition id.
        return cacheLayer.getObjectForCondition(conditionId, params);
    }

    @Override
    public void deleteBatch(int conditionId, Object... params) {

    }
}
