package com.midedor.dynasty.eventEngine.dao;

import com.midedor.dynasty.eventEngine.domain.EngineGain;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 策划获取DAO
 */
public class EngineGainDao extends SqlMapClientDaoSupport {

	/**
	 * 查询 获取实体列表
	 * 
	 * @param gainID
	 */
	public List<EngineGain> listGain(String gainID) {
		List<EngineGain> list = new ArrayList<EngineGain>();
		try {
			// On SQLException the trace is printed and the empty list created above is returned,
			// the same as when no gains match.
			list = this.getSqlMapClient().queryForList("eventEngine.gain.listGain",gainID);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}
}
