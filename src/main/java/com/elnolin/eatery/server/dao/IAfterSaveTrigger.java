package com.elnolin.eatery.server.dao;

import com.elnolin.bo.Base;

/**
 * Desc: 保存或更新触发器
 */
public interface IAfterSaveTrigger {

    /**
     * 更新前触发
     *
     * @param obj
     */
    void beforeUpdate(Base obj);

    /**
     * 更新前触发
     *
     * @param oldObj
     * @param newObj
     */
    void beforeUpdate(Base oldObj, Base newObj);

    /**
     * 保存或更新后触发
     *
     * @param obj
     */
    void afterSaveOrUpdate(Base obj);

    /**
     * 保存后触发
     *
     * @param obj
     */
    void afterSave(Base obj);

}
