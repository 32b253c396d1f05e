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
			// Null is returned when no row matches; a SQLException goes to the caller.
			handle = (EngineFunction) this.getSqlMapClient().queryForObject("eventEngine.function.selectFunction", functionName);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
		return handle;
	}

}
