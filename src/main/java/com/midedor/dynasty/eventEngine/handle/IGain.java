package com.midedor.dynasty.eventEngine.handle;

import com.midedor.dynasty.eventEngine.domain.EngineGain;

import java.util.Map;

/**
 * 增益项处理接口
 */
public interface IGain
{
	/**
	 * 执行增益项
	 * @param gain 增益项实例
	 * @param mapPara 其他参数
	 */
	boolean gain(EngineGain gain, Map<String, Object> mapPara);
}
