package com.midedor.dynasty.eventEngine.handle;

import com.midedor.dynasty.eventEngine.domain.EngineCondition;

import java.util.Map;

/**
 * Returning false stops the function before anything is consumed.
 */
public interface ICheck
{
	/**
	 * 校验条件是否满足
	 * 
	 * @param condition 条件实例
	 * 
	 * @param mapPara 参数
	 */
	boolean check(EngineCondition condition, Map<String, Object> mapPara);
}
