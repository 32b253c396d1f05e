/*
 * Reads EngineParse rows through the iBATIS SqlMapClient, either one row by property type or all
 * rows the listParse query returns. The two methods handle failure differently.
 */
package com.midedor.dynasty.eventEngine.dao;

import com.midedor.dynasty.eventEngine.domain.EngineParse;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 解析配置Dao
 */
public class EngineParseDao extends SqlMapClientDaoSupport {

	/**
	 * 查询 解析实体
	 * 
	 * @param propType
	 */
	public EngineParse selectParse(String propType) {
		EngineParse parse = null;
		try {
			parse = (EngineParse) this.getSqlMapClient().queryForObject("eventEngine.parse.selectParse", propType);
		} catch (Exception e) {
			// Any exception is printed and swallowed, so a null result can mean either no row for
			// propType or a failed query. listParse instead rethrows.
			e.printStackTrace();
		}
		return parse;
	}

	/**
	 * 查询 解析实体列表
	 */
	public List<EngineParse> listParse() {
		List<EngineParse> list = new ArrayList<EngineParse>();
		try {
			// Loads every parse row. A SQLException goes to the caller.
			list = this.getSqlMapClient().queryForList("eventEngine.parse.listParse");
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
		return list;
	}

}
