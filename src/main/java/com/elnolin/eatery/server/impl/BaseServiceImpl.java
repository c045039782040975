/*
 * Spring service that forwards each call unchanged to the injected IBaseDAO and wraps it in a
 * transaction. The class-level setting makes reads run read-only. save, update and delete override
 * this with writable REQUIRED transactions, which join a caller's transaction when one exists.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.eatery.bo.Page;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.query.QueryBuilder;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class BaseServiceImpl implements IBaseService {
	private IBaseDAO baseDAO;

	/**
	 * The injection is required, so the context fails to start without an IBaseDAO bean.
	 */
	@Autowired(required = true)
	public void setBaseDAO(IBaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	@Override
	public <T> List<T> find(Class<T> clazz, Object param) {
		return baseDAO.find(clazz, param);
	}

	@Override
	public <T> T get(Class<T> clazz, Serializable id) {
		return baseDAO.get(clazz, id);
	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public <T> T save(T object) {
		return baseDAO.save(object);
	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public <T> int update(T object) {
		return baseDAO.update(object);
	}

	@Override
	public <T> List<T> query(Class<T> clazz, QueryBuilder queryBuilder) {
		return baseDAO.query(clazz, queryBuilder);
	}

	@Override
	public <T> Page<T> query(Class<T> clazz, QueryBuilder queryBuilder, int pageNum, int pageSize) {
		return baseDAO.query(clazz, queryBuilder, pageNum, pageSize);
	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public <T> void delete(Class<T> clazz, String id, Integer lastVer) {
		baseDAO.delete(clazz, id, lastVer);
	}

	@Override
	public <T> int count(Class<T> clazz, QueryBuilder queryBuilder) {
		return baseDAO.count(clazz, queryBuilder);
	}
}
