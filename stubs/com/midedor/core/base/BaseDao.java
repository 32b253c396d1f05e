package com.midedor.core.base;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Replaces the base DAO of the missing com.midedor.core library here: an iBATIS DAO over
 * Spring's SqlMapClientDaoSupport.
 */
public class BaseDao extends SqlMapClientDaoSupport {
}
