/*
 * Adds the code values for the status and notifyStatus fields of BaseTaskBill: status runs from 1
 * to 3 for no operation, success and failure, and notifyStatus is 0 before the callback notice and
 * 1 after.
 */
package com.elnolin.eatery.pay.bo;

import com.elnolin.eatery.pay.bo.base.BaseTaskBill;

public class TaskBill extends BaseTaskBill {
    private static final long serialVersionUID = -97256530848810934L;

    /*
     * 无执行操作
     */
    public static Short STATUS_NO_OPERATION = 1;

    /*
     * 执行操作成功
     */
    public static Short STATUS_SUCCESS = 2;

    /*
     * 执行操作失败
     */
    public static Short STATUS_FAILURE = 3;

    /*
     * 没有执行通进回调通知
     */
    public static Short NOTIFY_STATUS_NO_OPERATION = 0;

    /*
     * 已经执行通进回调通知
     */
    public static Short NOTIFY_STATUS_SUCCESS = 1;

}
