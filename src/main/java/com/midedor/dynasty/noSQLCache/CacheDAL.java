/*
 * Ties an object class to its SQL statements and a CacheFacade, and keeps per-foreign-key id lists
 * in the cache beside the objects. Each object is cached under its simple class name plus "_" and
 * its internal key, and each id list under idListKey plus the foreign-key values, each prefixed
 * with "_". Reads fetch the id list (loading rows by foreign key on a miss), then fetch the
 * objects by key, falling back to the statement that selects by internal key. Writes run the SQL
 * first, then queue the object and the affected id lists with facade.prepareUpdate, using state -1
 * for insert, 1 for update and 2 for delete. The facade and both lookups are static, created by
 * the first createInstance, and the SqlMapClientTemplate is fetched when the class loads.
 */
package com.midedor.dynasty.noSQLCache;

import com.midedor.core.ManuAppException;
import com.midedor.core.ServiceLocator;
import com.youxigu.cache.CacheFacade;
import com.youxigu.cache.IRemoteObject;
import com.youxigu.cache.ISqlLookup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.orm.ibatis.SqlMapClientTemplate;

/**
 * 自定义缓存操作DAO
 * 
 * 
 */
public class CacheDAL {

	// 主键externalKey
	private String idListKey;
	// 外鍵
	private String idKey;
	private String foreignKey[];

	private String className;

	private boolean isApid;

	private static ISqlLookup iSqlLookup;

	/**
	 * When true, each foreign key has its own id list, selected by the count index, and the insert
	 * and delete paths accept exactly two foreign-key names.
	 */
	private boolean hasIntersection;

	/**
	 * Set by the constructor, it selects the statements in selectSqlMap and is the type objects
	 * are cast to for SQL calls.
	 */
	private Class clazz;

	private static CacheFacade facade;

	private static SelectSqlLookup selectSQLlookup;
	// 數據庫表裏設置好的名字
	private String[] foreignKeyName;

	/**
	 * Fetched from Spring when the class loads, so the service locator must be ready by then.
	 */
	public static SqlMapClientTemplate sqlMapClientTemplate = (SqlMapClientTemplate) ServiceLocator
			.getSpringBean("sqlMapClientTemplate");

	public String getIdListKey() {
		return idListKey;
	}

	public void setIdListKey(String idListKey) {
		this.idListKey = idListKey;
	}

	public String getIdKey() {
		return idKey;
	}

	public void setIdKey(String idKey) {
		this.idKey = idKey;
	}

	public String[] getForeignKey() {
		return foreignKey;
	}

	public void setForeignKey(String[] foreignKey) {
		this.foreignKey = foreignKey;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public boolean isApid() {
		return isApid;
	}

	public void setApid(boolean isApid) {
		this.isApid = isApid;
	}

	public CacheFacade getFacade() {
		return facade;
	}

	public boolean isHasIntersection() {
		return hasIntersection;
	}

	public void setHasIntersection(boolean hasIntersection) {
		this.hasIntersection = hasIntersection;
	}

	public String[] getForeignKeyName() {
		return foreignKeyName;
	}

	public void setForeignKeyName(String[] foreignKeyName) {
		this.foreignKeyName = foreignKeyName;
	}

	/**
	 * 构造器初始化给变量赋值
	 */
	public CacheDAL(Class clasz) {
		// The DAL returned by createInstance is not kept here, since createInstance registers it
		// in loginMap itself.
		createInstance(clasz, this);
		clazz = clasz;
	}

	/** 本类工厂类 */
	public static CacheDAL getCacheDAL(Class clasz, CacheDAL cache) {
		return createInstance(clasz, cache);
	}

	public static CacheDAL createInstance(Class clasz, CacheDAL cache) {
		// The facade is built last because it needs iSqlLookup.
		if (selectSQLlookup == null) {
			selectSQLlookup = getSelectSqlLookup();
		}
		
		if(iSqlLookup==null){
			iSqlLookup = getISqlLookup();
		}
		
		if(facade==null){
			facade = CacheFacade.getInstance(iSqlLookup);
		}
		
		CacheDAL cacheDAL = null;
		CahceObject cahceObject = null;
		if (cacheDAL == null) {
			try {
				// The class must be a CahceObject with an accessible no-argument constructor, and
				// otherwise the stack trace is printed and null is returned.
				cahceObject = (CahceObject) clasz.newInstance();
				cacheDAL = ParseCacheXml.getCacheDal(cahceObject, cache);

				// A later call for the same class replaces the entry.
				CacheObjectAssembl.loginMap.put(clasz, cacheDAL);
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		
		return cacheDAL;
	}

	/**
	 * 通过条件语句查找绑定对象
	 * 
	 * @param conditionId
	 *            (条件语句表达式)->(数据ID)
	 * @param params
	 *            参数
	 * @return 返回实例化对象, 没有外键时返回null
	 */
	protected List<IRemoteObject> getIRemoteObjectsForCondition(int conditionId,
			Object... params) {
		List<IRemoteObject> irList = new ArrayList<IRemoteObject>();
		// 判断当前是否有外键
		if (this.getForeignKeyName() == null) {
			return null;
		}

		int length = this.getForeignKeyName().length;
		// The count passed to getIdList is this length. With foreign keys [a, b] and
		// hasIntersection, obs is [params[0]], and on a miss b is bound to params[0]. params must
		// hold at least length values.
		if (isHasIntersection()) {
			length = 1;
		}
		Object[] obs = new Object[length];
		for (int i = 0; i < length; i++) {
			obs[i] = params[i];
		}
		IdList4Cache<Integer> cache = getIdList(obs, length);

		List<Integer> list = cache.getList();
		irList = getIRemoteObjectList(conditionId, list, params);
		return irList;
	}

	// 通过Id列表获取对象
	private List<IRemoteObject> getIRemoteObjectList(int conditionId,
			List<Integer> list, Object... params) {
		CacheFacade facade = this.getFacade();
		// 判断 外键有几个
		int foreignKeyNum = this.getForeignKeyName().length;

		String forKey = "";

		for (int i = 0; i < foreignKeyNum && i < params.length; i++) {
			forKey = "_" + (forKey + params[i]);

		}

		List<IRemoteObject> iRmoteList = new ArrayList<IRemoteObject>();

		// An empty id list returns an empty result without touching the cache.
		if (list.size() == 0) {
			return iRmoteList;
		}

		// 主键的数组
		String[] keys = new String[list.size()];
		for (int i = 0; i < keys.length; i++) {
			// For example, class x.y.Foo with id 7 gives "Foo_7".
			keys[i] = getKey(this.getClassName()) + "_" + list.get(i);
		}
		// 从缓存里面获取数据
		Map<String, Object> map = facade.get(keys);
		for (int i = 0; i < list.size(); i++) {
			// 这里是主键
			String key = keys[i];
			Object obj = map.get(key);
			// A cache miss is read from the database (and cached), and ids with no row are left
			// out of the result.
			if (obj == null) {
				obj = getIRemoteObject(list.get(i));
			}
			if (obj != null) {
				iRmoteList.add((IRemoteObject) obj);
			}
		}

		// 是否执行过滤条件数据
		if (conditionId > 0) {

			Iterator<IRemoteObject> it = iRmoteList.iterator();
			while (it.hasNext()) {
				IRemoteObject iRemoteObject = it.next();

				// An object is dropped when assembleParams returns true for it, so only those it
				// rejects remain.
				if (ConditionParser.assembleParams(conditionId,
						this.getClassName(), params, iRemoteObject)) {
					it.remove();
				}
			}

			return iRmoteList;
		}
		return iRmoteList;
	}

	/**
	 * 从数据库获取externalKey结果集对象
	 * 
	 * 特规：有两个externalKey时 count为所用外键的下标
	 * 
	 * @param count
	 *            外键下标, 小于等于-1时使用全部外键
	 * @param params
	 *            参数
	 * @return
	 */
	protected List<IRemoteObject> getIRemoteObjectsForForeignKeyFromDao(int count,
			Object... params) {
		Map<String, Object> para = new HashMap<String, Object>();
		// The foreign-key names are bound to params in order, as far as params go. Otherwise only
		// the name at count is bound, to params[0].
		if (!this.isHasIntersection()||count<=-1) {
			for (int i = 0; i < getForeignKeyName().length && i < params.length; i++) {
				para.put(String.valueOf(this.getForeignKeyName()[i]),
						params[i]);
			}
		} else {// 进行交集
			para.put(this.getForeignKeyName()[count],
					params[0]);
		}
		String statementName = null;
		// With no statement registered for the class the result is null, which getIdList treats as
		// no rows.
		if (selectSQLlookup.selectSqlMap.get(clazz) != null) {
			statementName = selectSQLlookup.selectSqlMap.get(clazz).getSelectByForeignKey();
		}

		List<IRemoteObject> list = null;
		if (statementName != null) {
			list = sqlMapClientTemplate.queryForList(statementName,
					para);
		}
		return list;
	}

	/**
	 * 返回缓存externalKey的对象
	 * 
	 * @param params
	 *            参数
	 * @return
	 */
	protected List<IRemoteObject> getIRemoteObjectForForeignKeyFormCache(
			Object... params) {
		IdList4Cache<Integer> cache = getIdList(params, -1);
		List<Integer> idList = cache.getList();

		// 根据ID列表获取对象
		List<IRemoteObject> irList = getIRemoteObjectList(-1,idList, params);

		return irList;
	}

	/**
	 * 删除
	 * 
	 * 特规：有外键时同时更新外键对应的ID列表缓存
	 * 
	 * @param remoteObject
	 */
	protected void deleteIRemoteObject(IRemoteObject remoteObject) {
		CacheFacade facade = this.getFacade();

		String statementName = null;
		if (selectSQLlookup.selectSqlMap.get(clazz) != null) {
			// The SQL delete runs first, then the object is queued with state 2.
			statementName = selectSQLlookup.selectSqlMap.get(clazz).deleteSql;
		}

		if (statementName != null) {
			sqlMapClientTemplate.delete(statementName,
					clazz.cast(remoteObject));
		}
		facade.prepareUpdate(remoteObject);
		remoteObject.setIRemoteObjectState(2);
		// 外键不为空的情况下,要修改externalKey的缓存
		if (idListKey != null) {

			// 是否有两个外键
			if (isHasIntersection()) {
				// 判断有几个外键
				if (this.getForeignKeyName().length == 2) {
					// Each of the two foreign-key values has its own list, keyed by that one
					// value, and the id is removed from both.
					for (int i = 0; i < this.getForeignKeyName().length; i++) {
						Object[] obs = new Object[1];
						obs[0] = CahceObject.class.cast(remoteObject).getForeignKey()[i];
						Integer id = 0;
						String idKey = CahceObject.class.cast(remoteObject)
								.getInternalKeyName();
						Object obj = invokeMethod(idKey, remoteObject);
						// A null getter result becomes "null" and fails with
						// NumberFormatException.
						id = Integer.valueOf(String.valueOf(obj));
						delete(id, obs, i);
					}
				} else {
					// By this point the row has already been deleted and the object queued.
					throw new ManuAppException("暂不支持此种操作");
				}
			} else {
				int foreignKeyNum = this.getForeignKeyName().length;
				Object[] obs = new Object[foreignKeyNum];
				for (int i = 0; i < foreignKeyNum; i++) {
					obs[i] = CahceObject.class.cast(remoteObject)
							.getForeignKey()[i];

				}

				Integer id = Integer.valueOf(CahceObject.class.cast(remoteObject)
						.getInternalKey());
				// Without intersection, a single list keyed by all foreign-key values together is
				// updated.
				delete(id, obs, -1);
			}

		}
	}

	/**
	 * 根据主键获取对象
	 * 
	 * @param id
	 *            数据主键ID
	 * @return 返回IRemoteObject对象
	 */
	protected IRemoteObject getIRemoteObject(long id) {
		CacheFacade facade = this.getFacade();
		String key = getKey(this.getClassName()) + "_" + id;

		IRemoteObject iObject = null;

		if (facade.get(key) != null) {
			// The cache is asked twice, once to test and once to fetch.
			iObject = facade.get(key);
			return iObject;
		}
		String statementName = null;
		if (selectSQLlookup.selectSqlMap.get(clazz) != null) {
			statementName = selectSQLlookup.selectSqlMap.get(clazz).getSelectByInternalKey();
		}

		if (statementName != null) {
			iObject = (IRemoteObject) sqlMapClientTemplate.queryForObject(
					statementName, id);
		}
		// 从数据库获取后放入缓存
		if (iObject != null) {
			// Caching the database row makes the next call a cache hit, while a missing row
			// returns null and caches nothing.
			facade.add(key, iObject);
		}
		return iObject;
	}

	/**
	 * 插入
	 * 
	 * @param remoteObject
	 *            写入的对象
	 */
	protected void insertIRemoteObject(IRemoteObject remoteObject) {
		// 在插入数据库的时候先获取主键,再去把主健写入到缓存,如果缓存为空,就从数据库获得数据缓存

		String statementName = null;
		if (selectSQLlookup.selectSqlMap.get(clazz) != null) {
			statementName = selectSQLlookup.selectSqlMap.get(clazz).insertSql;
		}
		if (statementName != null) {
			sqlMapClientTemplate.insert(statementName,
					clazz.cast(remoteObject));
		}

		// Read after the SQL insert, so the internal key must be set on the object by then.
		Integer id = Integer.valueOf(CahceObject.class.cast(remoteObject).getInternalKey());
		CacheFacade facade = this.getFacade();

		facade.prepareUpdate(remoteObject);
		remoteObject.setIRemoteObjectState(-1);

		if (idListKey != null) {

			// 是否有两个外键
			if (isHasIntersection()) {
				// 判断有几个外键
				if (this.getForeignKeyName().length == 2) {
					// As with delete, the id is added to each of the two single-value lists.
					for (int i = 0; i < this.getForeignKeyName().length; i++) {
						Object[] obs = new Object[1];
						obs[0] = CahceObject.class.cast(remoteObject)
								.getForeignKey()[i];
						insert(id, obs, i);
					}
				} else {
					throw new ManuAppException("暂不支持此种操作");
				}
			} else {
				int foreignKeyNum = this.getForeignKeyName().length;
				Object[] obs = new Object[foreignKeyNum];
				for (int i = 0; i < foreignKeyNum; i++) {
					obs[i] = CahceObject.class.cast(remoteObject)
							.getForeignKey()[i];

				}
				insert(id, obs, -1);
			}
		} else {
			// Without foreign keys the id list holds every row, so it is read again after an insert.
			removeForeignKey();
		}
	}

	/**
	 * 更新
	 * 
	 * @param remoteObject
	 *            更新的对象
	 */
	protected void updateIRemoteObject(IRemoteObject remoteObject) {
		CacheFacade facade = this.getFacade();
		// Only the object is queued here, with no SQL run and no id list changed.
		remoteObject.setIRemoteObjectState(1);
		facade.prepareUpdate(remoteObject);

	}

	private void insert(int id, Object[] obs, int count) {
		IdList4Cache<Integer> cache = getIdList(obs, count);
		List<Integer> list = cache.getList();
		// Duplicates are skipped, so inserting the same id twice leaves one entry.
		if (!list.contains(id)) {
			list.add(id);
		}
		cache.setIRemoteObjectState(-1);
		facade.prepareUpdate(cache);
	}

	private void delete(int id, Object[] obs, int count) {
		IdList4Cache<Integer> cache = getIdList(obs, count);
		List<Integer> list = cache.getList();
		// Boxing makes this remove the value rather than the index, so id 3 in [7, 3] removes 3.
		list.remove(Integer.valueOf(id));
		cache.setIRemoteObjectState(-1);
		facade.prepareUpdate(cache);
	}

	/**
	 * @param obs
	 *            外键组
	 * @param count
	 *            外键下标
	 */

	private IdList4Cache<Integer> getIdList(Object[] obs, int count) {
		String idListKey = "";
		String key = "";
		for (Object obj : obs) {
			// For example, obs [5, 9] gives "_5_9", appended to idListKey.
			key = key + "_" + obj;
		}
		idListKey = this.getIdListKey() + key;
		CacheFacade facade = this.getFacade();
		// 从ext缓存中获取externalKey集合
		Object obj = facade.get(idListKey);
		IdList4Cache<Integer> idList4Cache = null;
		if (obj == null) {// 如果缓存不存在从数据库获取再次放入缓存
			// 从数据库搜索externalKey集合赛到idList中
			List<IRemoteObject> list = getIRemoteObjectsForForeignKeyFromDao(count,obs);
			List<Integer> idList = new ArrayList<Integer>();
			if (list != null) {
				for (IRemoteObject iRemoteObject : list) {
					Object o = CahceObject.class.cast(iRemoteObject)
							.getInternalKey();
					Integer id = Integer.valueOf(String.valueOf(o));
					idList.add(id);
					facade.add(getKey(this.getClassName()) + "_" + id,
							iRemoteObject);
				}
			}

			IdList4Cache<Integer> idList4Cachex = new IdList4Cache<Integer>(
					idList, this.getIdListKey(), key);
			facade.add(idList4Cachex);
			return idList4Cachex;
		} else {
			idList4Cache = IdList4Cache.class.cast(obj);
		}
		return idList4Cache;
	}

	/**
	 * 根据条件删除数据
	 * 
	 * @param conditionId
	 * @param params
	 */
	protected void deleteBatchForConditon(int conditionId, Object... params) {
		// Each match goes through deleteIRemoteObject, so rows, objects and id lists are updated
		// one object at a time.
		List<IRemoteObject> list = getIRemoteObjectsForCondition(conditionId,
				params);
		CacheFacade facade = this.getFacade();
		for (IRemoteObject iObject : list) {
			deleteIRemoteObject(iObject);
		}
	}

	/**
	 * 根据对象類型,獲得key值
	 */
	public static String getKey(String className) {
		String[] s = className.split("\\.");
		// "a.b.Foo" gives "Foo", and a name without dots is returned as it is.
		return s[s.length - 1];
	}

	/**
	 * 通过反射获取方法值
	 * 
	 * @param key
	 * @param obj
	 */
	private Object invokeMethod(String key, IRemoteObject obj) {
		Object o = null;
		try {
			// A getter not yet in getMethodMap is looked up and cached; a null key throws
			// ManuAppException. Reflection failures print a stack trace and return null.
			if (key != null) {
				Method method = null;
				// Getters are cached per class name, then per key, in the static map shared with
				// ConditionParser.
				if (ConditionParser.getMethodMap.get(this.getClassName()) == null) {
					Map<String, Method> map = new HashMap<String, Method>();
					method = ParseCacheXml.getMethod(key, clazz);
					map.put(key, method);
					ConditionParser.getMethodMap.put(this.getClassName(), map);
				} else if (ConditionParser.getMethodMap.get(this.getClassName()) != null
						&& ConditionParser.getMethodMap
								.get(this.getClassName()).get(key) == null) {
					method = ParseCacheXml.getMethod(key, clazz);
					ConditionParser.getMethodMap.get(this.getClassName()).put(
							key, method);
				}

				o = ConditionParser.getMethodMap
						.get(this.getClassName()).get(key)
						.invoke(Class.forName(this.getClassName()).cast(obj));
			} else {
				throw new ManuAppException("请检查CacheObj接口的实现是否正确");
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return o;
	}

	private static SelectSqlLookup getSelectSqlLookup() {
		SelectSqlLookup selectSQLlookup = null;
		try {
			// Both lookups instantiate the same class, which must implement SelectSqlLookup and
			// ISqlLookup. Reflection failures print a trace and return null.
			selectSQLlookup = (SelectSqlLookup) (Class
					.forName("com.midedor.dynasty.base.DefaultSqlLookup"))
					.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return selectSQLlookup;
	}
	
	

	private static ISqlLookup getISqlLookup() {
		ISqlLookup iSqlLookup = null;
		try {
			iSqlLookup = (ISqlLookup) (Class
					.forName("com.midedor.dynasty.base.DefaultSqlLookup"))
					.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return iSqlLookup;
	}

	/**
	 * Builds the key the same way as getIdList, so removeForeignKey(5, 9) evicts the list for [5,
	 * 9] and the next read reloads it from the database.
	 */
	public void removeForeignKey(Object... params) {
		String key = "";
		for (Object obj : params) {
			key = key + "_" + obj;
		}
		String idListKey = this.getIdListKey() +key;
		facade.remove(idListKey);
	}

	public static void main(String args[]) {
		getSelectSqlLookup();

	}
}
