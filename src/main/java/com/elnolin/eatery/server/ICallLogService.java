package com.elnolin.eatery.server;

/**
 * Desc: 录音
 */
public interface ICallLogService {

    /**
     * Two overloads: one keyed by order id, one by level and action.
     */
    void addLog(String phone, int orderId);

    void addLog(String phone, int level, int action);

    /**
     * 修复单据级别为0
     *
     * @param phone
     * @param orderId
     * @param roleId  岗位
     */
    void addSingleLog(String phone, int roleId, int orderId);

    /**
     * 修复单据级别为0
     *
     * @param phone
     * @param level
     * @param orderId
     * @param roleId  岗位
     */
    void addSingleLog(String phone, int level, int orderId, int roleId);

}
