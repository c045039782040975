/*
 * Abstract iBATIS-backed base for IAbstractDAO implementations; it accepts a table-class registry
 * without storing it and holds one UUID generator for producing new IDs.
 */
package com.elnolin.eatery.server.dao.ibatis;

import com.elnolin.eatery.id.UUIDGenerator;
import com.elnolin.eatery.server.dao.IAbstractDAO;
import com.elnolin.protocol.ITableClassRegist;

import java.io.Serializable;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * {@link IAbstractDAO}接口的简单实现，数据库操作使用iBATIS。
 */
@Deprecated
public abstract class FrontAbstractDAOImpl extends AnnotationSqlMapClientDaoSupport implements
		IAbstractDAO {

	/**
	 * Static, so every subclass instance draws IDs from this single generator.
	 */
	private static final UUIDGenerator uuidGenerator = new UUIDGenerator();

	/**
	 * 空实现，不使用表类注册。
	 * 
	 * @param tableClassRegist
	 */
	@Autowired(required = true)
	public void setTableClassRegist(ITableClassRegist tableClassRegist) {

	}

	/**
	 * 生成UUID作为ID。
	 * 
	 * @return 新的ID
	 */
	private Serializable getId() {
		return uuidGenerator.generate();
	}

	
}
