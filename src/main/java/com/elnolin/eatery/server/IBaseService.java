package com.elnolin.eatery.server;

import com.elnolin.eatery.bo.Page;
import com.elnolin.query.QueryBuilder;

import java.io.Serializable;
import java.util.List;

/**
 * 基础Service接口
 *
 */
public interface IBaseService {

    /**
     * 根据Id 获取实体
     *
     * @param clazz 类型
     * @param id id
     * @param <T> 类型声明
     * @return 实体
     */
    <T> T get(Class<T> clazz, Serializable id);

    /**
     * 保存实体
     *
     * @param obj 实体
     * @param <T> 类型声明
     * @return 保存以后的实体
     */
    <T> T save(T obj);

    /**
     * 更新实体
     *
     * @param obj 实体
     * @param <T> 类型声明
     * @return 更新成功的数据行
     */
    <T> int update(T obj);

    /**
     * 删除实体
     *
     * @param clazz 实体类型
     * @param id id
     * @param <T> 类型声明
     */
    <T> void delete(Class<T> clazz, String id, Integer lastVer);

    /**
     * 简单查询
     *
     * @param clazz 类型
     * @param condition 查询条件
     * @param <T> 类型声明
     * @return 集合
     */
    <T> List<T> find(Class<T> clazz, Object condition);

    /**
     * 查询
     *
     * @param clazz
     * @param builder
     * @param <T> 类型声明
     * @return 集合
     */
    <T> List<T> query(Class<T> clazz, QueryBuilder builder);

    /**
     * 查询数量
     *
     * @param clazz
     * @param builder
     * @param <T> 类型声明
     * @return 数量
     */
    <T> int count(Class<T> clazz, QueryBuilder builder);

    /**
     * 分页查询
     *
     * @param clazz
     * @param builder
     * @param page
     * @param limit
     * @param <T> 类型声明
     * @return 分页数据
     */
    <T> Page<T> query(Class<T> clazz, QueryBuilder builder, int page, int limit);
}
