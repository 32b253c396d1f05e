/*
 * Registers one CacheDAL per entity class in the static loginMap, setting its class name, foreign
 * key names and id-list key. ParseCacheXml.getCacheDal feeds this map and CacheLayer.getInstanche
 * reads it.
 */
package com.midedor.dynasty.noSQLCache;

import com.youxigu.cache.ISqlLookup;

import java.util.HashMap;
import java.util.Map;

/**工厂类装配对应内
 */
public class CacheObjectAssembl {
	
	public static Map<Class,CacheDAL> loginMap = new HashMap<Class,CacheDAL>();
	

	public static CacheDAL assemblObj(Class clazz,String [] foraignKeyName,CacheDAL cacheDAL){
		  CacheDAL dataService=null;
		  if(cacheDAL==null){
			  dataService=new CacheDAL(clazz);
		  }else{
			  dataService=cacheDAL;
		  }
		  dataService.setClassName(clazz.getName());
		  dataService.setForeignKeyName(foraignKeyName);
		  String dao =CacheDAL.getKey(clazz.getName());
		  // Null and empty foreign key names both clear the id-list key. Otherwise a class whose
		  // CacheDAL key is K gets K + "IdList".
		  if(foraignKeyName!=null&&foraignKeyName.length==0||foraignKeyName==null){
			  dataService.setIdListKey(null);
		  }else{
			  dataService.setIdListKey(dao+"IdList");
		  }
		  // Replaces any earlier entry for the same class.
		  loginMap.put(clazz, dataService);
		  return dataService;
	}

	private ISqlLookup getISqlLookup(){
		  ISqlLookup iSqlLookup=null;
		try {
			iSqlLookup = (ISqlLookup)Class.forName("com.midedor.dynasty.base.DefaultSqlLookup").newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		
		}
		return iSqlLookup;
	 }

}
