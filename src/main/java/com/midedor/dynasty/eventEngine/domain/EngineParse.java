/*
 * Holds one parse row as three strings: propType, propParse and miaoShu. EngineParseDao returns
 * these one at a time by propType, or as a list.
 */
package com.midedor.dynasty.eventEngine.domain;

public class EngineParse {
	// 属性类型
	private String propType;
	// 属性解析
	private String propParse;
	// 描述
	private String miaoShu;

	public String getPropParse() {
		return propParse;
	}

	public void setPropParse(String propParse) {
		this.propParse = propParse;
	}

	public String getPropType() {
		return propType;
	}

	public void setPropType(String propType) {
		this.propType = propType;
	}

	public String getMiaoShu() {
		return miaoShu;
	}

	public void setMiaoShu(String miaoShu) {
		this.miaoShu = miaoShu;
	}

}
