/*
 * Models an in-site notification row. It adds kind, operation-type and status codes to the
 * inherited fields, plus a change test against another instance. isChanged compares only id,
 * waiting-order id, order id, validity flag and status, so edits to any other field are not
 * reported as changes.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.bo.IChangeObject;
import com.elnolin.eatery.work.bo.base.BaseMsgNotify;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * 消息提醒表,其实是站内信
 * Object:MsgNotify 表MSGNOTIFY
 *
 */
public class MsgNotify extends BaseMsgNotify implements IChangeObject {

    private static final long serialVersionUID = 1L;

    public static final int KIND_RESERVE = 1; //预点订提醒
    public static final int KIND_TAKEOUT = 2; //点餐审核提醒

    public static final int OPTYPE_ORDER_AUDIT = 1;//新下订单审核提醒
    public static final int OPTYPE_CANCLE_AUDIT = 2;//取消订单审核提醒
    public static final Short OPTYPE_SERVER_RING = 3;//呼叫服务提醒
    public static final Short OPTYPE_URGE_INSTANCE_CHECK = 6;//催菜
    public static final Short OPTYPE_CANCEL_INSTANCE = 7;//退菜
    public static final Short OPTYPE_URGE_INSTANCE_INFO = 9;//前端通知厨房加急触发的消息

    public static final int STATUS_PENDDING = 1; //待处理
    public static final int STATUS_PROCESSED = 2; //处理完毕

    public static final Short STATUS_NOT_PROCESS = 1;	//未处理
    public static final Short ORDER_FROM_CARD = 2;  //0收银机,1淘点点,2刷卡器,3salepad
    public static final Short KIND_SERVICE_CALL = 3;    //呼叫服务提醒

    /**
     * Returns true for a null argument and false for an argument of another type; otherwise it
     * returns true when any compared field differs. EqualsBuilder counts two nulls as equal, so a
     * status that is null on both sides is no change, while null against 1 is a change.
     */
    public boolean isChanged(Object newObject) {
        if (newObject == null)
            return true;//新对象时候
        if (!(newObject instanceof MsgNotify))
            return false;
        MsgNotify dest = (MsgNotify) newObject;
        EqualsBuilder equalsBuilder = new EqualsBuilder();
        equalsBuilder.append(getId(), dest.getId());
        equalsBuilder.append(getWaitingOrderId(), dest.getWaitingOrderId());
        equalsBuilder.append(getOrderId(), dest.getOrderId());
        equalsBuilder.append(getIsValid(), dest.getIsValid());
        equalsBuilder.append(getStatus(), dest.getStatus());
        return !equalsBuilder.isEquals();
    }

}
