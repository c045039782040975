package com.elnolin.eatery.server.dao;

/**
 * Returns a boxed Boolean, so implementations may also return null.
 */
public interface IBeforeSaveTrigger {

    /**
     * 保存前触发
     *
     * @param obj
     * @return
     */
    Boolean shouldSave(Object obj);
}
