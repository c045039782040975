/*
 * Base for back-end slips that move an order to another table. It keeps the destination area and
 * seat beside the source ones inherited from PrintVO, plus a diner count and the source order
 * code. getAreaSeat labels the source table and getTargetAreaSeat labels the destination with the
 * same joining rule. The target getters return raw values, so the destination label can be null.
 */
package com.elnolin.eatery.print.vo;

import java.io.Serializable;

/**
 * 后台调单的，类似业务单据打印VO
 * 
 */
public abstract class OrderbackendPrintVO extends PrintVO implements Serializable {

    /**
     * 就餐人数
     */
    private int peopleCount;

    /**
     * 调至餐台区域
     */
    @Printable
    private String targetArea;

    /**
    * 调至餐台
    */
    @Printable
    private String targetSeat;

    private static final long serialVersionUID = -7156694110962920399L;

    public int getPeopleCount() {
        return this.peopleCount;
    }

    public String getTargetArea() {
        return this.targetArea;
    }

    public String getTargetSeat() {
        return this.targetSeat;
    }

    public void setPeopleCount(final int peopleCount) {
        this.peopleCount = peopleCount;
    }

    public void setTargetArea(final String targetArea) {
        this.targetArea = targetArea;
    }

    public void setTargetSeat(final String targetSeat) {
        this.targetSeat = targetSeat;
    }

    /*
     * @see com.elnolin.eatery.print.vo.PrintVO#getAreaSeat()
     */
    @Override
    public String getAreaSeat() {
        if (null != this.getArea() && this.getArea().trim().length() != 0
                && null != this.getSeat() && this.getSeat().trim().length() != 0) {
            return String.format("%s-%s", this.getArea(), this.getSeat());
        }
        if (null != this.getArea() && this.getArea().trim().length() != 0) {
            return this.getArea();
        }

        return this.getSeat();
    }

    /**
     * 获取目标区域/餐台
     * @return
     */
    public String getTargetAreaSeat() {
        // Same rule as getAreaSeat. The target getters do not turn null into an empty string, so
        // these null checks do real work here: target area "2F" with a null seat gives "2F".
        if (null != this.getTargetArea() && this.getTargetArea().trim().length() != 0
                && null != this.getTargetSeat() && this.getTargetSeat().trim().length() != 0) {
            return String.format("%s-%s", this.getTargetArea(), this.getTargetSeat());
        }
        if (null != this.getTargetArea() && this.getTargetArea().trim().length() != 0) {
            return this.getTargetArea();
        }

        // With a blank or null target area, this returns the stored seat, which is null when
        // neither target part was set.
        return this.getTargetSeat();
    }

    private String oldCode; // 转菜时的原单号

    public void setOldCode(String oldCode) {
        this.oldCode = oldCode;
    }

    public String getOldCode() {
        // Null is reported as an empty string; any other value, blank included, is returned
        // unchanged.
        if (oldCode == null) {
            return "";
        }
        return oldCode;
    }

}
