/*
 * Replaces the base DAO of the missing com.midedor.core library here: an iBATIS DAO over
 * Spring's SqlMapClientDaoSupport.
 */
package com.midedor.core.base;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class BaseDao extends SqlMapClientDaoSupport {
}
