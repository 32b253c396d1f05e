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
			// A SQLException goes to the caller, so a failure is not taken for no gains.
			list = this.getSqlMapClient().queryForList("eventEngine.gain.listGain",gainID);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
		return list;
	}
}
