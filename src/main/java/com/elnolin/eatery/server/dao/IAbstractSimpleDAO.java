/*
 * Reduced variant of IAbstractDAO with the same get, find, query, count and delete methods. It
 * keeps only save, saveWithId and update among the writes, with no saveWithoutModify, saveExist,
 * updateNoLimit, updateWithoutModify or updateSimple.
 */
package com.elnolin.eatery.server.dao;

import com.elnolin.eatery.bo.Page;
import com.elnolin.query.QueryBuilder;

import java.io.Serializable;
import java.util.List;

public interface IAbstractSimpleDAO{
    <T> T get(Class<T> clazz, Serializable id);
    
    <T> T save(T obj);
    
    <T> T saveWithId(T obj);
    
    <T> int update(T obj);

    <T> List<T> find(Class<T> clazz, Object params);

    <T> List<T> find(String id, Object params);

    <T> void delete(Class<T> clazz, String id, Integer lastVer);

    <T> List<T> query(Class<T> clazz, QueryBuilder builder);

    <T> Page<T> query(Class<T> clazz, QueryBuilder builder, int page, int limit);

    <T> int count(Class<T> clazz, QueryBuilder builder);

    <T> List<T> queryForList(Class<T> clazz, QueryBuilder builder, int page, int limit);
}
