/*
 * Implements DataDAL for MessageHistory as a pure pass-through: each method hands its arguments
 * unchanged to a CacheLayer obtained for the MessageHistory class and returns that layer's result.
 * MessageHistoryDao uses only insert, delete and getObjectForCondition, while update, the key
 * lookups and deleteBatch remain available to other callers.
 */
package com.midedor.dynasty.messageRelation.dao;

import com.midedor.dynasty.messageRelation.domain.MessageHistory;
import com.midedor.dynasty.noSQLCache.CacheLayer;
import com.midedor.dynasty.noSQLCache.DataDAL;
import com.youxigu.cache.IRemoteObject;

import java.util.List;

public class MessageHistoryDataService implements DataDAL {
    /**
     * One CacheLayer reference per service instance, set when the service is constructed.
     */
    private CacheLayer cacheLayer = CacheLayer.getInstanche(MessageHistory.class);

    @Override
    public void insert(IRemoteObject iRemoteObject) {
        cacheLayer.insert(iRemoteObject);
    }

    @Override
    public void update(IRemoteObject iRemoteObject) {
        cacheLayer.update(iRemoteObject);
    }

    @Override
    public void delete(IRemoteObject iRemoteObject) {
        cacheLayer.delete(iRemoteObject);
    }

    @Override
    public List<IRemoteObject> getObjectsForForeignKey(Object... params) {
        return cacheLayer.getObjectsForForeignKey(params);
    }

    @Override
    public IRemoteObject getObjectForMajorKey(long id) {
        return cacheLayer.getObjectForMajorKey(id);
    }

    @Override
    public List<IRemoteObject> getObjectForCondition(int conditionId, Object... params) {
        // The layer's list is returned as is, so a null from the layer reaches MessageHistoryDao,
        // which passes it on without checking.
        return cacheLayer.getObjectForCondition(conditionId, params);
    }

    @Override
    public void deleteBatch(int conditionId, Object... params) {
        cacheLayer.deleteBatch(conditionId, params);
    }

}
