package com.midedor.dynasty.relation.dao;

import com.midedor.dynasty.relation.domain.RelationInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 关系系统,关系类型的存储
 * 
 * 
 */
public class RelationInfoDao extends SqlMapClientDaoSupport
{

	/**
	 * 获取指定关系类型
	 * 
	 * @param relationName
	 *            关系类型名称
	 * @return
	 */
	public RelationInfo selectRelationInfoByName(String relationName)
	{
		// Returns null when no row has this name; a failed query goes to the caller.
		RelationInfo relation = null;
		try
		{
			relation = (RelationInfo) getSqlMapClient().queryForObject("relation.selectRelationInfoByName",
					relationName);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
		return relation;
	}

	/**
	 * 获取关系类型
	 * 
	 * @return
	 */
	public List<RelationInfo> listRelationInfo()
	{
		// A SQLException goes to the caller, so a failure is not taken for an empty table.
		List<RelationInfo> list = new ArrayList<RelationInfo>();
		try
		{
			list = getSqlMapClient().queryForList("relation.listRelationInfo");
		}
		catch (SQLException e)
		{
			throw new RuntimeException(e);
		}
		return list;
	}

}
