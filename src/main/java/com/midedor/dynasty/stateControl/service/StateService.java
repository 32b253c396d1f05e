/*
 * Drives a finite state machine: for a markingKey and a condition, it finds the StateDao row for
 * the key's current state and that condition, and moves the key to that row's next state. The
 * static path stores state objects in the ISavePolicy picked once from slife.ini at class load.
 * The instance path keeps them in each instance's own list, with instances pooled by serviceKey. A
 * key starts at stateBegin, and its object is removed when it reaches stateEnd.
 */
package com.midedor.dynasty.stateControl.service;

import com.midedor.dynasty.stateControl.dao.StateDao;
import com.midedor.dynasty.stateControl.domain.StateModel;
import com.midedor.dynasty.stateControl.domain.StateObject;
import com.midedor.dynasty.stateControl.exception.NotInstanceByKeyException;
import com.midedor.dynasty.stateControl.implementsClass.MemoryImplementsClass;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * 状态机制的驱动器 (Finite State Machine)
 * 
 * 
 */
public class StateService {

	private static StateDao stateDao;
	
	// 内存对象池
	private List<StateObject> memoryList = new ArrayList<StateObject>();
	
	/**
	 * Set only by Init, during class loading; every caller of the static path shares this one
	 * store.
	 */
	private static ISavePolicy savePolicy;
	
	private static final String BEGIN = "stateBegin";
	
	private static final String END = "stateEnd";
	
	/**
	 * Maps each serviceKey to its single instance; stateCoreChange accepts only objects held here.
	 */
	private static Map<String,StateService> servicePool ;
	
	static {
		// A failure here aborts class loading, so no StateService method can be used at all.
		ApplicationContext app = new ClassPathXmlApplicationContext("com/midedor/dynasty/stateControl/xml/applicationContext.xml");
		stateDao = (StateDao)app.getBean("stateDao");
		
		Init();
		
		servicePool = Collections.synchronizedMap(new HashMap<String,StateService>());
	}
	
	private StateService() {};
	
	
	/**
	 * 从classpath下的slife.ini读取savePolicy配置，失败或未配置时使用默认内存存储策略
	 */
	private static void Init(){
		// slife.ini at the classpath root, read as a resource and closed when the try ends.
		String classPath = "/slife.ini";
		try (InputStream is = StateService.class.getResourceAsStream(classPath)) {
			InputStreamReader isr = new InputStreamReader(is,Charset.forName("UTF-8"));
			BufferedReader br = new BufferedReader(isr);
			String line;
			while ((line = br.readLine()) != null) {
				if(!line.equals("")){
					// Example: "savePolicy=a.b.C" splits into "savePolicy" and "a.b.C"; only the
					// key is trimmed, so spaces around the class name make loading fail and the
					// default is used.
					String[] strs = line.split("=");
					if (strs.length > 1) {
						if (strs[0].trim().equals("savePolicy")) {
							String cls = strs[1];
							// The first savePolicy line wins; the class needs an accessible
							// no-argument constructor and must implement ISavePolicy, or the catch
							// applies the default.
							savePolicy = (ISavePolicy) Class.forName(cls).newInstance();
							return ;
						}
					}
				}
			}
		} catch (Exception e) {
			// A missing slife.ini also lands here, because the reader cannot wrap a null stream.
			savePolicy = new MemoryImplementsClass();
			Exception e1 = new Exception("自定义存储策略配置失败,将使用默认内存存储策略。",e);
			e1.printStackTrace();
		}
		savePolicy = new MemoryImplementsClass();
	}
	
	
	
	/**
	 * 推动状态机向前跳转
	 * - 若不存在对象则生成并保存
	 * - 若到达末端状态则销毁
	 * @param markingKey 用来区分不同的对象
	 * @param condition  跳转条件
	 * @return 是否跳转成功
	 */
	public static boolean staticStateCoreChange(String markingKey,String condition){
		// A new key starts in stateBegin and is saved before the lookup, so it stays stored even
		// if this transition fails. Lookup and save take turns, so one key gets one object.
		StateObject stateObject;
		synchronized(savePolicy){
			stateObject = savePolicy.getStateObj(markingKey);
			
			if(stateObject==null){
				stateObject = new StateObject();
				stateObject.setMarkingKey(markingKey);
				stateObject.setState(BEGIN);  //初始
				savePolicy.saveStateObj(stateObject);
			}
		}
		
		synchronized(stateObject){
			// 1 转向数据库宣判
			StateModel stateModel = stateDao.getStateModelByStateAndCondition(stateObject.getState(), condition);
			
			// With no matching row the state stays unchanged and the caller gets false.
			if(stateModel==null){
				return false;
			}
			
			// 2 变化stateObject
			stateObject.setState(stateModel.getNextStateId());
			
			// 3 判定是否需要终结
			if(stateObject.getState().equals(END)){
				// Example: a row (stateBegin, begin2) with next stateEnd removes the object at
				// once, so the key's next call starts again at stateBegin.
				savePolicy.removeStateObj(stateObject);
			}
			
			return true;
		}
	}
	
	
	
	/**
	 * 根据serviceKey在对象池中取得StateService，不存在则创建
	 * @return
	 */
	public static synchronized StateService Instance(String serviceKey){
		// Being synchronized, two callers with the same new serviceKey get the same instance.
		if(servicePool.containsKey(serviceKey)){
			return servicePool.get(serviceKey);
		}else{
			StateService stateService = new StateService();
			servicePool.put(serviceKey, stateService);
			
			return stateService;
		}
	}
	
	/**
	 * 实例化形式的推动状态机向前跳转
	 * 
	 * @param markingKey
	 * @param condition
	 * @return
	 */
	public boolean stateCoreChange(String markingKey,String condition){
		if(!servicePool.containsValue(this)){
			throw new NotInstanceByKeyException("不是Instance构造的对象");
		}
		
		StateObject stateObject;
		// memoryList is read and changed under its own lock only.
		synchronized(memoryList){
			stateObject = getStateObjectByMakingKey(markingKey);
			
			if(stateObject==null){
				stateObject = new StateObject();
				stateObject.setMarkingKey(markingKey);
				stateObject.setState(BEGIN);  //初始
				memoryList.add(stateObject);
			}
		}
		
		// Locking the object serializes transitions for one key while other keys proceed.
		synchronized(stateObject){
			// 1 转向数据库宣判
			StateModel stateModel = stateDao.getStateModelByStateAndCondition(stateObject.getState(), condition);
			
			if(stateModel==null){
				return false;
			}
			
			// 2 变化stateObject
			stateObject.setState(stateModel.getNextStateId());
			
			// 3 判定是否需要终结
			if(stateObject.getState().equals(END)){
				synchronized(memoryList){
					memoryList.remove(stateObject);
				}
			}
			
			return true;
		}
	}
	
	
	
	/**
	 * 根据markingKey在memoryList中取得相应的StateObject
	 * 
	 * @param markingKey
	 * @return
	 */
	private StateObject getStateObjectByMakingKey(String markingKey){
		// Linear scan by markingKey; callers must hold the memoryList lock, since the list itself
		// is not synchronized.
		for(StateObject stateObject : memoryList){
			if(stateObject.getMakingKey().equals(markingKey)){
				return stateObject;
			}
		}
		
		return null;
	}
	
}
