/*
 * Call-queue table record with a send status of 0 for waiting or 1 for sent.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.eatery.system.bo.base.BaseWaitSendTable;

/**
 * [供叫号使用,存圈消息缺失的卡台子](WaitSendTable)
 *
 */
public class WaitSendTable extends BaseWaitSendTable {

    private static final long serialVersionUID = 1L;
    
    /**
     * The status codes are boxed Short; compare them with equals.
     */
    public static final Short STATUS_WAITSEND = (short)0;
    
    public static final Short STATUS_SENDED = (short)1;

}
