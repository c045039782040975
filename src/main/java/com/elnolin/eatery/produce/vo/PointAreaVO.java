/*
 * Pairs a point's name with its stalls as one serializable value. areas is a single String rather
 * than a collection, so the caller must pack several stalls into it.
 */
package com.elnolin.eatery.produce.vo;

import java.io.Serializable;

/**
 * 点菜位档口vo
 */
public class PointAreaVO implements Serializable{
    private static final long serialVersionUID = 3879760925619194049L;
    private String pointName;

    private String areas;

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getAreas() {
        return areas;
    }

    public void setAreas(String areas) {
        this.areas = areas;
    }
}
