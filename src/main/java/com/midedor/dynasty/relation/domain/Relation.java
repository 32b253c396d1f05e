/*
 * A directed link from a host object id to a target id under a named relation type, stored through
 * the cache layer. id is the internal key, and hostObjId and targetId are the foreign keys, in the
 * order getForeignKeyName gives. getConditions numbers four queries that RelationDao calls with
 * arguments in placeholder order: 1 host, target and name; 2 host and name; 3 target and name; 4
 * host and target.
 */
package com.midedor.dynasty.relation.domain;

import com.midedor.dynasty.noSQLCache.CahceObject;
import com.youxigu.cache.IRemoteObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 关系
 * 
 * 
 */
public class Relation implements IRemoteObject, CahceObject
{
	/**
	 * RelationService sets this when the type's continueTime is 0, and its refresh passes skip
	 * such relations.
	 */
	public static final int		TYPE_FOREVER	= 1;

	/**
	 * Set when continueTime is not 0; such relations are checked for expiry and can move on to the
	 * next type.
	 */
	public static final int		TYPE_TEMP		= 2;

	/**
	 * 关系id
	 */
	private long				id;

	/**
	 * 主对象id
	 */
	private String				hostObjId;

	/**
	 * 目标对象id
	 */
	private String				targetId;

	/**
	 * 关系类型 1:永久关联 2:到期回归
	 */
	private int					type;

	/**
	 * 关系名称
	 */
	private String				relationName;

	/**
	 * 创建时间
	 */
	private long				createTime;

	private int					iRemoteObjectState;

	private static final String	RELATION_KEY	= "Relation_";

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public String getHostObjId()
	{
		return hostObjId;
	}

	public void setHostObjId(String hostObjId)
	{
		this.hostObjId = hostObjId;
	}

	public String getTargetId()
	{
		return targetId;
	}

	public void setTargetId(String targetId)
	{
		this.targetId = targetId;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public String getRelationName()
	{
		return relationName;
	}

	public void setRelationName(String relationName)
	{
		this.relationName = relationName;
	}

	public long getCreateTime()
	{
		return createTime;
	}

	public void setCreateTime(long createTime)
	{
		this.createTime = createTime;
	}

	public String[] getForeignKey()
	{
		// The order must match getForeignKeyName, one name per value.
		return new String[] { hostObjId, targetId };
	}

	public String getInternalKey()
	{
		return String.valueOf(id);
	}

	public String[] getForeignKeyName()
	{
		return new String[] { "hostObjId", "targetId" };
	}

	public String getInternalKeyName()
	{
		return "id";
	}

	public boolean isIntersection()
	{
		return true;
	}

	public Map<Integer, String> getConditions()
	{
		Map<Integer, String> map = new HashMap<Integer, String>();
		map
				.put(1,
						"hostObjId = #hostObjId# and targetId = #targetId# and relationName = #relationName#");
		map.put(2, "hostObjId = #hostObjId# and relationName = #relationName#");
		map.put(3, "targetId = #targetId# and relationName = #relationName#");
		map.put(4, "hostObjId = #hostObjId# and targetId = #targetId#");
		return map;
	}

	public int getIRemoteObjectState()
	{
		return iRemoteObjectState;
	}

	public String getKey()
	{
		// The cache key, e.g. id 42 gives Relation_42.
		return RELATION_KEY + id;
	}

	public void setIRemoteObjectState(int iRemoteObjectState)
	{
		this.iRemoteObjectState = iRemoteObjectState;
	}
}
