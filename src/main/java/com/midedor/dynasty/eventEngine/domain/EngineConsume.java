/*
 * Holds one consume row as a plain bean: an id, the consumeID it is listed under, a type, a
 * property, an int value and miaoShu text. EngineConsumeDao.listConsume returns these as a list
 * for one consumeID.
 */
package com.midedor.dynasty.eventEngine.domain;

/**
 * 策划数值表实体
 */
public class EngineConsume {
	/**
	 * The row key is separate from consumeID, since one list query can match several rows.
	 */
	private long id;
	// 消耗ID
	private String consumeID;
	// 消耗类型
	private String consumeType;
	// 消耗属性
	private String consumeProp;
	// 消耗值
	private int consumeValue;
	// 描述
	private String miaoShu;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getConsumeID() {
		return consumeID;
	}

	public void setConsumeID(String consumeID) {
		this.consumeID = consumeID;
	}

	public String getConsumeType() {
		return consumeType;
	}

	public void setConsumeType(String consumeType) {
		this.consumeType = consumeType;
	}

	public String getConsumeProp() {
		return consumeProp;
	}

	public void setConsumeProp(String consumeProp) {
		this.consumeProp = consumeProp;
	}

	/**
	 * This is a primitive int: it reads 0 when never set and cannot hold null.
	 */
	public int getConsumeValue() {
		return consumeValue;
	}

	public void setConsumeValue(int consumeValue) {
		this.consumeValue = consumeValue;
	}

	public String getMiaoShu() {
		return miaoShu;
	}

	public void setMiaoShu(String miaoShu) {
		this.miaoShu = miaoShu;
	}

	
}
