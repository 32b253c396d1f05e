package com.midedor.dynasty.eventEngine.dao;

import com.midedor.dynasty.eventEngine.domain.EngineConsume;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 策划消耗DAO
 */
public class EngineConsumeDao extends SqlMapClientDaoSupport {

	/**
	 * 查询 消耗实体列表
	 * 
	 * @param consumeID
	 */
	public List<EngineConsume> listConsume(String consumeID) {
		List<EngineConsume> list = new ArrayList<EngineConsume>();
		try {
			// A SQLException goes to the caller, so a failure is not taken for no rows.
			list = this.getSqlMapClient().queryForList("eventEngine.consume.listConsume",consumeID);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
		return list;
	}
}
