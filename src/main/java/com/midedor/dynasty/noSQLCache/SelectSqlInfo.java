/*
 * Extends SqlInfo with three more statement strings, a select by internal key, a select by foreign
 * key and a batch delete, each a plain property with a getter and setter.
 */
package com.midedor.dynasty.noSQLCache;

import com.youxigu.cache.SqlInfo;

/**继承SQL
 */
public class SelectSqlInfo extends SqlInfo {
	
	private String selectByInternalKey;
	
	private String selectByForeignKey;
	
	private String deleteBatch;

	public String getSelectByInternalKey() {
		return selectByInternalKey;
	}

	public void setSelectByInternalKey(String selectByInternalKey) {
		this.selectByInternalKey = selectByInternalKey;
	}

	public String getSelectByForeignKey() {
		return selectByForeignKey;
	}

	public void setSelectByForeignKey(String selectByForeignKey) {
		this.selectByForeignKey = selectByForeignKey;
	}

	public String getDeleteBatch() {
		return deleteBatch;
	}

	public void setDeleteBatch(String deleteBatch) {
		this.deleteBatch = deleteBatch;
	}

	
}
