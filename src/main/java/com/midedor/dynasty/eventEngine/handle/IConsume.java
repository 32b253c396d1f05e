package com.midedor.dynasty.eventEngine.handle;

import com.midedor.dynasty.eventEngine.domain.EngineConsume;

import java.util.Map;

/**
 * 消耗项处理接口
 */
public interface IConsume
{
	/**
	 * 校验消耗项
	 * @param consume 消耗项
	 * @param mapPara 其他需要的信息
	 */
	boolean checkConsume(EngineConsume consume, Map<String, Object> mapPara);

	/**
	 * 执行消耗动作
	 * @param consume 消耗项
	 * @param mapPara 其他需要的信息
	 */
	boolean consume(EngineConsume consume, Map<String, Object> mapPara);
}
