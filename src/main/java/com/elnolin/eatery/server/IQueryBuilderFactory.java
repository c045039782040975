package com.elnolin.eatery.server;

import com.elnolin.query.QueryBuilder;

/**
 * Desc: 查询构建器工厂
 */
public interface IQueryBuilderFactory {

    /**
     * 根据实体类生成一个查询构建器
     *
     * @param obj
     * @return
     */
    public QueryBuilder createQueryBuilder(Class obj);

}
