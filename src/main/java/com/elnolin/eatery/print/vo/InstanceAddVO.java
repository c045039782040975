/*
 * Print data for a dish-order slip. It adds only a printable wait flag to the instance fields of
 * its superclass.
 */
package com.elnolin.eatery.print.vo;

/**
 * 点菜单
 */
public class InstanceAddVO extends InstancebackendPrintVO {

    private static final long serialVersionUID = -2981405614770716372L;

    /** 是否等叫 */
    @Printable
    private Short isWait;

    public Short getIsWait() {
        return isWait;
    }

    public void setIsWait(Short isWait) {
        this.isWait = isWait;
    }
}
