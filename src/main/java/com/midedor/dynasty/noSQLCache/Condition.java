/*
 * Holds one parsed clause of a cache condition: the property name, the comparison operator, and
 * the class whose getter supplies the compared value. ParseCacheXml fills it and ConditionParser
 * evaluates it.
 */
package com.midedor.dynasty.noSQLCache;

/**逻辑条件
 */
public class Condition {
	
	public static final int GREAT_THEN=1;
	public static final int EQUAL=2;
	public static final int LESS_THEN=3;
	
	public static final int isForeignKey=1;
	public static final int isInternalKey=2;
	public static final int notKey=3;
	
	public static final int AND=1;
	public static final int OR=2;
	/**条件编号
	 */
	private int conditionId;
	/**参数名
	 */
	private String parameterName;
	/**运算符及其关系
	 */
	private int [] operator={EQUAL,0};
	/**参数值是否是键 1外键 2内键 3不是
	 */
	private int isKey=notKey;
	
	
	private Class clazz;

	public int getConditionId() {
		return conditionId;
	}

	public void setConditionId(int conditionId) {
		this.conditionId = conditionId;
	}

	public String getParameterName() {
		return parameterName;
	}

	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}

	/**
	 * Returns the stored array itself. Element 0 is GREAT_THEN, EQUAL or LESS_THEN, and element 1
	 * is 0 or EQUAL, so >= is {GREAT_THEN, EQUAL}.
	 */
	public int[] getOperator() {
		return operator;
	}

	public void setOperator(int[] operator) {
		this.operator = operator;
	}

	public int getIsKey() {
		return isKey;
	}

	public void setIsKey(int isKey) {
		this.isKey = isKey;
	}

	public Class getClazz() {
		return clazz;
	}

	public void setClazz(Class clazz) {
		this.clazz = clazz;
	}

	
}
