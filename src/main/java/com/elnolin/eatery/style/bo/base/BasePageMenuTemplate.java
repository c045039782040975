/*
 * Abstract field holder for table PAGEMENUTEMPLATE that links a kind page template id to a menu
 * template id, with a sort code for ordering. Both ids are plain Strings with no validation, and
 * each constant names the column behind its field.
 */
package com.elnolin.eatery.style.bo.base;

import com.elnolin.bo.Base;

/**
 * 模板菜品关系
 * Object:BasePageMenuTemplate 表PAGEMENUTEMPLATE
 */
public abstract class BasePageMenuTemplate extends Base {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "PAGEMENUTEMPLATE";
    /** 页面模板ID */
    public static final String KINDPAGETEMPLATEID = "KINDPAGETEMPLATEID";
    /** 菜单模板ID */
    public static final String MENUTEMPLATEID = "MENUTEMPLATEID";
    /** 排序码 */
    public static final String SORTCODE = "SORTCODE";

    /** 页面模板ID */
    private String kindPageTemplateId;
    /** 菜单模板ID */
    private String menuTemplateId;
    /** 排序码 */
    private Integer sortCode;

    public BasePageMenuTemplate() {
    }

    public String getKindPageTemplateId() {
        return this.kindPageTemplateId;
    }

    public void setKindPageTemplateId(String kindPageTemplateId) {
        this.kindPageTemplateId = kindPageTemplateId;
    }

    public String getMenuTemplateId() {
        return this.menuTemplateId;
    }

    public void setMenuTemplateId(String menuTemplateId) {
        this.menuTemplateId = menuTemplateId;
    }

    /**
     * sortCode is a boxed Integer and may be null. Two links can also share a value, since nothing
     * here enforces uniqueness.
     */
    public Integer getSortCode() {
        return this.sortCode;
    }

    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

}
