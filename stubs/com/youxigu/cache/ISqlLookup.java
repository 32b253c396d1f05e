/*
 * Replaces the statement look-up of the missing com.youxigu.cache library here.
 */
package com.youxigu.cache;

public interface ISqlLookup {
	SqlInfo getSqlInfo(Class clazz);
}
