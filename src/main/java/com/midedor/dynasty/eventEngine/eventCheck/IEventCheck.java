package com.midedor.dynasty.eventEngine.eventCheck;

import com.midedor.dynasty.eventEngine.context.EngineFunctionContext;

/**
 * 事件参数检测接口
 */
public interface IEventCheck
{
	/**
	 * 校验事件参数的正确性
	 * 
	 * @param eventPara 事件参数
	 * @param engineContext 引擎上下文内容 
	 */
	boolean check(String eventPara, EngineFunctionContext engineContext);
}
