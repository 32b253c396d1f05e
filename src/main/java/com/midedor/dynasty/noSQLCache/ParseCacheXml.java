/*
 * Turns a CahceObject descriptor into cache configuration. getCacheDal copies its keys and flags
 * into a Conditions entry stored in conMap under the descriptor's class name, and parses each
 * numbered condition string into Condition clauses. It then caches a getter per clause property in
 * ConditionParser.getMethodMap and finally registers a CacheDAL through CacheObjectAssembl.
 */
package com.midedor.dynasty.noSQLCache;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**解析cache.xml
 */
public class ParseCacheXml {
	
	public static Map<String,Conditions> conMap=new HashMap<String,Conditions>();
	
	/**
	 * Builds "get" plus the name with its first letter upper-cased, so level gives getLevel, then
	 * looks it up as a public no-argument method. A missing method is printed and null is
	 * returned.
	 */
	public static Method getMethod(String name,Class clazz){
		char [] c=name.toCharArray();
		Character cr=Character.toUpperCase(c[0]);
		String methodName=String.valueOf(cr);
	   for(int i=1;i<c.length;i++){
		   methodName+=(c[i]);
	   }
	   methodName="get"+methodName;
	   Method method=null;
	   try {
		   method=clazz.getMethod(methodName);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	   return method;
	}
	
	public static CacheDAL getCacheDal(CahceObject cahceObject,CacheDAL cache){
		Conditions cons=new Conditions();
		cons.setForeignKey(cahceObject.getForeignKey());
		cons.setInternalKey(cahceObject.getInternalKey());
		cons.setHasIntersection(cahceObject.isIntersection());
		cons.setForeignKeyName(cahceObject.getForeignKeyName());
		cons.setList(new ArrayList<Condition>());
		Map<Integer,String> condtionsMap=cahceObject.getConditions();
		 if(condtionsMap!=null){
			 for(Map.Entry<Integer,String> entry:condtionsMap.entrySet()){
				 // Each clause takes the descriptor's runtime class, so its getter is later
				 // invoked on objects of that class.
				 List<Condition> conList=getCondition(entry.getKey(),entry.getValue(),cahceObject.getClass());
				 cons.getList().addAll(conList);
			 }
		 }
		conMap.put(cahceObject.getClass().getName(), cons);
		List<Condition> list=cons.getList();
		Map<String,Map<String,Method>> getMethodMap=ConditionParser.getMethodMap;
		// Clauses naming the same property on one class share one map slot, so a later put stores
		// the same getter again.
		for(Condition con :list){
			Method method=getMethod(con.getParameterName(),con.getClazz());
			if(getMethodMap.get(con.getClazz().getName())!=null){
				getMethodMap.get(con.getClazz().getName()).put(con.getParameterName(), method);
			}else{
				Map<String,Method> methodMap=new HashMap<String,Method>();
				methodMap.put(con.getParameterName(), method);
				getMethodMap.put(con.getClazz().getName(), methodMap);
			}
		}
		// Passing null for cache makes assemblObj create a new CacheDAL; otherwise the given one
		// is configured and registered.
		CacheDAL cacheDAL=CacheObjectAssembl.assemblObj(cahceObject.getClass(), cahceObject.getForeignKeyName(),cache);
		cacheDAL.setHasIntersection(cahceObject.isIntersection());
		return cacheDAL;
	}
	
	private  static List<Condition> getCondition(int id,String	conditionStr,Class clazz){
		List<Condition> list=new ArrayList<Condition>();
		conditionStr=conditionStr.trim();
		// Splits on the word "and" between spaces, so a name such as "brand" stays whole. Parts
		// are "name op value" with single spaces: "level > 5 and vip = 1" gives [level, >] and
		// [vip, =]. The value token is ignored, and the compared value comes from call params.
		String [] str=conditionStr.split("\\s+and\\s+");
		for(String s:str){
			String[] con=s.trim().split(" ");
			Condition condition=new Condition();
			condition.setConditionId(id);
			condition.setClazz(clazz);
			// The operator is read from the second token, so each part needs at least a name and
			// an operator separated by single spaces.
			condition.setOperator(whichOperator(con[1]));
			condition.setParameterName(con[0]);
			list.add(condition);
		}
		return list;
	}
	
	/**
	 * Maps a symbol to its operator pair by exact string match, so ">=" never takes the ">"
	 * branch, and any other symbol gives null.
	 */
	private static int []  whichOperator(String operator){
		if(operator.equals("=")){
			int [] op={Condition.EQUAL,0};
			return op;
		}
		if(operator.equals(">")){
			int [] op={Condition.GREAT_THEN,0};
			return op;
		}
		if(operator.equals("<")){
			int [] op={Condition.LESS_THEN,0};
			return op;
		}
		if(operator.equals(">=")){
			int [] op={Condition.GREAT_THEN,Condition.EQUAL};
			return op;
		}
		if(operator.equals("<=")){
			int [] op={Condition.LESS_THEN,Condition.EQUAL};
			return op;
		}
		return null;
	}

}
