package com.midedor.dynasty.stateControl.dao;

import com.midedor.dynasty.stateControl.domain.StateModel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class StateDao extends SqlMapClientDaoSupport {
	// StateModel缓存，首次访问时从数据库加载
	private static volatile Map<String,List<StateModel>>  map = null;
	public StateDao(){}
	
	/**
	 * 加载全部StateModel并按stateId分组缓存
	 * 
	 * @return HashMap<String,List<StateModel>> 以stateId为key，List<StateModel>为值
	 */
	public Map<String,List<StateModel>> getStateModel() {
		// The cache loads once, into a local map that is published only when full. If the query
		// throws, the failure goes to the caller and the next call tries the load again.
		if(map==null){
			try {
				List<StateModel> list = (List<StateModel>)getSqlMapClient().queryForList("stateControl.domain.StateModel");
				Map<String,List<StateModel>> map = new HashMap<String,List<StateModel>>();
				for(StateModel stateModel:list){
					// Rows that share a stateId are collected into one list, kept in the order the
					// query returns them.
					if(map.containsKey(stateModel.getStateId())){
						List<StateModel> mList = map.get(stateModel.getStateId());
						mList.add(stateModel);
						map.put(stateModel.getStateId(), mList);
					}else{
						List<StateModel> mList = new ArrayList<StateModel>();
						mList.add(stateModel);
						map.put(stateModel.getStateId(), mList);
					}
				}
				StateDao.map = map;
			} catch (SQLException e) {
				throw new RuntimeException(e);
			}
		}
		return map;
	}
	
	/**
	 * 根据当前状态获取StateModel对象
	 * 
	 * @param StateId 状态Id
	 * @return
	 */
	public List<StateModel> getStateModelByState(String StateId){
		// This local map hides the static cache field of the same name.
		Map<String,List<StateModel>> map = getStateModel();
		return map.get(StateId);
	}
	
	/**
	 * 根据当前状态StateId + 选择条件获取StateModel对象
	 * 
	 * @param StateId
	 * @param condition
	 * @return
	 */
	public StateModel getStateModelByStateAndCondition(String StateId,String condition){
		List<StateModel> list = getStateModelByState(StateId);
		if(list!=null){
			for(StateModel stateModel:list){
				// The first row whose conditionId matches wins. A later row with the same state
				// and condition is never returned.
				if(stateModel.getStateId().equals(StateId) && stateModel.getConditionId().equals(condition)){
					return stateModel;
				}
			}
		}
		
		return null;
	}
	
}
