/*
 * Builds, once in the constructor, a map from each of six domain classes to the names of its
 * insert, update, delete and two select statements, and answers lookups by class from that map.
 * Every name is made only from the class's simple name, so the statements themselves must exist
 * under exactly these names.
 */
package com.midedor.dynasty.base;

import com.midedor.dynasty.conduct.domain.UserConductRegister;
import com.midedor.dynasty.messageRelation.domain.MessageGroup;
import com.midedor.dynasty.messageRelation.domain.MessageHistory;
import com.midedor.dynasty.messageRelation.domain.MessageRelation;
import com.midedor.dynasty.noSQLCache.SelectSqlInfo;
import com.midedor.dynasty.noSQLCache.SelectSqlLookup;
import com.midedor.dynasty.noSQLCache.test.TestDomain;
import com.midedor.dynasty.relation.domain.Relation;
import com.youxigu.cache.ISqlLookup;
import com.youxigu.cache.SqlInfo;

/**
 * The statements of every cached class, named after its simple name: insertX, updateX, deleteX,
 * selectXByKey and selectXByForeignKey.
 */
public class DefaultSqlLookup extends SelectSqlLookup implements ISqlLookup {

	public DefaultSqlLookup() {
		add(UserConductRegister.class);
		add(Relation.class);
		add(MessageGroup.class);
		add(MessageHistory.class);
		add(MessageRelation.class);
		add(TestDomain.class);
	}

	private void add(Class clazz) {
		// For example, Relation gives insertRelation, updateRelation, deleteRelation,
		// selectRelationByKey and selectRelationByForeignKey.
		String name = clazz.getSimpleName();
		SelectSqlInfo info = new SelectSqlInfo();
		info.insertSql = "insert" + name;
		info.updateSql = "update" + name;
		info.deleteSql = "delete" + name;
		info.setSelectByInternalKey("select" + name + "ByKey");
		info.setSelectByForeignKey("select" + name + "ByForeignKey");
		selectSqlMap.put(clazz, info);
	}

	/**
	 * Only classes added in the constructor have an entry here.
	 */
	public SqlInfo getSqlInfo(Class clazz) {
		return selectSqlMap.get(clazz);
	}
}
