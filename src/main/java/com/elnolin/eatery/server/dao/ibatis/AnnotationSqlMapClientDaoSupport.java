/*
 * Passes the autowired DataSource and SqlMapClient into the inherited Spring DAO-support setters.
 * Both are required, so startup fails if either bean is missing.
 */
package com.elnolin.eatery.server.dao.ibatis;

import com.ibatis.sqlmap.client.SqlMapClient;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

@SuppressWarnings("deprecation")
public class AnnotationSqlMapClientDaoSupport extends SqlMapClientDaoSupport {

	@Autowired(required = true)
	public void setDataSource0(final DataSource dataSource) {
		super.setDataSource(dataSource);
	}

	@Autowired(required = true)
	public void setSqlMapClient0(final SqlMapClient sqlMapClient) {
		super.setSqlMapClient(sqlMapClient);
	}
}
