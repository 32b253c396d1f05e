/*
 * Exposes a CacheDAL through the DataDAL interface. Each DataDAL method passes its arguments
 * unchanged to the matching CacheDAL method, so all caching work happens in CacheDAL. Instances
 * are obtained through getInstanche, which reuses the CacheLayer held in
 * CacheObjectAssembl.loginMap for a class.
 */
package com.midedor.dynasty.noSQLCache;

import com.youxigu.cache.IRemoteObject;

import java.util.List;

/**缓存层
 */
public class CacheLayer extends CacheDAL implements DataDAL{

	public CacheLayer(Class clasz) {
		super(clasz);
	}
	
	/**获取已装配的实例，没有则新建
	 */
	public  synchronized  static CacheLayer getInstanche(Class clasz){
		 // Returns the CacheLayer registered in CacheObjectAssembl.loginMap for this class.
		 // Otherwise, also when a plain CacheDAL is registered, a new CacheLayer is built, which
		 // registers itself there.
		 CacheLayer cacheLayer=null;
		 // instanceof is false for a null lookup, so a class with no entry in the map also takes
		 // the construction branch.
		 if(!(CacheObjectAssembl.loginMap.get(clasz) instanceof CacheLayer)){
			  cacheLayer=new CacheLayer(clasz);
		 }else{
			 cacheLayer=(CacheLayer) CacheObjectAssembl.loginMap.get(clasz);
		 }
		return cacheLayer;
	}
	
	@Override
	public void insert(IRemoteObject iRemoteObject) {
		super.insertIRemoteObject(iRemoteObject);
	}


	@Override
	public void update(IRemoteObject iRemoteObject) {
		super.updateIRemoteObject(iRemoteObject);	
	}

	@Override
	public void delete(IRemoteObject iRemoteObject) {
		super.deleteIRemoteObject(iRemoteObject);
	}

	@Override
	public List<IRemoteObject> getObjectsForForeignKey(Object... objects) {
		return super.getIRemoteObjectForForeignKeyFormCache(objects);
	}


	@Override
	public IRemoteObject getObjectForMajorKey(long id) {
		return super.getIRemoteObject(id);
	}

	@Override
	public List<IRemoteObject> getObjectForCondition(int conditionId,Object... objects) {
		return super.getIRemoteObjectsForCondition(conditionId,objects);
	}


	@Override
	public void deleteBatch(int conditionId,Object... objects) {
		super.deleteBatchForConditon(conditionId,objects);
		
	}

	@Override
	public void removeForeignKey(Object... objects) {
		// The call goes explicitly through super because a plain call here would recurse into this
		// same override.
		super.removeForeignKey(objects);
	}
	
	
}
