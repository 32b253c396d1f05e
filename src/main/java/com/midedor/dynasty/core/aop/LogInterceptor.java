/*
 * Around advice that throttles repeated calls and logs failures and slow calls for the methods it
 * wraps. Each call is keyed by target class name and method name. For a logged-in user and a key
 * that is not exempt, the start time goes into a per-user map. A second call to the same key
 * within 1200 ms, while that entry remains, is dropped with a null result. After the call
 * proceeds, the entry is removed in finally, and calls taking over 1000 ms are reported through
 * Debug.perfDebug.
 */
package com.midedor.dynasty.core.aop;

import com.midedor.core.Debug;
import com.midedor.core.ManuAppException;
import com.midedor.core.ManuSysException;
import com.midedor.dynasty.core.flex.AmfContext;
import com.midedor.dynasty.core.service.UserSession;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.ProceedingJoinPoint;

public class LogInterceptor {
	// 用户ID, 方法名
	private Map<Integer,Map<String,Long>> map = new HashMap<Integer,Map<String,Long>>();
	/**
	 * Keys listed here, in the same className_methodName form built below, bypass throttling; the
	 * list is filled once in the static block and only read afterwards.
	 */
	private static List<String> notFilterMethod = new ArrayList<String>();
	
	static {
		notFilterMethod.add("com.midedor.dynasty.hero.action.HeroAction_getHeroNameView");
		notFilterMethod.add("com.midedor.dynasty.develop.action.CastleAction_refreshCasBui");
		notFilterMethod.add("com.midedor.dynasty.hero.action.HeroAction_freshHotelHeroList");
		notFilterMethod.add("com.midedor.dynasty.base.action.UserAction_getUserRankListFromCache");
	}

	public Object around(ProceedingJoinPoint point) throws Throwable {
		// 输出相关的日志信息
		Object object = null;
		
		AmfContext amfContext = AmfContext.getCurrentContext();
		UserSession userSession = (UserSession)amfContext.getSession().getAttribute("user_session");
		
		int userId = 0;
		String className = point.getTarget().getClass().getName();
		String methodName = point.getSignature().getName();
		String key = className + "_" + methodName;
		
		// Anonymous sessions and exempt methods are never throttled. For them userId stays 0.
		// The map is read and changed under its own lock only, as calls come from many threads.
		synchronized (map) {
			if(userSession != null && !notFilterMethod.contains(key)) {
				userId = userSession.getUserId();
				long now = new Date().getTime();
			
				Map<String, Long> tMap;
			
				if(map.containsKey(userId)) {
					tMap = map.get(userId);
					if(tMap.containsKey(key)) {
						long lastTime = tMap.get(key);
						// Example: a call recorded at 10,000 ms and a second one at 10,500 ms
						// gives 500 < 1200, so the second is dropped; at 11,300 ms it proceeds and
						// overwrites the stored time.
						if(now - lastTime < 1200) {
							System.out.println("重复提交方法" + key);
							// This return comes before the try, so the finally below does not run
							// and the earlier call's entry stays in place.
							return null;
						} else {
							tMap.put(key, now);
						}
					} else {
						tMap.put(key, now);
					}
				} else {
					tMap = new HashMap<String, Long>();
					map.put(userId, tMap);
					tMap.put(key, now);
				}
			}
		}
		
		long t1 = System.currentTimeMillis(); // 记录某一交易开始执行时间。
		
		try {
			object = point.proceed();	
		}
		catch (ManuAppException me) {
			System.out.println(me.getMessage());
			Debug.error(me.getMessage());	
			throw me; // 业务问题，打印代码行号调试意义不大。
		} 
		catch (ManuSysException me) {
			me.printStackTrace();
			throw me;
		} 
		catch (InvocationTargetException e) {
			e.printStackTrace();
			// Rethrows the wrapped cause instead of the reflection wrapper, so callers see the
			// exception the target method threw.
			throw e.getTargetException(); // 原始异常， 打印异常代码行号。
		} 
		catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			synchronized (map) {
				// Removing the key when a call ends means a later call, however soon, is never
				// blocked by one that has already finished; only calls overlapping a running one
				// are stopped.
				if(map.containsKey(userId)) {
					map.get(userId).remove(key);
				}
			}
		}

		long t2 = System.currentTimeMillis();       // 记录某一交易执行完毕时间。
		long diff = t2 - t1;            // 执行时间
		// Reached only on a normal return, so calls ending in an exception are never timed.
		if(diff > 1000)
			Debug.perfDebug( "超时方法 ："
				+ className + " . " + point.getSignature().getName()
				+ " 。millseconds = " + diff
			);

		return object;

	}

	/**
	 * Logs the exception with the given text.
	 */
	public static void recordExceptionLog(Exception e, String text) {
		Debug.error(text);
		Debug.exceptionLog(e);
	}

}
