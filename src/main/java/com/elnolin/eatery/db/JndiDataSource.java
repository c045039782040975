/*
 * Spring factory bean that looks up a DataSource in JNDI when its jndiName property is set, and
 * gives that same instance to the container.
 */
package com.elnolin.eatery.db;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.FactoryBean;

/**
 * 类说明：通过JNDI查询DataSource
 * 
 */
public class JndiDataSource implements FactoryBean<Object> {
	private DataSource dataSource;

	private static final Logger    logger              = LoggerFactory.getLogger(JndiDataSource.class);
	/**
	 * The lookup runs inside the setter, so the DataSource exists as soon as Spring injects the
	 * property. A failed lookup is logged and rethrown as IllegalStateException, which stops bean
	 * creation.
	 */
	public void setJndiName(String jndiName) {
		InitialContext ctx;
		try {
			// This sets the initial-context factory for the whole JVM before the context is built,
			// so later InitialContext instances in the process use it too.
			System.setProperty("java.naming.factory.initial", "org.mortbay.naming.InitialContextFactory");
			ctx = new InitialContext();
			dataSource = (DataSource) ctx.lookup(jndiName);
		} catch (NamingException e) {
			logger.error(e.getMessage(), e);
			throw new IllegalStateException("JNDI lookup failed: " + jndiName, e);
		}
	}

	@Override
	public Object getObject() throws Exception {
		// Returns null if setJndiName was never called.
		return this.dataSource;
	}

	@Override
	public Class getObjectType() {
		return DataSource.class;
	}

	@Override
	public boolean isSingleton() {
		return true;
	}
}
