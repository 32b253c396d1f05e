package com.midedor.dynasty.relation.dao;

import com.midedor.dynasty.relation.domain.Relation;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 关系系统,关系的存储
 * 
 * 
 */
public class RelationDao extends SqlMapClientDaoSupport
{
	/**
	 * The DAO creates its own data service, so every write here goes through the Relation cache
	 * layer rather than the SQL map client.
	 */
	RelationDataService	dataService	= new RelationDataService();

	public void insert(Relation relation)
	{
		dataService.insert(relation);
	}

	public void update(Relation relation)
	{
		dataService.update(relation);
	}

	public void delete(Relation relation)
	{
		dataService.delete(relation);
	}

	/**
	 * 获取指定关系
	 * 
	 * @param relationId
	 *            关系id
	 * @return
	 */
	public Relation selectById(long relationId)
	{
		return (Relation) dataService.getObjectForMajorKey(relationId);
	}

	/**
	 * 指定两个对象的关系
	 * 
	 * @param hostObjId
	 *            主体对象id
	 * @param targetId
	 *            目标对象id
	 * @param relationName
	 *            关系名称
	 * @return
	 */
	public Relation select2ObjRelationByRelationName(String hostObjId, String targetId, String relationName)
	{
		Relation relation = null;
		// Condition 1 of Relation.getConditions. The arguments are passed in placeholder order:
		// host, target, name.
		List<Relation> list = (List<Relation>) (List) dataService.getObjectForCondition(1, hostObjId, targetId,
				relationName);
		// The name is checked again and the first match wins. The result is null when nothing
		// matches, and relationName must not be null.
		for (Relation r : list)
		{
			if (relationName.equals(r.getRelationName()))
			{
				relation = r;
				break;
			}
		}
		return relation;
	}

	/**
	 * 2个对象之间的关系
	 * 
	 * @param hostObjId
	 *            主体对象id
	 * @param targetId
	 *            目标对象id
	 * @return
	 */
	public List<Relation> list2ObjRelation(String hostObjId, String targetId)
	{
		// Condition 4 covers only the host-to-target direction. The reverse needs a second call
		// with the ids swapped.
		return (List<Relation>) (List) dataService.getObjectForCondition(4, hostObjId, targetId);
	}

	/**
	 * 获取指定目标到的关系 hostId-->到->targetId
	 * 
	 * @param hostObjId
	 *            主体对象id
	 * @param relationName
	 *            关系名称
	 * @return
	 */
	public List<Relation> listTargetObjByRelationName(String hostObjId, String relationName)
	{
		// Condition 2: the object appears as host.
		return (List<Relation>) (List) dataService.getObjectForCondition(2, hostObjId, relationName);
	}

	/**
	 * 获取指定目标的关系 hostId<--到-targetId
	 * 
	 * @param targetId
	 *            目标对象id
	 * @param relationName
	 *            关系名称
	 * @return
	 */
	public List<Relation> listHostObjByRelationName(String targetId, String relationName)
	{
		// Condition 3: the object appears as target.
		return (List<Relation>) (List) dataService.getObjectForCondition(3, targetId, relationName);
	}

	/**
	 * 获取1个对象所在的关系
	 * 
	 * @param objId
	 *            主体对象id
	 * @return
	 */
	public List<Relation> listOneObjRelation(String objId)
	{
		List<Relation> list = new ArrayList<Relation>();
		List<Relation> newList = new ArrayList<Relation>();
		try
		{
			// Only the ids are taken from SQL. Each row is reloaded through the cache by id, and
			// ids the cache returns null for are dropped. A SQLException goes to the caller.
			list = getSqlMapClient().queryForList("relation.listObjRelation", objId);
			for (Relation r : list)
			{
				Relation relation = (Relation) dataService.getObjectForMajorKey(r.getId());
				if (relation != null)
				{
					newList.add(relation);
				}
			}
			return newList;
		}
		catch (SQLException e)
		{

			throw new RuntimeException(e);
		}
	}

}
