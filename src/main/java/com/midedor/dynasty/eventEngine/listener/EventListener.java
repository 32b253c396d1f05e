/*
 * Keeps a single instance that maps event names to their function contexts, loaded from database
 * tables, and fires them on demand. init pulls the DAOs from a Spring XML context and builds each
 * event's context list with getContext. For an event with a check column, init also creates an
 * IEventCheck object by reflection, then loads the parser classes into HandleEvent's shared map.
 * sendEvent fetches an event's contexts, filters each through the event's check when there is one,
 * and passes it to HandleEvent.handle. init must run before sendEvent, or every name is reported
 * as unregistered.
 */
package com.midedor.dynasty.eventEngine.listener;

import com.midedor.dynasty.eventEngine.context.EngineFunctionContext;
import com.midedor.dynasty.eventEngine.dao.EngineConditionDao;
import com.midedor.dynasty.eventEngine.dao.EngineConsumeDao;
import com.midedor.dynasty.eventEngine.dao.EngineEventDao;
import com.midedor.dynasty.eventEngine.dao.EngineEventFunctionDao;
import com.midedor.dynasty.eventEngine.dao.EngineFunctionDao;
import com.midedor.dynasty.eventEngine.dao.EngineGainDao;
import com.midedor.dynasty.eventEngine.dao.EngineParseDao;
import com.midedor.dynasty.eventEngine.domain.EngineEvent;
import com.midedor.dynasty.eventEngine.domain.EngineEventFunction;
import com.midedor.dynasty.eventEngine.domain.EngineFunction;
import com.midedor.dynasty.eventEngine.domain.EngineParse;
import com.midedor.dynasty.eventEngine.eventCheck.IEventCheck;
import com.midedor.dynasty.eventEngine.handle.HandleEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class EventListener
{
	/**
	 * Names passed to sendEvent; each must equal an event name stored in the event table, since
	 * listenerMap keys come only from those rows.
	 */
	public final static String OVERKINGTASK = "overKingTask";// 完成主线任务
	public final static String CREATEROLE = "createRole";// 创建角色
	public final static String KINGUPGRADE = "kingUpGrade";// 国王升级
	public final static String CITYUPGRADE = "cityUpGrade";// 城池升级
	public final static String CHONGLOUPASS = "chongLouPass";// 冲楼成功
	public final static String RANKCHANGE = "rankChange";// 排名变化触发
	public final static String HEBISUCCESS = "hebiSuccess";// 合击成功
	public final static String CARDCHANGE = "cardChange";// 卡牌变化触发
	public final static String SIEGEWIN = "siegeWin";// 攻城战胜利
	public final static String ADDCONFIDANT = "addConfidant";// 心腹成员变化
	public final static String RESOURCEGAIN = "resourceGain";// 资源获得
	public final static String TAMPEGG = "tampEgg";// 砸蛋
	public final static String GETACHIEVEMENT = "getAchievement";// 获得成就
	public final static String ALLIANCECONTRIBUTE = "allianceContribute";// 本联盟 有玩家捐献建设币
	public final static String HEROADVANCED = "heroAdvanced";// 英雄进阶
	public final static String BUILDDEPARTMENT = "buildDepartment";// 建造心腹机构
	public final static String ALLIANCEBUIDUPGRADE = "allianceBuidUpGrade";// 联盟建筑升级
	public final static String COMBATXIONGNU = "combatXiongNu";// 抗击匈奴
	public final static String INTOALLIANCE = "intoAlliance";// 加入联盟
	public final static String OVERBUILDUPGRADE = "overBuildUpGrade";// 主城建筑升级
	public final static String OVERSTUDY = "overStudy";// 研究成功
	public final static String ALLIANCEADDMAN = "allianceAddMan";// 有人加入联盟
	public final static String HEROUPGRADE = "heroUpGrade";// 英雄升级
	public final static String HELPOTHER = "helpOther";// 成功支持一名英雄
	public final static String RECEIVEREWARDS = "receiveRewards";// 领取奖励
	public final static String MIYOUHELPMAIL = "miyouHelpMail";// 密友互赠
	public final static String INTIMACYREWARDS = "intimacyRewards";// 密友奖励
	public final static String WBLOGSENDSUCCESS = "wBlogSendSuccess";// 微博分享
	
	/**
	 * An event with no usable function rows maps to an empty list, and sending it then does
	 * nothing without error.
	 */
	private Map<String, List<EngineFunctionContext>> listenerMap = new HashMap<String, List<EngineFunctionContext>>();
	/**
	 * Holds entries only for events whose check column is non-empty.
	 */
	private Map<String, IEventCheck> listEventCheckObj = new HashMap<String, IEventCheck>();
	/**
	 * Created eagerly with the private constructor; every DAO field stays null until init runs.
	 */
	private static EventListener instance = new EventListener();
	private EngineConditionDao engineConditionDao;
	private EngineConsumeDao engineConsumeDao;
	private EngineGainDao engineGainDao;
	private EngineFunctionDao engineFunctionDao;
	private EngineEventFunctionDao engineEventFunctionDao;
	private EngineEventDao engineEventDao;
	private EngineParseDao engineParseDao;


	private EventListener()
	{

	}


	public void init()
	{
		// Only the DAO beans are kept from this context; the context object itself is not stored.
		ApplicationContext app = new ClassPathXmlApplicationContext(
				"com/midedor/dynasty/eventEngine/xml/applicationContext.xml");
		engineEventDao = (EngineEventDao) app.getBean("engineEventDao");
		engineConditionDao = (EngineConditionDao) app.getBean("engineConditionDao");
		engineConsumeDao = (EngineConsumeDao) app.getBean("engineConsumeDao");
		engineGainDao = (EngineGainDao) app.getBean("engineGainDao");
		engineFunctionDao = (EngineFunctionDao) app.getBean("engineFunctionDao");
		engineEventFunctionDao = (EngineEventFunctionDao) app.getBean("engineEventFunctionDao");
		engineParseDao = (EngineParseDao) app.getBean("engineParseDao");
		List<EngineEvent> list = engineEventDao.listEvent();
		for (EngineEvent engineEvent : list)
		{
			String key = engineEvent.getEventName();
			String value = engineEvent.getEventCheck();
			// getContext reads the DAO fields, so the bean lookups above must come before this
			// loop.
			this.addListener(key, getContext(key));
			// A null or empty check column registers no check, so sendEvent then runs every
			// function of the event.
			if (value != null && (!value.equals("")))
			{
				IEventCheck obj = null;
				try
				{
					// Needs a public no-arg constructor. If instantiation fails, or the class does not
					// implement IEventCheck, the exception goes out of init, so no event runs
					// without its check.
					obj = (IEventCheck) Class.forName(value).newInstance();
				}
				catch (InstantiationException e)
				{
					throw new RuntimeException(e);
				}
				catch (IllegalAccessException e)
				{
					throw new RuntimeException(e);
				}
				catch (ClassNotFoundException e)
				{
					throw new RuntimeException(e);
				}
				this.listEventCheckObj.put(key, obj);
			}
		}
		List<EngineParse> listParse = engineParseDao.listParse();
		for (EngineParse engineParse : listParse)
		{
			String value = engineParse.getPropParse();
			Object obj = null;
			if (value != null && (!value.equals("")))
			{
				try
				{
					// Failures here are printed rather than thrown, and the put below still runs
					// with obj null. HandleEvent then reports that type as having no parser when
					// it is used.
					obj = Class.forName(value).newInstance();
				}
				catch (InstantiationException e)
				{
					e.printStackTrace();
				}
				catch (IllegalAccessException e)
				{
					e.printStackTrace();
				}
				catch (ClassNotFoundException e)
				{
					e.printStackTrace();
				}
				// A later row with the same type overwrites the earlier parser.
				HandleEvent.getPropParse().put(engineParse.getPropType(), obj);
			}
		}
	}


	public static EventListener getInstance()
	{
		return instance;
	}


	/**
	 * 增加事件监听
	 * @param eventName 事件名称
	 * @param context 事件上下文列表
	 */
	private void addListener(String eventName, List<EngineFunctionContext> context)
	{
		this.listenerMap.put(eventName, context);
	}


	/**
	 * 触发事件
	 * @param eventName 事件名称
	 * @param eventPara 触发事件时的参数
	 * @param mapPara 其他参数
	 * @throws NullPointerException 事件没有加入引擎抛出的异常
	 */
	public void sendEvent(String eventName, String eventPara, Map<String, Object> mapPara) throws NullPointerException
	{
		List<EngineFunctionContext> list = this.listenerMap.get(eventName);
		// Only an unknown name raises an exception; a registered name with an empty list passes
		// through silently.
		if (list == null)
		{
			throw new NullPointerException(eventName + "事件未注册");
		}
		else
		{
			IEventCheck obj = this.listEventCheckObj.get(eventName);
			// Functions run in list order. An exception from HandleEvent.handle or from the event
			// check stops the loop.
			for (EngineFunctionContext engineContext : list)
			{
				if (obj != null)
				{
					// The check gets both the fired eventPara and the current context, so its
					// verdict is per function. For example, with two function rows where it
					// accepts only the second, only the second is handled.
					if (obj.check(eventPara, engineContext))
					{
						// The same mapPara object goes to every function in the list, so entries a
						// handler puts into it are visible to the functions after it.
						HandleEvent.handle(engineContext,mapPara);
					}
				}
				else
				{
					HandleEvent.handle(engineContext,mapPara);
				}
			}
		}
	}


	/**
	 * 获取处理事件的上下文
	 * 
	 * @param eventName 事件名称
	 * @return 事件上下文列表
	 */
	private List<EngineFunctionContext> getContext(String eventName) throws NullPointerException
	{
		// One context per event-function row. A row naming no configured function is skipped.
		List<EngineFunctionContext> re = new ArrayList<EngineFunctionContext>();
		List<EngineEventFunction> listEventFun = engineEventFunctionDao.listEventFunction(eventName);
		for (EngineEventFunction engineEvent : listEventFun)
		{
			EngineFunction engineFunction = engineFunctionDao.selectHandle(engineEvent.getFunctionName());
			if (engineFunction == null)
				continue;
			EngineFunctionContext context = new EngineFunctionContext();
			context.setEventName(eventName);
			context.setEventPara(engineEvent.getEventPara());
			context.setFunctionName(engineFunction.getFunctionName());
			// The condition, gain and consume lists are read once here, so table changes made
			// after init are not seen until init runs again.
			context.setListCondition(engineConditionDao.listCondition(engineFunction.getConditionID()));
			context.setListGain(engineGainDao.listGain(engineFunction.getGainID()));
			context.setListConsume(engineConsumeDao.listConsume(engineFunction.getConsumeID()));
			// sendEvent takes its check object from listEventCheckObj, not from this copied class
			// name.
			context.setEventCheck(engineEventDao.selectEvent(eventName).getEventCheck());
			re.add(context);
		}
		return re;
	}
}
