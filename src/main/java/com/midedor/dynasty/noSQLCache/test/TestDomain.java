/*
 * A hero record kept in the cache layer and found in three ways. heroId is the internal key,
 * userId is the single foreign key, and condition 1 matches on userId and heroLevel. getKey adds
 * heroId to a fixed prefix, so two instances with the same heroId get the same key whatever their
 * userId.
 */
package com.midedor.dynasty.noSQLCache.test;

import com.midedor.dynasty.noSQLCache.CahceObject;
import com.youxigu.cache.IRemoteObject;

import java.util.HashMap;
import java.util.Map;

public class TestDomain implements IRemoteObject, CahceObject
{
	private int userId;

	private int heroId;

	private int heroLevel;

	private int iRemoteObjectState;

	public int getUserId()
	{
		return userId;
	}

	public void setUserId(int userId)
	{
		this.userId = userId;
	}

	public int getHeroId()
	{
		return heroId;
	}

	public void setHeroId(int heroId)
	{
		this.heroId = heroId;
	}

	public int getHeroLevel()
	{
		return heroLevel;
	}

	public void setHeroLevel(int heroLevel)
	{
		this.heroLevel = heroLevel;
	}

	public int getIRemoteObjectState()
	{
		return iRemoteObjectState;
	}

	public String getKey()
	{
		return "TestDomain_" + heroId;
	}

	public void setIRemoteObjectState(int iRemoteObjectState)
	{
		this.iRemoteObjectState = iRemoteObjectState;
	}

	public Map<Integer, String> getConditions() {

		// A new map is built on each call, and the #name# placeholders name the fields the
		// condition binds.
		Map<Integer, String> map = new HashMap<Integer, String>();
		map
				.put(1,
						"userId = #userId# and heroLevel = #heroLevel#");
		return map;
	}

	public String[] getForeignKey()
	{
		// Keep this order in line with getForeignKeyName.
		return new String[] {String.valueOf(userId)};
	}

	public String getInternalKey()
	{
		return String.valueOf(heroId);
	}

	public boolean isIntersection()
	{
		return false;
	}

	public String[] getForeignKeyName() {
		return new String[] { "userId" };
	}

	public String getInternalKeyName() {
		return "heroId";
	}
}
