package com.midedor.dynasty.noSQLCache;

import java.util.Map;

/**缓存对象描述接口
 */
public interface CahceObject {

	/**外键
	 */
	public String []getForeignKey();
	
	/**内建
	 */
	public String getInternalKey(); 
	
	/**外键名称
	 */
	public String []getForeignKeyName();
	
	/**内建名称
	 */
	public String  getInternalKeyName(); 
	
	/**内建是否使用交集
	 */
	public boolean isIntersection();
	
	/**条件编号与条件表达式
	 */
	public Map<Integer, String> getConditions();
}
