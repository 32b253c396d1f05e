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
		// Returns null both when no row has this name and when the query throws any exception.
		RelationInfo relation = null;
		try
		{
			relation = (RelationInfo) getSqlMapClient().queryForObject("relation.selectRelationInfoByName",
					relationName);
		}
		catch (Exception e)
		{
			e.printStackTrace();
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
		// On SQLException the empty list created here is returned, so callers still get a list.
		List<RelationInfo> list = new ArrayList<RelationInfo>();
		try
		{
			list = getSqlMapClient().queryForList("relation.listRelationInfo");
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		return list;
	}

}
