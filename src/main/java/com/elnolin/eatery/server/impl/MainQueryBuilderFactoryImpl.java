/*
 * Starts each query with ISVALID equal to Base.TRUE, and for BaseDiff or BaseEntity types also
 * restricts ENTITYID to Platform.getEntityId(). Other types get only the validity filter.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.bo.Base;
import com.elnolin.bo.BaseDiff;
import com.elnolin.bo.BaseEntity;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.server.IQueryBuilderFactory;
import com.elnolin.query.QueryBuilder;

public class MainQueryBuilderFactoryImpl implements IQueryBuilderFactory {

	@Override
	@SuppressWarnings("rawtypes")
	public QueryBuilder createQueryBuilder(final Class clazz) {
		final QueryBuilder qb = new QueryBuilder();
		if (BaseDiff.class.isAssignableFrom(clazz)) {
			qb.eq("ENTITYID", Platform.getEntityId());
		} else if (BaseEntity.class.isAssignableFrom(clazz)) {
			qb.eq("ENTITYID", Platform.getEntityId());
		}
		qb.eq("ISVALID", Base.TRUE);
		return qb;
	}

}
