/*
 * Data access base that forwards named iBATIS statements to the Spring SqlMapClientTemplate
 * provided by BaseDao. The parameterised list query, update and insert wrap the call with
 * wall-clock timing and report any statement taking over 1000 ms through Debug.perfDebug, tagged
 * with the statement name. The other methods delegate without timing. A statement that throws
 * skips the timing report, because the exception leaves before the elapsed time is checked.
 */
package com.midedor.dynasty.core.dao;

import com.midedor.core.Debug;
import com.midedor.core.base.BaseDao;

import java.util.List;

import org.springframework.dao.DataAccessException;

public class CoreDao extends BaseDao {
	public Object queryForObject(String statementName, java.lang.Object id) throws org.springframework.dao.DataAccessException {
		return super.getSqlMapClientTemplate() .queryForObject(statementName, id);
	}

	public List queryForList(String statementName) throws org.springframework.dao.DataAccessException {
		return super.getSqlMapClientTemplate().queryForList(statementName);
	}
	
	public List queryForList(String statementName, Object parameterObject) throws DataAccessException {

		long t1 = System.currentTimeMillis(); // 记录某一交易开始执行时间。
		List list = super.getSqlMapClientTemplate().queryForList(statementName, parameterObject);
		long t2 = System.currentTimeMillis();       // 记录某一交易执行完毕时间。
		long diff = t2 - t1;            // 执行时间
		// Example: a query taking 1,350 ms is logged with its statement name, while one taking
		// 1,000 ms is not, since the test is strictly greater.
		if(diff > 1000L)
			Debug.perfDebug( "CoreDao 超时sql ："
		 		  + statementName
				  + " ; millseconds = " + diff
			);
		return list;
	}

	public int updateObject( String statementName, Object parameterObject) throws DataAccessException{

		long t1 = System.currentTimeMillis(); // 记录某一交易开始执行时间。

		int cnt = super.getSqlMapClientTemplate().update(statementName, parameterObject);

		long t2 = System.currentTimeMillis();       // 记录某一交易执行完毕时间。
		long diff = t2 - t1;  						// 执行时间
		if(diff > 1000)
			Debug.perfDebug( "CoreDao 超时sql ："
		 		  + statementName
				  + " ; millseconds = " + diff
			);
		return cnt;
	}

	public Object insertObject( String statementName, Object parameterObject) throws org.springframework.dao.DataAccessException{

		long t1 = System.currentTimeMillis(); // 记录某一交易开始执行时间。

		Object obj = super.getSqlMapClientTemplate().insert(statementName, parameterObject);

		long t2 = System.currentTimeMillis();       // 记录某一交易执行完毕时间。
		long diff = t2 - t1;            // 执行时间
		if(diff > 1000)
			Debug.perfDebug( "CoreDao 超时sql ："
		 		  + statementName
				  + " ; millseconds = " + diff
			);

		return obj;
	}

  public int deleteObject(String statementName, Object parameterObject) throws org.springframework.dao.DataAccessException{
	  // Deletes are not timed, so slow deletes never appear in the perfDebug log.
	  return super.getSqlMapClientTemplate().delete(statementName, parameterObject);
  }

  public int deleteObject(String statementName) throws org.springframework.dao.DataAccessException{
	  return super.getSqlMapClientTemplate().delete(statementName);
  }

}
