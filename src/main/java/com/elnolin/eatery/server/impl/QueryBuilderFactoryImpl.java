/*
 * Builds queries that filter only on ISVALID equal to Base.TRUE, with no entity restriction, so
 * rows soft-deleted with FALSE are excluded.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.bo.Base;
import com.elnolin.eatery.server.IQueryBuilderFactory;
import com.elnolin.query.QueryBuilder;

public class QueryBuilderFactoryImpl implements IQueryBuilderFactory {

	@Override
	@SuppressWarnings("rawtypes")
	public QueryBuilder createQueryBuilder(final Class clazz) {
		final QueryBuilder qb = new QueryBuilder();
		qb.eq("ISVALID", Base.TRUE);
		return qb;
	}

}
