package com.youxigu.cache;

/**
 * Replaces the statement look-up of the missing com.youxigu.cache library here.
 */
public interface ISqlLookup {
	SqlInfo getSqlInfo(Class clazz);
}
