package com.midedor.dynasty.eventEngine.dao;

import com.midedor.dynasty.eventEngine.domain.EngineFunction;

import java.sql.SQLException;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 方法实体DAO
 */
public class EngineFunctionDao extends SqlMapClientDaoSupport {

	/**
	 * 查方法配置实体
	 * 
	 * @param functionName
	 */
	public EngineFunction selectHandle(String functionName) {
		EngineFunction handle = null;
		try {
			// Null is returned both when no row matches and after a SQLException, which is only
			// printed.
			handle = (EngineFunction) this.getSqlMapClient().queryForObject("eventEngine.function.selectFunction", functionName);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return handle;
	}

}
