/*
 * Models one stored conduct record and describes it to the cache layer. registerId is the internal
 * key, userId is the single foreign key, and condition 1 selects records by user, conduct and
 * target. ConductService compares conductTime with the current time to decide whether the record
 * still counts.
 */
package com.midedor.dynasty.conduct.domain;

import com.midedor.dynasty.noSQLCache.CahceObject;
import com.youxigu.cache.IRemoteObject;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

public class UserConductRegister implements IRemoteObject, CahceObject {
	/**
	 * 主键
	 */
	private long registerId;

	/**
	 * 行为ID
	 */
	private String conductId;

	/**
	 * 玩家ID
	 */
	private int userId;

	/**
	 * 行为过期时间
	 */
	private Timestamp conductTime;

	/**
	 * 目标
	 */
	private String target;

	/**
	 * State value that is set and returned through the IRemoteObject accessors; this class never
	 * interprets it.
	 */
	private int iRemoteObjectState;

	public static final String USERCONDUCTREGISTER_KEY = "UserConductRegister_";

	public long getRegisterId() {
		return registerId;
	}

	public void setRegisterId(long registerId) {
		this.registerId = registerId;
	}

	public String getConductId() {
		return conductId;
	}

	public void setConductId(String conductId) {
		this.conductId = conductId;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public Timestamp getConductTime() {
		return conductTime;
	}

	public void setConductTime(Timestamp conductTime) {
		this.conductTime = conductTime;
	}

	public int getIRemoteObjectState() {
		return this.iRemoteObjectState;
	}

	public String getKey() {
		// For registerId 42 this yields UserConductRegister_42; a record whose registerId was
		// never set gets the suffix 0.
		return USERCONDUCTREGISTER_KEY + registerId;
	}

	@Override
	public void setIRemoteObjectState(int state) {
		this.iRemoteObjectState = state;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	@Override
	public Map<Integer, String> getConditions() {
		// A new map is built on each call; the #name# placeholders match this class's userId,
		// conductId and target properties.
		Map<Integer, String> map = new HashMap<Integer, String>();

		map.put(1,
				"userId = #userId# and conductId = #conductId# and target = #target#");

		return map;
	}

	@Override
	public String[] getForeignKey() {
		String[] obj = new String[1];
		obj[0] = String.valueOf(this.userId);
		return obj;
	}

	@Override
	public String[] getForeignKeyName() {
		String[] str = new String[1];
		str[0] = "userId";
		return str;
	}

	@Override
	public String getInternalKey() {
		return String.valueOf(this.registerId);
	}

	@Override
	public String getInternalKeyName() {
		return "registerId";
	}

	@Override
	public boolean isIntersection() {
		return false;
	}
}
