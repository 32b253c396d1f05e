/*
 * Replaces the remote cache of the missing com.youxigu.cache library here with an in-process one.
 * prepareUpdate takes an object into the cache and queues it; the queue is worked off before the
 * next call, by the state the caller has set meanwhile: 1 writes the object through its class's
 * update statement, 2 drops it from the cache, -1 keeps it in the cache only.
 */
package com.youxigu.cache;

import com.midedor.core.ServiceLocator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.orm.ibatis.SqlMapClientTemplate;

public class CacheFacade {
	private static CacheFacade instance;

	private final ISqlLookup sqlLookup;

	private final Map<String, IRemoteObject> cache = new HashMap<String, IRemoteObject>();

	private final List<IRemoteObject> queue = new ArrayList<IRemoteObject>();

	private CacheFacade(ISqlLookup sqlLookup) {
		this.sqlLookup = sqlLookup;
	}

	public static synchronized CacheFacade getInstance(ISqlLookup sqlLookup) {
		if (instance == null) {
			instance = new CacheFacade(sqlLookup);
		}
		return instance;
	}

	public synchronized IRemoteObject get(String key) {
		workOff();
		return cache.get(key);
	}

	public synchronized Map<String, Object> get(String[] keys) {
		workOff();
		Map<String, Object> found = new HashMap<String, Object>();
		for (String key : keys) {
			if (cache.containsKey(key)) {
				found.put(key, cache.get(key));
			}
		}
		return found;
	}

	public synchronized void add(String key, IRemoteObject object) {
		workOff();
		cache.put(key, object);
	}

	public synchronized void add(IRemoteObject object) {
		add(object.getKey(), object);
	}

	public synchronized void prepareUpdate(IRemoteObject object) {
		workOff();
		cache.put(object.getKey(), object);
		queue.add(object);
	}

	public synchronized void remove(String key) {
		workOff();
		cache.remove(key);
	}

	private void workOff() {
		List<IRemoteObject> work = new ArrayList<IRemoteObject>(queue);
		queue.clear();
		for (IRemoteObject object : work) {
			if (object.getIRemoteObjectState() == 1) {
				SqlInfo sqlInfo = sqlLookup.getSqlInfo(object.getClass());
				if (sqlInfo != null && sqlInfo.updateSql != null) {
					((SqlMapClientTemplate) ServiceLocator.getSpringBean("sqlMapClientTemplate"))
							.update(sqlInfo.updateSql, object);
				}
			} else if (object.getIRemoteObjectState() == 2) {
				cache.remove(object.getKey());
			}
		}
	}
}
