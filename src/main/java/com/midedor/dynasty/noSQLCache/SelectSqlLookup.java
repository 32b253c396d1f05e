/*
 * Holds one SelectSqlInfo per entity class in a public map.
 */
package com.midedor.dynasty.noSQLCache;

import java.util.HashMap;
import java.util.Map;

/**SQL编排
 */
public class SelectSqlLookup{
	
	public Map<Class,SelectSqlInfo> selectSqlMap =new HashMap<Class,SelectSqlInfo>();
}
