/*
 * Holds the internal key, the foreign keys and their names, an intersection flag and the parsed
 * condition list of one cached class. Only the list can be read back through this class; the other
 * fields have setters only.
 */
package com.midedor.dynasty.noSQLCache;

import java.util.List;

/**
 * The keys and parsed conditions of one cached class, as ParseCacheXml registers them.
 */
public class Conditions {
	private String[] foreignKey;

	private String internalKey;

	private boolean hasIntersection;

	private String[] foreignKeyName;

	private List<Condition> list;

	public void setForeignKey(String[] foreignKey) {
		this.foreignKey = foreignKey;
	}

	public void setInternalKey(String internalKey) {
		this.internalKey = internalKey;
	}

	public void setHasIntersection(boolean hasIntersection) {
		this.hasIntersection = hasIntersection;
	}

	public void setForeignKeyName(String[] foreignKeyName) {
		this.foreignKeyName = foreignKeyName;
	}

	public List<Condition> getList() {
		return list;
	}

	public void setList(List<Condition> list) {
		this.list = list;
	}
}
