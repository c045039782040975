/*
 * Adds an area name and a fee plan name to the inherited area fee plan fields, both plain strings
 * set and read through accessors.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.eatery.work.bo.base.BaseAreaFeePlan;

public class AreaFeePlan extends BaseAreaFeePlan {

    private static final long serialVersionUID = 1L;

    /**
     * Stays null unless a caller sets it; nothing here fills it from the area id.
     */
    private String areaName;// 区域名称

    private String feePlanName;// 区域收费方案

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getFeePlanName() {
        return feePlanName;
    }

    public void setFeePlanName(String feePlanName) {
        this.feePlanName = feePlanName;
    }

}
