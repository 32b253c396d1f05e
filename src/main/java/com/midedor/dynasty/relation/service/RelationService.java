/*
 * Manages named relations between pairs of object ids on top of RelationDao, with per-type
 * settings from RelationInfoDao. init preloads every type into a map shared by all instances, and
 * names not found there are read from the table on each call. Every lookup first runs a refresh
 * pass. Each temporary relation whose continueTime has run out is renamed to its type's
 * nextRelation, after any relation of that name between the same pair is deleted, and its clock
 * and type are reset. Double-direction types are also matched with host and target swapped.
 */
package com.midedor.dynasty.relation.service;

import com.midedor.dynasty.relation.dao.RelationDao;
import com.midedor.dynasty.relation.dao.RelationInfoDao;
import com.midedor.dynasty.relation.domain.Relation;
import com.midedor.dynasty.relation.domain.RelationInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关系服务
 * 
 * 
 */
public class RelationService
{

	private RelationDao						relationDao;

	private RelationInfoDao					relationInfoDao;

	/**
	 * Static, so init on any instance fills it for all; only init writes it, and a later type with
	 * the same name replaces an earlier one.
	 */
	private static Map<String, RelationInfo>	mapRelationInfo	= new HashMap<String, RelationInfo>();

	/**
	 * Needs relationInfoDao set first; without it getRelationInfo queries the table on every call.
	 */
	public void init()
	{
		List<RelationInfo> list = relationInfoDao.listRelationInfo();
		if (list != null)
		{
			for (RelationInfo relationInfo : list)
			{
				mapRelationInfo.put(relationInfo.getRelationName(), relationInfo);
			}
		}
	}

	/**
	 * 添加一个指定关系
	 * 
	 * @param hostObjId
	 *            主体ID
	 * @param targetId
	 *            目标ID
	 * @param relationName
	 *            关系名称
	 * @throws Exception
	 */
	public void addRelation(String hostObjId, String targetId, String relationName) throws Exception
	{
		// Fetched first so an unconfigured name throws before anything is read or written.
		RelationInfo relationInfo = this.getRelationInfo(relationName);
		// This also refreshes the pair, so an expired relation that has moved on to its next name
		// no longer blocks the add; for double types a reversed relation counts as already
		// existing.
		Relation relation = this.select2ObjRelationByRelationName(hostObjId, targetId, relationName);
		if (relation != null)
		{
			throw new Exception(relationName + " 关系已经存在");
		}
		Relation newRelation = new Relation();
		newRelation.setCreateTime(System.currentTimeMillis());
		newRelation.setHostObjId(hostObjId);
		newRelation.setRelationName(relationName);
		newRelation.setTargetId(targetId);
		// e.g. continueTime 0 gives TYPE_FOREVER, 30 gives TYPE_TEMP.
		if (relationInfo.getContinueTime() == 0)
		{
			newRelation.setType(Relation.TYPE_FOREVER);
		}
		else
		{
			newRelation.setType(Relation.TYPE_TEMP);
		}
		relationDao.insert(newRelation);
	}

	/**
	 * 获取2个对象之间的指定关系(如果有就有 会判断是否过期)
	 * 
	 * @param hostObjId
	 *            主体id
	 * @param targetId
	 *            目标id
	 * @param relationName
	 *            对应的关系
	 * @return
	 */
	public Relation select2ObjRelationByRelationName(String hostObjId, String targetId, String relationName)
	{
		RelationInfo relationInfo = this.getRelationInfo(relationName);
		this.refresh2ObjRelation(hostObjId, targetId);
		Relation relation = relationDao.select2ObjRelationByRelationName(hostObjId, targetId, relationName);
		// Host to target is tried first; only double types fall back to target to host, so a
		// one-way relation stored the other way gives null.
		if (relation == null && relationInfo.getRelationType() == RelationInfo.RELATIONTYPE_DOUBLE)
		{
			relation = relationDao.select2ObjRelationByRelationName(targetId, hostObjId, relationName);
		}
		return relation;
	}

	/**
	 * 获取2个对象之间的所有关系(有就有 会判断是否过期)
	 * 
	 * @param hostObjId
	 *            主体id
	 * @param targetId
	 *            目标id
	 * @return
	 */
	public List<Relation> list2ObjRelation(String hostObjId, String targetId)
	{
		this.refresh2ObjRelation(hostObjId, targetId);
		List<Relation> list1 = relationDao.list2ObjRelation(hostObjId, targetId);
		// Both directions are merged whatever the type, so the result can hold relations stored
		// either way.
		List<Relation> list2 = relationDao.list2ObjRelation(targetId, hostObjId);
		if (list1 == null)
		{
			list1 = new ArrayList<Relation>();
		}
		list1.addAll(list2);
		return list1;
	}

	/**
	 * 更新关系
	 * 
	 * @param hostObjId
	 *            主体id
	 * @param targetId
	 *            目标id
	 * @param oldRelationName
	 *            原来的关系
	 * @param newRelationName
	 *            关系
	 */
	public void updateOneRelation(String hostObjId, String targetId, String oldRelationName, String newRelationName)
	{
		// Renames in place, keeping id, createTime and type, so the expiry clock does not restart;
		// a missing relation throws NullPointerException.
		Relation relation = this.select2ObjRelationByRelationName(hostObjId, targetId, oldRelationName);
		if (relation == null)
		{
			throw new NullPointerException(oldRelationName + " 关系没有建立");
		}

		relation.setRelationName(newRelationName);
		relationDao.update(relation);
	}

	/**
	 * 删除关系
	 * 
	 * @param hostObjId
	 *            主体id
	 * @param targetId
	 *            目标id
	 * @param relationName
	 *            名称
	 */
	public void removeRelation(String hostObjId, String targetId, String relationName)
	{
		// For double types this finds the relation in either direction, so it can be removed from
		// either end.
		Relation relation = this.select2ObjRelationByRelationName(hostObjId, targetId, relationName);
		if (relation == null)
		{
			throw new NullPointerException(relationName + " 关系没有建立");
		}
		relationDao.delete(relation);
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
		// Called only as a check: an unconfigured name throws before the query.
		this.getRelationInfo(relationName);
		// Refreshes every relation the host takes part in, not just this name, since an expiring
		// one may turn into this name.
		this.refreshOneObjRelation(hostObjId);
		return relationDao.listTargetObjByRelationName(hostObjId, relationName);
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
		this.getRelationInfo(relationName);
		this.refreshOneObjRelation(targetId);
		return relationDao.listHostObjByRelationName(targetId, relationName);
	}

	/**
	 * 列出与指定对象有关的所有关系
	 * 
	 * @param objId
	 *            对象id
	 * @param relationName
	 * @return
	 */
	public List<Relation> listByRelationName(String objId, String relationName)
	{
		RelationInfo relationInfo = this.getRelationInfo(relationName);
		// Relations where objId is host; double types add those where it is target, so both sides
		// appear.
		List<Relation> list1 = this.listTargetObjByRelationName(objId, relationName);
		if (list1 == null)
		{
			list1 = new ArrayList<Relation>();
		}
		if (relationInfo.getRelationType() == RelationInfo.RELATIONTYPE_DOUBLE)
		{
			list1.addAll(this.listHostObjByRelationName(objId, relationName));
		}

		return list1;
	}

	/**
	 * 获取指定的关系类型
	 * 
	 * @param relationName
	 * @return
	 */
	private RelationInfo getRelationInfo(String relationName)
	{
		// Never returns null. It throws NullPointerException when the name is in neither the
		// preloaded map nor the table.
		// 先取出 关系情况
		RelationInfo relationInfo = mapRelationInfo.get(relationName);
		if (relationInfo == null)
		{
			// A name found here is not added to the map, so it is queried again next time.
			relationInfo = relationInfoDao.selectRelationInfoByName(relationName);
		}
		if (relationInfo == null)
		{
			throw new NullPointerException(relationName + " 关系没有配置");
		}
		return relationInfo;
	}

	/**
	 * 刷新一个对象所在的关系
	 * 
	 * @param objId
	 */
	private void refreshOneObjRelation(String objId)
	{
		List<Relation> list = relationDao.listOneObjRelation(objId);
		if (list != null)
		{
			for (Relation relation : list)
			{
				if (relation.getType() == Relation.TYPE_FOREVER)
				{// 永远关系 就不刷新了
					continue;
				}
				RelationInfo relationInfo = this.getRelationInfo(relation.getRelationName());
				// Minutes to milliseconds, e.g. 30 gives 30 * 60L * 1000 = 1800000; the 60L makes
				// the product long so it cannot overflow int.
				long continueTimeM = relationInfo.getContinueTime() * 60L * 1000;
				// e.g. created at 1000000 with 30 minutes, it counts as expired from 2800000 on.
				if (relation.getCreateTime() + continueTimeM <= System.currentTimeMillis())
				{// 看看是否过期
					// 超时了 切换到下一次关系
					RelationInfo nextRelation = this.nextRelation(relation.getRelationName());
					// With no next type the relation stays TYPE_TEMP and is checked again on every
					// refresh.
					if (nextRelation == null)
					{// 没有下一个关系 就不更新了
						continue;
					}
					// 先删除 如果有的话
					Relation r = relationDao.select2ObjRelationByRelationName(relation.getHostObjId(), relation
							.getTargetId(), nextRelation.getRelationName());
					// The reversed pair is searched only when the expiring type is double.
					if (r == null && relationInfo.getRelationType() == RelationInfo.RELATIONTYPE_DOUBLE)
					{
						r = relationDao.select2ObjRelationByRelationName(relation.getTargetId(), relation.getHostObjId(),
								nextRelation.getRelationName());
					}
					if (r != null)
					{// 如果下一个关系已经存在
						// Deleted so the pair does not end up with two relations under the next
						// name.
						relationDao.delete(r);
					}
					// Host, target and id stay; the clock restarts, and the next type's
					// continueTime decides the type, 0 making it permanent.
					relation.setRelationName(nextRelation.getRelationName());
					relation.setCreateTime(System.currentTimeMillis());
					if (nextRelation.getContinueTime() == 0)
					{
						relation.setType(Relation.TYPE_FOREVER);
					}
					else
					{
						relation.setType(Relation.TYPE_TEMP);
					}
					relationDao.update(relation);
				}
			}
		}
	}

	/**
	 * 刷新两个对象之间的关系
	 * 
	 * @param hostObjId
	 * @param targetId
	 */
	private void refresh2ObjRelation(String hostObjId, String targetId)
	{
		// Only relations between these two ids are checked, in both stored directions, with the
		// same expiry and renaming steps as refreshOneObjRelation.
		List<Relation> list1 = relationDao.list2ObjRelation(hostObjId, targetId);
		List<Relation> list2 = relationDao.list2ObjRelation(targetId, hostObjId);
		if (list1 == null)
		{
			list1 = new ArrayList<Relation>();
		}
		list1.addAll(list2);
		if (list1 != null && list1.size() > 0)
		{
			for (Relation relation : list1)
			{
				if (relation.getType() == Relation.TYPE_FOREVER)
				{// 永远关系 就不刷新了
					continue;
				}
				RelationInfo relationInfo = this.getRelationInfo(relation.getRelationName());
				long continueTimeM = relationInfo.getContinueTime() * 60L * 1000;
				if (relation.getCreateTime() + continueTimeM <= System.currentTimeMillis())
				{// 看看是否过期
					// 超时了 切换到下一次关系
					RelationInfo nextRelation = this.nextRelation(relation.getRelationName());
					if (nextRelation == null)
					{// 没有下一个关系 就不更新了
						continue;
					}
					// 先删除 如果有的话
					Relation r = relationDao.select2ObjRelationByRelationName(relation.getHostObjId(), relation
							.getTargetId(), nextRelation.getRelationName());
					if (r == null && relationInfo.getRelationType() == RelationInfo.RELATIONTYPE_DOUBLE)
					{
						r = relationDao.select2ObjRelationByRelationName(relation.getTargetId(), relation.getHostObjId(),
								nextRelation.getRelationName());
					}
					if (r != null)
					{// 如果下一个关系已经存在
						relationDao.delete(r);
					}
					relation.setRelationName(nextRelation.getRelationName());
					relation.setCreateTime(System.currentTimeMillis());
					if (nextRelation.getContinueTime() == 0)
					{
						relation.setType(Relation.TYPE_FOREVER);
					}
					else
					{
						relation.setType(Relation.TYPE_TEMP);
					}
					relationDao.update(relation);
				}
			}
		}
	}

	/**
	 * 获取下一个关系
	 * 
	 * @param relationName
	 *            当前关系
	 * @return
	 */
	private RelationInfo nextRelation(String relationName)
	{
		RelationInfo relationInfo = this.getRelationInfo(relationName);
		// A type without a next relation gives null; an unconfigured next name throws
		// NullPointerException.
		if (relationInfo.getNextRelation() == null)
			return null;
		// One step per expiry: the renamed relation gets a fresh createTime, so the same pass does
		// not move it on again.
		RelationInfo nextRelation = this.getRelationInfo(relationInfo.getNextRelation());
		return nextRelation;
	}

	/**
	 * @param relationDao
	 *            the relationDao to set
	 */
	public void setRelationDao(RelationDao relationDao)
	{
		this.relationDao = relationDao;
	}

	/**
	 * @param relationInfoDao
	 *            the relationInfoDao to set
	 */
	public void setRelationInfoDao(RelationInfoDao relationInfoDao)
	{
		this.relationInfoDao = relationInfoDao;
	}

}
