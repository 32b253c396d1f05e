/*
 * Decides whether a cached object fails a numbered condition registered for its class.
 * assembleParams picks the clauses with that id from ParseCacheXml.conMap, and parserCondition
 * pairs clause i with argument i. unitCondition reads the object's property through the getter
 * cached in getMethodMap and reports true when the clause fails, and isRemove is true if any
 * clause fails. ParseCacheXml.getCacheDal must run for the class first, because it fills both
 * maps.
 */
package com.midedor.dynasty.noSQLCache;

import com.midedor.core.ManuAppException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**条件解析器
 */
public class ConditionParser {
	/**
	 * Maps a class name, then a property name, to the getter to call.
	 */
	public static Map<String,Map<String,Method>> getMethodMap=new HashMap<String,Map<String,Method>>();
	
	/**是否满足修改这个改变缓存对象的条件
	 */
	public static boolean isRemove(List<Condition> conditionList,Object[] params,Class[] clazzes,Object filterObj){
		boolean isRemove=false;
		List<Boolean> list=parserCondition(conditionList,params,clazzes,filterObj);
		int i=0;
		// Stops at the first failing clause, so the clauses act as an AND: the result is false
		// only when every clause holds, and an empty list also gives false.
		for (Boolean bool : list) {
			i++;
			if(bool){
				isRemove=true;
				break;
			}else{
				if(i==list.size()-1){
					isRemove=false;
				}
			}
		}
		return isRemove;
	}
	
	/**
	 * 组装参数，配置条件
	 */
	public static boolean assembleParams(int conditionId,String className,Object []params,Object filterObj){
		 // The runtime class of each argument chooses the comparison branch, so an Integer
		 // argument compares as int and a Long as long. getClass needs every argument to be
		 // non-null.
		 Class []clazzes=new Class[params.length];
		 for(int i=0;i<params.length;i++){
			 clazzes[i]=params[i].getClass();
		 }
		 List<Condition> list=new ArrayList<Condition>();
		 List<Condition> conditionList=ParseCacheXml.conMap.get(className).getList();
		 if(conditionList!=null&&(conditionList==null||conditionList.size()!=0)){
			 for(Condition condition:conditionList){
				 if(condition.getConditionId()==conditionId){
					 list.add(condition);
				 }
			 }
			 return isRemove(list,params,clazzes,filterObj);
		 }
		return false;
	}
	
	/**条件解析 List<Boolean>利用或
	 */
	public static List<Boolean> parserCondition(List<Condition> conditionList,Object[] params,Class[] clazzes,Object filterObj){
		List<Boolean> list=new ArrayList<Boolean>();
		try{
			// Clause i is compared with params[i]. If there are fewer arguments than clauses, the
			// array index fails, and that failure is rethrown as ManuAppException.
			for(int i=0;i<conditionList.size();i++){
				Boolean unitCondition=unitCondition(conditionList.get(i),params[i],clazzes[i],filterObj);
				list.add(unitCondition);
			}
		return list;
		}
		catch(ArrayIndexOutOfBoundsException e){
			throw new ManuAppException("1、请检查条件id是否填写正确;2、条件配置参数与调用接口参数数量是否一致");
		}
		
	}
	
	/**条件运算
	 */
	public static boolean unitCondition(Condition condition,Object param,Class clazz,Object filterObj){
		boolean unitCondition=false;
		// A null argument counts as a passing clause, so it never causes removal.
		if(param==null) return unitCondition;
		// EQUAL is true when the property differs from the argument, compared with equals after
		// casting both values to the argument's class.
		if(condition.getOperator()[0]==Condition.EQUAL&&condition.getOperator()[1]==0){
			unitCondition=!clazz.cast(excuGetMethod(condition,filterObj)).equals(clazz.cast(param));
		}
		// Results are inverted. For "level > 5" with argument 5, an object level of 3 gives 3 <=
		// 5, which is true and means a failing clause, while level 7 gives false.
		if(condition.getOperator()[0]==Condition.GREAT_THEN&&condition.getOperator()[1]==0){
			if(clazz==Timestamp.class){
				unitCondition=!Timestamp.class.cast(excuGetMethod(condition,filterObj)).after(Timestamp.class.cast(param));
			}else if(clazz==Integer.class){
				unitCondition=Integer.class.cast(excuGetMethod(condition,filterObj))<=Integer.class.cast(param);
			}else if(clazz==Long.class){
				unitCondition=Long.class.cast(excuGetMethod(condition,filterObj))<=Long.class.cast(param);
			}else if(clazz==Float.class){
				unitCondition=!(Float.class.cast(excuGetMethod(condition,filterObj))>Float.class.cast(param));
			}
		}if(condition.getOperator()[0]==Condition.LESS_THEN&&condition.getOperator()[1]==0){
			if(clazz==Timestamp.class){
				unitCondition=!Timestamp.class.cast(excuGetMethod(condition,filterObj)).before(Timestamp.class.cast(param));
			}else if(clazz==Integer.class){
				unitCondition=Integer.class.cast(excuGetMethod(condition,filterObj))>=Integer.class.cast(param);
			}else if(clazz==Long.class){
				unitCondition=Long.class.cast(excuGetMethod(condition,filterObj))>=Long.class.cast(param);
			}else if(clazz==Float.class){
				unitCondition=!(Float.class.cast(excuGetMethod(condition,filterObj))<Float.class.cast(param));
			}
		}
		// A second element of EQUAL makes the clause inclusive, so >= fails only when the property
		// is below the argument, for example 4 against 5.
		if(condition.getOperator()[0]==Condition.GREAT_THEN&&condition.getOperator()[1]==Condition.EQUAL	){
			if(clazz==Timestamp.class){
				unitCondition=Timestamp.class.cast(excuGetMethod(condition,filterObj)).before(Timestamp.class.cast(param));
			}else if(clazz==Integer.class){
				unitCondition=Integer.class.cast(excuGetMethod(condition,filterObj))<Integer.class.cast(param);
			}else if(clazz==Long.class){
				unitCondition=Long.class.cast(excuGetMethod(condition,filterObj))<Long.class.cast(param);
			}else if(clazz==Float.class){
				unitCondition=!(Float.class.cast(excuGetMethod(condition,filterObj))>=Float.class.cast(param));
			}
		}
		if(condition.getOperator()[0]==Condition.LESS_THEN&&condition.getOperator()[1]==Condition.EQUAL){
			if(clazz==Timestamp.class){
				unitCondition=Timestamp.class.cast(excuGetMethod(condition,filterObj)).after(Timestamp.class.cast(param));
			}else if(clazz==Integer.class){
				unitCondition=Integer.class.cast(excuGetMethod(condition,filterObj))>Integer.class.cast(param);
			}else if(clazz==Long.class){
				unitCondition=Long.class.cast(excuGetMethod(condition,filterObj))>Long.class.cast(param);
			}else if(clazz==Float.class){
				unitCondition=!(Float.class.cast(excuGetMethod(condition,filterObj))<=Float.class.cast(param));
			}
		}
		return unitCondition;
	}
	
	/**
	 * Invokes the getter cached for the clause's class and property on filterObj, cast to that
	 * class. Reflection failures are printed and give null.
	 */
	private static Object excuGetMethod(Condition condition,Object filterObj){
    	Object obj=null;
    	try {
    		obj=getMethodMap.get(condition.getClazz().getName()).get(condition.getParameterName()).invoke(condition.getClazz().cast(filterObj));
    	
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return obj;
    }
}
