/*
 * Defines Short codes for a waiting message: the direction it is sent, its operation status, and
 * its operation type, covering reservation, payment, scan and push steps plus a separate takeout
 * lifecycle.
 */
package com.elnolin.docking.bo;

import com.elnolin.bo.ISignKey;
import com.elnolin.docking.bo.base.BaseWaitingMessage;

public class WaitingMessage extends BaseWaitingMessage implements ISignKey {
    private static final long serialVersionUID = 7961672936643234461L;
    //消息方向
    public static final Short MSGDIRECTION_TO_SHOP = 1;//发给店
    public static final Short MSGDIRECTION_TO_CUSTOMER = 2;//发给顾客

    //状态
    public static final Short STATUS_NO_OPERATE = 1;//尚未操作
    public static final Short STATUS_SUCCESS = 2;//操作成功
    public static final Short STATUS_FAILURE = 3;//操作失败

    //操作类型
    public static final Short OPTYPE_RESERVE = 1;//预约
    public static final Short OPTYPE_CANCEL_RESERVE = 2;//取消预约
    public static final Short OPTYPE_CANCEL_CANCEL_RESERVE = 3;//取消取消预约
    public static final Short OPTYPE_PAY = 4;//支付
    public static final Short OPTYPE_SCAN_CODE = 5;//扫码
    public static final Short OPTYPE_PUSH_MESSAGE = 6;//推送消息

    //外卖状态
    public static final Short OPTYPE_AUDIT_SUCCESS = 10;//审核通过，类似于接单
    /**
     * Takeout codes start at 10, leaving a gap after the reservation codes 1 to 6, so the two
     * groups share no value.
     */
    public static final Short OPTYPE_OUT_ORDER = 11;//出单
    public static final Short OPTYPE_DELIEVE = 12;//送达
    public static final Short OPTYPE_CANCEL = 13;//用户取消
    public static final Short OPTYPE_END = 14;//结束
    public static final Short OPTYPE_PERSON_CANCEL = 15;//个人取消
}
