package com.midedor.dynasty.eventEngine.dao;

import com.midedor.dynasty.eventEngine.domain.EngineEventFunction;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 业务事件数据访问层
 */
public class EngineEventFunctionDao extends SqlMapClientDaoSupport {

	/**
	 * 根据业务名称 查该业务对应的多个 方法实体列表
	 * 
	 * @param eventName
	 */
	public List<EngineEventFunction> listEventFunction(String eventName) {
		List<EngineEventFunction> list = new ArrayList<EngineEventFunction>();
		try {
			// One event name can map to several function rows. A SQLException goes to the caller.
			list = this.getSqlMapClient().queryForList("eventEngine.eventFunction.listEventFunction",eventName);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
		return list;
	}

	/**
	 * 根据 函数名称 查 该函数的配置实体
	 * 
	 * @param functionName
	 */
	public EngineEventFunction selectEventFunction(String functionName) {
		EngineEventFunction eventHandle = null;
		try {
			// Null means a missing row; a failed query goes to the caller.
			eventHandle = (EngineEventFunction) this.getSqlMapClient().queryForObject("eventEngine.eventFunction.selectEventFunction", functionName);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return eventHandle;
	}
}
