/*
 * Provides a cacheable IRemoteObject that stores a list of ids under a key made of a group prefix
 * and an id string. The string constants are such prefixes, each ending in an underscore, so a
 * groupName of userHeroIdList with id "42" gives the key userHeroIdList_42. The list is held by
 * reference, so changes made through getList are seen by this object.
 */
package com.midedor.dynasty.noSQLCache;

import com.youxigu.cache.IRemoteObject;

import java.util.List;

/**ids 缓存 传入的参数删除或者增加，只修改ids 而不修改id对应内容
 */
public class IdList4Cache<T> implements IRemoteObject{
	
	public static final String userCastleIdList="userCastleIdList_";
	
	public static final String castleBuildingIdList="castleBuildingIdList_";
	
	public static final String buildingQueueIdList="buildingQueueIdList_";
	/** 玩家人员科技缓存KEY **/
	public static final String userTechIdList = "userTechIdList_";
	
	public static final String casTechIdList = "casTechIdList_";
	
	public static final String casArmyIdList = "casArmyIdList_";
	
	public static final String castleTowerArmyQueueIdList = "castleTowerArmyQueueIdList_";
	
	public static final String castleTowerArmyIdList = "castleTowerArmyIdList_";
	
	public static final String castleStableIdList = "castleStableIdList_";
	
	public static final String castleAttackOutIdList= "castleAttackOutIdList_";
	
	public static final String userMissionIdList="userMissionIdList_";
	
	public static final String userHeroIdList = "userHeroIdList_";
	
	public static final String userAchieveIdList = "userAchieveIdList_";
	
	public static final String userStrategyIdList = "userStrategyIdList_";
	
	public static final String userChengHaoIdList = "userChengHaoIdList_";
	
	public static final String userEffectIdList = "userEffectIdList_";
	
	public static final String castleEffectIdList = "castleEffectIdList_";
	
	public static final String heroEffectIdList = "heroEffectIdList_";
	
	public static final String mapOutArmyViewIdList = "mapOutArmyViewIdList_";
	
	public static final String userDeclareWarIdList = "userDeclareWarIdList_";
	
	public static final String guildWarIdList = "guildWarIdList_";
	
	/**
	 * Keys built from this constant start with guildWarRelationIdList_, not with the constant's
	 * own name.
	 */
	public static final String guildRelationIdList = "guildWarRelationIdList_";
	
	public static final String MEM_KEY_USER_CARD_ID_LIST = "userCardIdList_";
	
	public static final String MEM_KEY_USER_CHANG_LOG_ID_LIST = "userCardChangLogIdList_";

	public static final String EFFECT_POOL_KEY_ID_LIST="effectPoolIdList_";
	
	public static final String USERFISH_KEY_ID_LIST ="userFishIdList_";
	
	public static final String USERHEROSKILL_ID_LIST="userHeroSkillIdList_";
	
	public static final String USERCONDUCTREGISTER_ID_LIST="UserConductRegisterIdList_";

	/**id列表
	 */
	private List<T> list;
	private String groupName;
	private String id;
	
	/**
	 * transient keeps the state out of Java serialization, so a deserialized copy starts at 0
	 * until setIRemoteObjectState is called.
	 */
	private transient int iRemoteObjectState;
	
	/**
	 * Stores the list, group prefix and id as given, without copying or null checks.
	 */
	public IdList4Cache(List<T> list,String groupName,String id) {
		super();
		this.list=list;
		this.groupName=groupName;
		this.id=id;
	}

	public int getIRemoteObjectState() {
		return iRemoteObjectState;
	}
	public String getKey() {
		// A null groupName or id is appended as "null".
		return groupName + id;
	}
	@Override
	public void setIRemoteObjectState(int state) {
		this.iRemoteObjectState = state;
	}

	public List<T> getList() {
		return list;
	}

	/**
	 * Replacing the list leaves getKey unchanged, because the key depends only on groupName and
	 * id.
	 */
	public void setList(List<T> list) {
		this.list = list;
	}

	public String getGroupName() {
		return groupName;
	}

	/**
	 * Changing groupName or id changes the value getKey returns.
	 */
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
}
