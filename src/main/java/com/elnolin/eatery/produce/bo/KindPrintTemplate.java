/*
 * Print template business object that holds shared codes for auto versus manual printing and for
 * PC versus PAD cash printers. It also holds the English names that identify each print template,
 * with a PAD set beside the PC set.
 */
package com.elnolin.eatery.produce.bo;

import com.elnolin.eatery.produce.bo.base.BaseKindPrintTemplate;

public class KindPrintTemplate extends BaseKindPrintTemplate {
    private static final long serialVersionUID = 1L;

    /**
     * Auto printing is 1 and manual printing is 2; a separate pair below uses the same 1 and 2 for
     * PC and PAD.
     */
    public final static Short TYPE_AUTO = 1;//自动打印

    public final static Short TYPE_HANDLE = 2;//手动打印

    public final static Short CASHTYPE_PC = 1; //PC打印机
    public final static Short CASHTYPE_PAD = 2; //PAD打印机

    //以下是打印模板英文名
    public final static String ORDER_DITAIL = "ORDER_DITAIL";//订单明细

    /**
     * Each value spells the constant's own name, so any comparison sees the string, not the Java
     * field name.
     */
    public final static String INSTANCE_URGENCY = "INSTANCE_URGENCY";//加快(菜品)

    public final static String SHIFT_BILL = "SHIFT_BILL";//换台

    public final static String ORDER_URGENCY = "ORDER_URGENCY";//加快(订单)

    public final static String ORDER_CHANGE_SEAT = "ORDER_CHANGE_SEAT";//换座位

    public final static String INSTANCE_ADD = "INSTANCE_ADD";//增菜

    public final static String BILL_DETAIL_LIST = "BILL_DETAIL_LIST";//账单明细

    public final static String ORDER_COMBINE = "ORDER_COMBINE";//合单

    public final static String INSTANCE_MINUS = "INSTANCE_MINUS";//退菜

    public final static String CUSTOMER_BILL = "CUSTOMER_BILL";//客单

    public final static String FINANCE_BILL = "FINANCE_BILL";//财务单

    public final static String CONSUME_BILL = "CONSUME_BILL";//消费清

    /**
     * Each PAD_ name repeats a PC name with a PAD_ prefix. The set is smaller: it has no urgency,
     * change-seat, combine or minus variants.
     */
    public final static String PAD_ORDER_DITAIL = "PAD_ORDER_DITAIL";//订单明细

    public final static String PAD_SHIFT_BILL = "PAD_SHIFT_BILL";//换台

    public final static String PAD_INSTANCE_ADD = "PAD_INSTANCE_ADD";//增菜

    public final static String PAD_BILL_DETAIL_LIST = "PAD_BILL_DETAIL_LIST";//账单明细

    public final static String PAD_CUSTOMER_BILL = "PAD_CUSTOMER_BILL";//客单

    public final static String PAD_FINANCE_BILL = "PAD_FINANCE_BILL";//财务单

    public final static String PAD_CONSUME_BILL = "PAD_CONSUME_BILL";//消费清


}
