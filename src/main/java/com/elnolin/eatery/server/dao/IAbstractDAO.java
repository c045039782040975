/*
 * Generic data-access contract keyed by entity class. It offers lookup by id, several save and
 * update variants, and delete by id with a lastVer value. It also offers find with a parameter
 * object and QueryBuilder-based query and count. The paged query returns a Page, while
 * queryForList returns only the rows for the given page and limit.
 */
package com.elnolin.eatery.server.dao;

import com.elnolin.eatery.bo.Page;
import com.elnolin.query.QueryBuilder;

import java.io.Serializable;
import java.util.List;

/**
 * 基础数据层接口
 *
 *
 */
public interface IAbstractDAO{
    <T> T get(Class<T> clazz, Serializable id);
    
    <T> T save(T obj);

    <T> T saveWithoutModify(T obj);

    <T> T saveWithId(T obj);

    <T> T saveExist(T obj);

    <T> int update(T obj);

    /**
     * This is the one method here that takes a plain Object instead of a generic T.
     */
    int updateNoLimit(Object obj);

    <T> int updateWithoutModify(T obj);

    <T> int updateSimple(T obj);

    <T> List<T> find(Class<T> clazz, Object params);

    <T> List<T> find(String id, Object params);

    <T> void delete(Class<T> clazz, String id, Integer lastVer);

    <T> List<T> query(Class<T> clazz, QueryBuilder builder);

    <T> Page<T> query(Class<T> clazz, QueryBuilder builder, int page, int limit);

    <T> int count(Class<T> clazz, QueryBuilder builder);

    <T> List<T> queryForList(Class<T> clazz, QueryBuilder builder, int page, int limit);
}
