/*
 * Holds one gain row as a plain bean: an id, the gainID it is listed under, a type, a property, an
 * int value and miaoShu text. EngineGainDao.listGain returns a list of these for each gainID.
 */
package com.midedor.dynasty.eventEngine.domain;

/**
 * 数值表实体
 */
public class EngineGain {
	private long id;
	// 获得ID
	private String gainID;
	// 获得类型
	private String gainType;
	// 获得属性
	private String gainProp;
	// 获得值
	private int gainValue;
	// 描述
	private String miaoShu;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getGainID() {
		return gainID;
	}

	public void setGainID(String gainID) {
		this.gainID = gainID;
	}

	public String getGainType() {
		return gainType;
	}

	public void setGainType(String gainType) {
		this.gainType = gainType;
	}

	public String getGainProp() {
		return gainProp;
	}

	public void setGainProp(String gainProp) {
		this.gainProp = gainProp;
	}

	/**
	 * This is a primitive int, so a value that was never set reads as 0.
	 */
	public int getGainValue() {
		return gainValue;
	}

	public void setGainValue(int gainValue) {
		this.gainValue = gainValue;
	}

	public String getMiaoShu() {
		return miaoShu;
	}

	public void setMiaoShu(String miaoShu) {
		this.miaoShu = miaoShu;
	}

	
}
