/*
 * Holds one report row of four fields: menu id, menu name, a Double quantity and its unit. Each is
 * read and written directly with no checks, so unset fields are null and num may be fractional.
 */
package com.elnolin.eatery.report.bo;

public class R003001SuitMenuDetail extends ReportBase {
    private static final long serialVersionUID = 4000558803382972827L;
    private String menuId;
    private String menuName;
    private Double num;
    private String unit;

    public String getMenuId() {
        return this.menuId;
    }

    public String getMenuName() {
        return this.menuName;
    }

    public Double getNum() {
        return this.num;
    }

    public String getUnit() {
        return this.unit;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setNum(Double num) {
        this.num = num;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

}
