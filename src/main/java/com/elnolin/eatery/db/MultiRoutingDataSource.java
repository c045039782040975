/*
 * Routes each JDBC connection to a target data source chosen by a per-thread key. Callers set the
 * key through setDetermineCurrentLookupKey, and Spring's AbstractRoutingDataSource calls
 * determineCurrentLookupKey when a connection is requested. When Spring injects the BeanFactory,
 * it is passed on to BeanFactorySupport.
 */
package com.elnolin.eatery.db;

import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

public class MultiRoutingDataSource extends AbstractRoutingDataSource implements DatasourceDetermineService, BeanFactoryAware {
 
    /**
     * The field is static, so all instances share it, but each thread keeps its own value. A key
     * stays set on a thread until it is overwritten.
     */
    private static final ThreadLocal<Object> datasourceThreadLocal = new ThreadLocal<Object>();
 
    @Override
    protected Object determineCurrentLookupKey() {
        return getDetermineCurrentLookupKey();
    }
 
    @Override
    public Object getDetermineCurrentLookupKey() {
        return datasourceThreadLocal.get();
    }
 
    @Override
    public void setDetermineCurrentLookupKey(Object key) {
    	datasourceThreadLocal.set(key);
    }

    @Override
    public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
        BeanFactorySupport.setBeanFactory(beanFactory);
    }

	@Override
	public Logger getParentLogger() {
		return null;
	}
}
