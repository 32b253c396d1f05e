package com.youxigu.cache;

/**
 * Replaces the statement names of the missing com.youxigu.cache library here: the statements of
 * one cached class.
 */
public class SqlInfo {
	public String insertSql;
	public String updateSql;
	public String deleteSql;
}
