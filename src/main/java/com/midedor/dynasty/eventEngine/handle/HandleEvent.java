/*
 * Runs one configured event function against a shared registry of parser objects keyed by type
 * string. handle walks the context's conditions, then its consumes, then its gains. Each item is
 * routed through a private helper that looks up its type in propParse, casts the result to ICheck,
 * IConsume or IGain, and calls it. The registry is static and shared by all callers, and
 * EventListener.init fills it through getPropParse. Parsers must be registered before the first
 * handle call, or each lookup fails with an exception.
 */
package com.midedor.dynasty.eventEngine.handle;

import com.midedor.dynasty.eventEngine.context.EngineFunctionContext;
import com.midedor.dynasty.eventEngine.domain.EngineCondition;
import com.midedor.dynasty.eventEngine.domain.EngineConsume;
import com.midedor.dynasty.eventEngine.domain.EngineGain;

import java.util.HashMap;
import java.util.Map;

public class HandleEvent
{
	/**
	 * Conditions, consumes and gains share this one map, so their type strings must not clash.
	 * Values are stored as Object, which is why every helper checks the interface before casting.
	 */
	private static Map<String, Object> propParse = new HashMap<String, Object>();


	/**
	 * Every check runs before anything is consumed, so a failed condition changes nothing. A
	 * consume that fails stops before the gains. An exception goes to the caller: one thrown
	 * midway keeps earlier consumes and skips the gains.
	 */
	public static void handle(EngineFunctionContext context, Map<String, Object> mapPara)
	{
		try
		{
			// 条件检查
			for (EngineCondition condition : context.getListCondition())
			{
				// A false result returns quietly with no exception, so the caller cannot tell a
				// failed condition from a function that ran.
				if (!check(condition, mapPara))
					return;
			}
			// 消耗项检查
			for (EngineConsume consume : context.getListConsume())
			{
				if (!checkConsume(consume, mapPara))
					return;
			}
			// 执行消耗项
			for (EngineConsume consume : context.getListConsume())
			{
				if (!consume(consume, mapPara))
					return;
			}
			// 执行增益
			for (EngineGain gain : context.getListGain())
			{
				// The boolean from add is ignored, so a gain that returns false does not stop the
				// gains after it.
				add(gain, mapPara);
			}
		}
		catch (Exception e)
		{
			// Wraps the checked exceptions raised for a missing or wrong-type parser, and anything
			// a handler throws, so handle needs no throws clause.
			throw new RuntimeException(e);
		}
	}


	/**
	 * 条件检查
	 * 
	 * @param condition 条件实例
	 * @param mapPara 参数
	 * @throws Exception 未配置解析器或解析器类型不符
	 */
	private static boolean check(EngineCondition condition, Map<String, Object> mapPara) throws Exception
	{
		boolean b = true;
		// A type mapped to null is treated the same as an absent type and raises the "no parser"
		// exception.
		Object obj = propParse.get(condition.getConditionType());
		if (obj == null)
		{
			throw new Exception(condition.getConditionType() + "类型没有配置解析器");
		}
		else
		{
			if (obj instanceof ICheck)
			{
				b = ((ICheck) obj).check(condition, mapPara);
			}
			else
			{
				throw new Exception(condition.getConditionType() + "类型的解析器不是ICheck类型");
			}
		}
		return b;
	}


	private static boolean checkConsume(EngineConsume consume, Map<String, Object> mapPara) throws Exception
	{
		boolean b = true;
		Object obj = propParse.get(consume.getConsumeType());
		if (obj == null)
		{
			throw new Exception(consume.getConsumeType() + "类型没有配置解析器");
		}
		else
		{
			if (obj instanceof IConsume)
			{
				b = ((IConsume) obj).checkConsume(consume, mapPara);
			}
			else
			{
				throw new Exception(consume.getConsumeType() + "类型的解析器不是IConsume类型");
			}
		}
		return b;
	}


	/**
	 * Uses the same lookup as checkConsume, so one parser object both checks and performs a
	 * consume of a given type.
	 */
	private static boolean consume(EngineConsume consume, Map<String, Object> mapPara) throws Exception
	{
		boolean b = true;
		Object obj = propParse.get(consume.getConsumeType());
		if (obj == null)
		{
			throw new Exception(consume.getConsumeType() + "类型没有配置解析器");
		}
		else
		{
			if (obj instanceof IConsume)
			{
				b = ((IConsume) obj).consume(consume, mapPara);
			}
			else
			{
				throw new Exception(consume.getConsumeType() + "类型的解析器不是IConsume类型");
			}
		}
		return b;
	}


	private static boolean add(EngineGain gain, Map<String, Object> mapPara) throws Exception
	{
		boolean b = true;
		Object obj = propParse.get(gain.getGainType());
		if (obj == null)
		{
			throw new Exception(gain.getGainType() + "类型没有配置解析器");
		}
		else
		{
			if (obj instanceof IGain)
			{
				b = ((IGain) obj).gain(gain, mapPara);
			}
			else
			{
				throw new Exception(gain.getGainType() + "类型的解析器不是IGain类型");
			}
		}
		return b;
	}


	/**
	 * Returns the live map rather than a copy, so entries put through it take effect in handle at
	 * once.
	 */
	public static Map<String, Object> getPropParse()
	{
		return propParse;
	}


	/**
	 * Replaces the whole registry, so parsers put into the previous map are no longer consulted.
	 */
	public static void setPropParse(Map<String, Object> propParse)
	{
		HandleEvent.propParse = propParse;
	}

}
