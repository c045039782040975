/*
 * Callable that loads, through the injected IBaseService, every record of one entity type whose
 * ISVALID column equals Base.TRUE, and returns that list from call. The entity class is read once
 * in the constructor from the subclass's generic superclass, so a subclass must extend this class
 * directly with a concrete type argument. baseService must be injected before call runs.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.bo.Base;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.query.QueryBuilder;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 数据库查询
 * 
 * @param <T> 查询的实体类型
 */
public abstract class AbstractQueryCallable<T> implements Callable {

	private final Logger logger = LoggerFactory.getLogger(getClass());
	private IBaseService baseService;
	private final Class<T> entityClass;

	@SuppressWarnings({ "unchecked" })
	public AbstractQueryCallable() {
		this.entityClass = (Class<T>) getSuperClassGenricType(getClass());
	}

	@Autowired(required = true)
	public void setBaseService(IBaseService baseService) {
		this.baseService = baseService;
	}

	private Class<?> getSuperClassGenricType(
			Class<? extends AbstractQueryCallable> clazz) {
		logger.debug("getSuperClassGenricType(Class<? extends AbstractQueryCallable>) - start");

		// Throws ClassCastException when the direct superclass is not parameterized, for example a
		// raw subclass or a subclass of a concrete subclass.
		ParameterizedType pt = (ParameterizedType) clazz.getGenericSuperclass();
		int index = 0;
		Class<?> ret = (Class<?>) pt.getActualTypeArguments()[index];

		logger.debug("getSuperClassGenricType(Class<? extends AbstractQueryCallable>) - end");

		return ret;
	}

	private List<T> query() {
		logger.debug("call() - start {}", this.entityClass.getName());

		List<T> list = null;
		// 查询条件
		try {
			QueryBuilder builder = new QueryBuilder();
			builder.eq("ISVALID", Base.TRUE);

			list = this.baseService.query(this.entityClass, builder);
			if (list.size() > 0) {
				logger.debug("query end, {} records found", list == null ? 0
						: list.size());
			}

		} catch (Exception e) {
			logger.error("query excute error: {}", e.getMessage());
			// The error is logged and rethrown; a caller that submits this to an ExecutorService
			// receives it as the cause of an ExecutionException.
			throw e;
		}
		logger.debug("call() - end");
		return list;
	}

	@Override
	public Object call() {
		return this.query();

	}
}
