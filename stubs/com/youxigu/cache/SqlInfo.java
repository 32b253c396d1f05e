/*
 * Replaces the statement names of the missing com.youxigu.cache library here: the statements of
 * one cached class.
 */
package com.youxigu.cache;

public class SqlInfo {
	public String insertSql;
	public String updateSql;
	public String deleteSql;
}
