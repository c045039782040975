/*
 * Shop template business object that holds template type and source codes. It adds four fields
 * with plain accessors: kind template id and name, kind type, and file path.
 */
package com.elnolin.eatery.produce.bo;

import com.elnolin.eatery.produce.bo.base.BaseShopTemplate;

public class ShopTemplate extends BaseShopTemplate {

    private static final long serialVersionUID = 1L;

    /**
     * The type codes are 1 cash slip, 2 order slip and 3 kitchen slip.
     */
    public final static Short TYPE_CASH = 1;//收银单打印

    public final static Short TYPE_BASE = 2;//点菜单打印

    public final static Short TYPE_PANTRY = 3;//后厨单打印

    /**
     * The source code separates built-in templates (1) from user-defined ones (2).
     */
    public final static Short SOURCE_SYSTEM = 1;//系统内置

    public final static Short SOURCE_USERDEFINE = 2;//用户自定义

    private String kindPrintTemplateId;

    private String kindPrintTemplateName;

    /**
     * Boxed Short, so it is null until set; compare it with equals rather than unboxing it.
     */
    private Short kindType;

    /**
     * Only stored and returned here; no path checks are made.
     */
    private String filePath;


    public String getFilePath() {
        return filePath;
    }


    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }


    public String getKindPrintTemplateId() {
        return kindPrintTemplateId;
    }


    public void setKindPrintTemplateId(String kindPrintTemplateId) {
        this.kindPrintTemplateId = kindPrintTemplateId;
    }


    public String getKindPrintTemplateName() {
        return kindPrintTemplateName;
    }


    public void setKindPrintTemplateName(String kindPrintTemplateName) {
        this.kindPrintTemplateName = kindPrintTemplateName;
    }


    public Short getKindType() {
        return kindType;
    }


    public void setKindType(Short kindType) {
        this.kindType = kindType;
    }


}
