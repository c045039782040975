package com.elnolin.eatery.sta.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * @Description: TODO[饮食业信息系统 > 点菜、套餐统计菜品分类 ]
 *
 */
public abstract class BaseStatisticKindMenu extends BaseDiff {

    /**
     * The serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 数据表名
     * {@value}
     */
    public static final String TABLE_NAME = "STATISTICKINDMENU";

    /**
     * 属性名称：TODO[KINDMENUID]
     * 对应级联：TODO[系统：eatery 业务：sta 子系统：sta_statistic_kind_menu_kind_menu_id 级联名称：KINDMENUID]
     * {@value}
     */
    public static final String KINDMENUID = "KINDMENUID";

    /**
     * 属性：TODO[KINDMENUID]
     * 属性名称：TODO[KINDMENUID]
     * 属性编号：TODO[kind_menu_id]
     */
    private String kindMenuId;

    /**
     * 获取 TODO[KINDMENUID] 属性值
     *
     * @return kindMenuId - TODO[KINDMENUID]
     */
    public String getKindMenuId() {
        // This is the only property the class adds, and it returns null until setKindMenuId is
        // called.
        return kindMenuId;
    }

    /**
     * 设置 TODO[KINDMENUID] 属性值
     *
     * @param kindMenuId : TODO[KINDMENUID]
     */
    public void setKindMenuId(String kindMenuId) {
        // Stores the id as given, null or empty included. No lookup of the referenced kind is
        // made.
        this.kindMenuId = kindMenuId;
    }
}
