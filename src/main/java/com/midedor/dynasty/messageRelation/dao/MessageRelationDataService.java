/*
 * Implements DataDAL for MessageRelation by forwarding each call, with its arguments unchanged, to
 * a CacheLayer obtained for the MessageRelation class. MessageRelationDao calls insert, delete,
 * getObjectForCondition and deleteBatch. Update and the two key lookups are forwarded as well but
 * are not used by that DAO.
 */
package com.midedor.dynasty.messageRelation.dao;

import com.midedor.dynasty.messageRelation.domain.MessageRelation;
import com.midedor.dynasty.noSQLCache.CacheLayer;
import com.midedor.dynasty.noSQLCache.DataDAL;
import com.youxigu.cache.IRemoteObject;

import java.util.List;

public class MessageRelationDataService implements DataDAL {
    /**
     * Fetched once per service instance when the field initializer runs.
     */
    private CacheLayer cacheLayer = CacheLayer.getInstanche(MessageRelation.class);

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
        // Returns the layer's list as is, which may be null; MessageRelationDao checks for null
        // only in its single-result lookup.
        return cacheLayer.getObjectForCondition(conditionId, params);
    }

    @Override
    public void deleteBatch(int conditionId, Object... params) {
        cacheLayer.deleteBatch(conditionId, params);
    }
}
