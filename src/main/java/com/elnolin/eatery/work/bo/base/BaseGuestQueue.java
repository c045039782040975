/*
 * Abstract queue entry that holds a date, a people count, a code string, an order id, seatTyle, an
 * isBox flag and a status. Unlike the print records, it extends Base rather than BaseDiff. Each
 * field has an upper-case name constant and a plain accessor pair.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.Base;

import java.util.Date;

/**
 * 叫号排队
 * 
 *
 */
public abstract class BaseGuestQueue extends Base{

    private static final long serialVersionUID = 1L;


    public static final String TABLE_NAME = "GUESTQUEUE";

    public static final String CURRDATE = "CURRDATE";
    public static final String PEOPLENUM = "PEOPLENUM";
    public static final String CODE = "CODE";
    public static final String ORDERID = "ORDERID";
    public static final String SEATTYLE = "SEATTYLE";
    public static final String ISBOX = "ISBOX";
    public static final String STATUS = "STATUS";

    /**
     * 当前日期
     */
    private Date currDate;

    /**
     * 排队人数
     */
    private Integer peopleNum;

    /**
     * 排队编号
     */
    private String code;

    /**
     * 预订单id
     */
    private String orderId;

    /**
     * 接受的区域
     */
    private String seatTyle;

    /**
     * 是否包间
     */
    private Short isBox;

    /**
     * 排号状态
     */
    private Short status;

    public Date getCurrDate() {
        return currDate;
    }

    /**
     * The passed Date is assigned directly and stored by reference, so later changes to that same
     * object also show up in this record.
     */
    public void setCurrDate(Date currDate) {
        this.currDate = currDate;
    }

    public Integer getPeopleNum() {
        return peopleNum;
    }

    /**
     * peopleNum accepts any Integer, including null, zero or a negative value; no check is made.
     */
    public void setPeopleNum(Integer peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSeatTyle() {
        return seatTyle;
    }

    public void setSeatTyle(String seatTyle) {
        this.seatTyle = seatTyle;
    }

    public Short getIsBox() {
        return isBox;
    }

    public void setIsBox(Short isBox) {
        this.isBox = isBox;
    }

    public Short getStatus() {
        return status;
    }

    /**
     * status is a boxed Short and GuestQueue defines the values 1, 2 and 3. Compare with equals,
     * since a null status matches none of them.
     */
    public void setStatus(Short status) {
        this.status = status;
    }
}
