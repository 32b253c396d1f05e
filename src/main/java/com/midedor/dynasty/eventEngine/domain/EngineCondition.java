/*
 * Holds one condition row as a plain bean: an id, the conditionID it is listed under, a type, a
 * property, an int value and miaoShu text. EngineConditionDao.listCondition returns a list of
 * these for one conditionID.
 */
package com.midedor.dynasty.eventEngine.domain;

/**
 * 事件引擎接口条件值实体
 */
public class EngineCondition {
	/**
	 * The row key is separate from conditionID, since one listCondition query can return several
	 * rows under the same conditionID.
	 */
	private long id;
	// 条件ID
	private String conditionID;
	// 条件类型
	private String conditionType;
	// 条件属性
	private String conditionProp;
	// 条件值
	private int conditionValue;
	// 描述
	private String miaoShu;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * This is a primitive int, so a value that was never set reads as 0 and cannot be null.
	 */
	public int getConditionValue() {
		return conditionValue;
	}

	public void setConditionValue(int conditionValue) {
		this.conditionValue = conditionValue;
	}

	public String getConditionType() {
		return conditionType;
	}

	public void setConditionType(String conditionType) {
		this.conditionType = conditionType;
	}

	public String getConditionProp() {
		return conditionProp;
	}

	public void setConditionProp(String conditionProp) {
		this.conditionProp = conditionProp;
	}

	public String getConditionID() {
		return conditionID;
	}

	public void setConditionID(String conditionID) {
		this.conditionID = conditionID;
	}

	public String getMiaoShu() {
		return miaoShu;
	}

	public void setMiaoShu(String miaoShu) {
		this.miaoShu = miaoShu;
	}
}
