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
			// A SQLException is only printed, so the caller receives the empty list made above and
			// cannot tell a failure from no rows.
			list = this.getSqlMapClient().queryForList("eventEngine.consume.listConsume",consumeID);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}
}
