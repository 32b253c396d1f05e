package com.midedor.dynasty.eventEngine.dao;

import com.midedor.dynasty.eventEngine.domain.EngineEvent;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 业务入口数据访问层
 */
public class EngineEventDao extends SqlMapClientDaoSupport {

	/**
	 * 查询 业务实体列表
	 */
	public List<EngineEvent> listEvent() {
		List<EngineEvent> list = new ArrayList<EngineEvent>();
		try {
			// This query takes no parameter, so every configured event is returned. A
			// SQLException goes to the caller.
			list = this.getSqlMapClient().queryForList("eventEngine.event.listEvent");
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
		return list;
	}

	/**
	 * 查询 事件名称的配置实体
	 * 
	 * @param eventName
	 */
	public EngineEvent selectEvent(String eventName) {
		EngineEvent event = null;
		try {
			// Null means no matching event; a failed query goes to the caller.
			event = (EngineEvent) this.getSqlMapClient().queryForObject("eventEngine.event.selectEvent", eventName);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return event;
	}
}
