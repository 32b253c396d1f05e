package com.midedor.dynasty.eventEngine.dao;

import com.midedor.dynasty.eventEngine.domain.EngineCondition;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 条件DAO
 */
public class EngineConditionDao extends SqlMapClientDaoSupport {

	/**
	 * 查询 条件实体列表
	 * 
	 * @param conditionID
	 */
	public List<EngineCondition> listCondition(String conditionID) {
		List<EngineCondition> list = new ArrayList<EngineCondition>();
		try {
			// A SQLException goes to the caller, so a failed load is not taken for no conditions.
			list = this.getSqlMapClient().queryForList("eventEngine.condition.listCondition",conditionID);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
		return list;
	}

}
