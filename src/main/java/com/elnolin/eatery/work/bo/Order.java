/*
 * Models an order row with status, send, audit, source and kind code constants. It also has three
 * extra fields held only on this subclass (instances, isPrinted, orderFromStr) and a change test.
 * isChanged looks at id, validity flag, people count, status and seat id; the three extra fields
 * and every other inherited field are ignored by it.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.bo.IChangeObject;
import com.elnolin.eatery.work.bo.base.BaseOrder;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * 点单
 */
public class Order extends BaseOrder implements IChangeObject {

    private static final long serialVersionUID = 1L;

    //启用
    public static final Short STATUS_COMMON = 1;
    //合并
    public static final Short STATUS_MERGE = 2;
    //作废
    public static final Short STATUS_CANCEL = 3;
    //结束
    public static final Short STATUS_END = 4;

    public static final Short STATUS_QUEUE = 9;			//正在排队

    //--发送状态
    //未发送
    public static final Short SENDSTATUS_NO = 0;
    //已发送
    public static final Short SENDSTATUS_DELIEVE = 1;

    //--审核状态
    public static final Short AUDITTATUS_COMMON = 0;
    public static final Short AUDITTATUS_AUDIT = 1;
    public static final Short AUDITTATUS_CANCEL = 2;

    //收银机点餐
    public static final Short FROM_CASH = 0;
    //淘点点
    public static final Short FROM_TAOBAO = 1;
    //刷卡器
    public static final Short FROM_CARD = 2;
    //salepad
    public static final Short FROM_PAD = 3;
    //掌中宝
    public static final Short FROM_PDA = 4;

    //正常
    public static final Short KIND_NORMAL = 1;
    //预点订
    public static final Short KIND_BOOK = 2;
    //正在排队
    public static final Short KIND_QUEEN = 3;
    //销售订单
    public static final Short KIND_SALE = 4;

    //点单记录
    private String instances;

    //是否已打印
    private Short isPrinted;

    //订单点餐来源字符串
    private String orderFromStr;

    /**
     * Returns true for null and false for a non-Order argument. Otherwise each compared pair goes
     * through EqualsBuilder, which treats two nulls as equal and null against a value as unequal.
     * For example, moving an order from one seat id to another with all else equal returns true,
     * while changing only isPrinted returns false.
     */
    public boolean isChanged(Object newObject) {

        if (newObject == null)
            return true;//新对象时候
        if (!(newObject instanceof Order))
            return false;

        Order dest = (Order) newObject;
        EqualsBuilder equalsBuilder = new EqualsBuilder();
        equalsBuilder.append(getId(), dest.getId());
        equalsBuilder.append(getIsValid(), dest.getIsValid());
        equalsBuilder.append(getPeopleCount(), dest.getPeopleCount());
        equalsBuilder.append(getStatus(), dest.getStatus());
        equalsBuilder.append(getSeatId(), dest.getSeatId());

        return !equalsBuilder.isEquals();
    }

    public String getInstances() {
        return instances;
    }

    public void setInstances(String instances) {
        this.instances = instances;
    }

    public Short getIsPrinted() {
        return isPrinted;
    }

    public void setIsPrinted(Short isPrinted) {
        this.isPrinted = isPrinted;
    }

    public String getOrderFromStr() {
        return orderFromStr;
    }

    public void setOrderFromStr(String orderFromStr) {
        this.orderFromStr = orderFromStr;
    }
}
