/*
 * Warehouse record that adds type codes, a selection flag and id and name lists for linked menus,
 * kinds and areas. The lists are held as single strings.
 */
package com.elnolin.raw.bo;

import com.elnolin.raw.bo.base.BaseWarehouse;

public class Warehouse extends BaseWarehouse {

    private static final long serialVersionUID = 1L;

    /**
     * Warehouse-type codes: -1 for all, 0 for normal, 1 for kitchen.
     */
    public static final Short TYPE_ALL = -1;
    public static final Short TYPE_NORMAL = 0;
    public static final Short TYPE_KITCHEN = 1;

    /**
     * A second code set that reuses 0 and 1 with a different meaning, so a 1 here is not
     * TYPE_KITCHEN.
     */
    public static final Short TYPE_WITHOUTCHILD = 0;
    public static final Short TYPE_CHILD = 1;

    // 适用分页管理是否被选中,左分页选定为1
    private Integer isSelected = 0;
    // 商品分类的id
    private String kindIds;
    // 商品的id
    private String menuIds;
    // 商品名称
    private String menus;
    // 商品分类名
    private String kinds;
    // 区域id
    private String areaIds;
    // 区域名
    private String areaNames;

    /**
     * isSelected starts at 0 and becomes 1 when the item is picked in the left pane. The setter
     * accepts null, which then replaces that default.
     */
    public Integer getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(Integer isSelected) {
        this.isSelected = isSelected;
    }

    public String getAreaIds() {
        return areaIds;
    }

    public void setAreaIds(String areaIds) {
        this.areaIds = areaIds;
    }

    public String getAreaNames() {
        return areaNames;
    }

    public void setAreaNames(String areaNames) {
        this.areaNames = areaNames;
    }

    public String getMenus() {
        return menus;
    }

    public void setMenus(String menus) {
        this.menus = menus;
    }

    public String getKinds() {
        return kinds;
    }

    public void setKinds(String kinds) {
        this.kinds = kinds;
    }

    /**
     * The ids and names are single Strings, so any splitting into parts, and keeping the ids lined
     * up with their names, falls to the callers.
     */
    public String getKindIds() {
        return kindIds;
    }

    public void setKindIds(String kindIds) {
        this.kindIds = kindIds;
    }

    public String getMenuIds() {
        return menuIds;
    }

    public void setMenuIds(String menuIds) {
        this.menuIds = menuIds;
    }

}
