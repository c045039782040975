/*
 * Extends the base area record with two extra values that have no column constants here: a
 * nullable selection flag and an int point flag that starts at 0.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.eatery.work.bo.base.BaseArea;

public class Area extends BaseArea {
    private static final long serialVersionUID = 1L;

    private Boolean ischeck;// 是否选中

    /**
     * Primitive int, so it is never null and reads 0 until set; other values are not rejected.
     */
    private int isPoint = 0; // 是否挂点

    public Boolean getIscheck() {
        return ischeck;
    }

    public void setIscheck(Boolean ischeck) {
        this.ischeck = ischeck;
    }

    public int getIsPoint() {
        return isPoint;
    }

    public void setIsPoint(int isPoint) {
        this.isPoint = isPoint;
    }

}
