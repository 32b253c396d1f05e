/*
 * One configured relation type, loaded by RelationInfoDao and found by relationName.
 * RelationService reads continueTime as minutes, where 0 means the relation never expires.
 * nextRelation names the type an expired relation becomes. relationType 2 makes lookups also try
 * host and target swapped.
 */
package com.midedor.dynasty.relation.domain;

/**
 * 关系类型
 * 
 * 
 */
public class RelationInfo
{

	public static final int	RELATIONTYPE_UNIDIRECTIONAL	= 1;

	public static final int	RELATIONTYPE_DOUBLE			= 2;

	// 关系名称
	private String			relationName;

	// 跳转的下一个关系
	private String			nextRelation;

	// 关系持续时间
	private int				continueTime;

	// 类型 1单向关系 2双向关系
	private int				relationType;

	// 描述
	private String			miaoShu;

	public String getRelationName()
	{
		return relationName;
	}

	public void setRelationName(String relationName)
	{
		this.relationName = relationName;
	}

	public int getContinueTime()
	{
		return continueTime;
	}

	public void setContinueTime(int continueTime)
	{
		this.continueTime = continueTime;
	}

	public String getMiaoShu()
	{
		return miaoShu;
	}

	public void setMiaoShu(String miaoShu)
	{
		this.miaoShu = miaoShu;
	}

	public String getNextRelation()
	{
		return nextRelation;
	}

	public void setNextRelation(String nextRelation)
	{
		this.nextRelation = nextRelation;
	}

	public int getRelationType()
	{
		return relationType;
	}

	public void setRelationType(int relationType)
	{
		this.relationType = relationType;
	}
}
