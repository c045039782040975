/*
 * Holds a print bill with Short codes for print operation types: order-level codes 1, 2 and 4, and
 * dish-level codes 21 to 24.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.eatery.work.bo.base.BasePrintBill;

/**
 * 功能描述: 打印单.<br>
 */
public  class PrintBill extends BasePrintBill {

    private static final long serialVersionUID = 1L;


    /**
     * Does nothing; no defaults are set here.
     */
    public void initDefault(){

    }

    public static final Short ORDER_CHANGE_SEAT = 1;//换台 后端订单转台
    public static final Short ORDER_COMBINE = 2;//并台 后端订单并台
    public static final Short ORDER_URGENCY = 4;//客位加急 后台客位加急
    public static final Short INSTANCE_ADD = 21;//点菜
    public static final Short INSTANCE_MINUS = 22;//退菜
    public static final Short INSTANCE_URGENCY = 23;//加急
    public static final Short INSTANCE_TRANS = 24;//转菜
}
