/*
 * Holds one function's configuration as a plain bean: its name, type, icoURL and miaoShu strings,
 * and three String IDs. EngineFunctionDao.selectHandle returns one of these for a functionName, or
 * null when no row matches.
 */
package com.midedor.dynasty.eventEngine.domain;

/**
 * 方法执行实体
 */
public class EngineFunction {
	private String functionName;
	/**
	 * conditionID, consumeID and gainID have the same String type as the keys that
	 * EngineConditionDao, EngineConsumeDao and EngineGainDao list by.
	 */
	private String conditionID;
	private String consumeID;
	private String gainID;
	private String functionType;
	private String icoURL;
	private String miaoShu;

	public String getConditionID() {
		return conditionID;
	}

	public void setConditionID(String conditionID) {
		this.conditionID = conditionID;
	}

	public String getFunctionName() {
		return functionName;
	}

	public void setFunctionName(String functionName) {
		this.functionName = functionName;
	}

	public String getConsumeID() {
		return consumeID;
	}

	public void setConsumeID(String consumeID) {
		this.consumeID = consumeID;
	}

	public String getGainID() {
		return gainID;
	}

	public void setGainID(String gainID) {
		this.gainID = gainID;
	}

	public String getFunctionType() {
		return functionType;
	}

	public void setFunctionType(String functionType) {
		this.functionType = functionType;
	}

	public String getIcoURL() {
		return icoURL;
	}

	public void setIcoURL(String icoURL) {
		this.icoURL = icoURL;
	}

	public String getMiaoShu() {
		return miaoShu;
	}

	public void setMiaoShu(String miaoShu) {
		this.miaoShu = miaoShu;
	}
}
