/*
 * Describes a shop's print template as supplied for output: its name, the linked print template,
 * the shop's own binary attachment and a provider's binary attachment (each with a version
 * number), plus type, kind, print mode, line width and source. Every field is a nullable wrapper
 * stored exactly as passed to its setter. Nothing checks ranges or consistency between an
 * attachment id and its version. The constants give the table name and one uppercase column name
 * for each of the eleven fields.
 */
package com.elnolin.eatery.produce.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 商家标签模版出品提供
 */
public abstract class BaseShopTemplate extends BaseDiff {

    private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "SHOPTEMPLATE";

    public static final String NAME = "NAME";
    public static final String ATTACHMENTVER = "ATTACHMENTVER";
    public static final String PROVIDERATTACHMENTVER = "PROVIDERATTACHMENTVER";
    public static final String TEMPLATETYPE = "TEMPLATETYPE";
    public static final String PRINTTEMPLATEID = "PRINTTEMPLATEID";
    public static final String ATTACHMENTID = "ATTACHMENTID";
    public static final String KIND = "KIND";
    public static final String PROVIDERATTACHMENTID = "PROVIDERATTACHMENTID";
    public static final String PRINTMODE = "PRINTMODE";
    public static final String LINEWIDTH = "LINEWIDTH";
    public static final String TEMPLATESOURCE = "TEMPLATESOURCE";


    /**
     * 名称
     */
    private String name;
    /**
     * 模板二进制文件的版本
     */
    private Integer attachmentVer;
    /**
     * 供应商模板二进制文件的版本
     */
    private Integer providerAttachmentVer;
    /**
     * 模板类型
     */
    private String templateType;
    /**
     * 打印模板
     */
    private String printTemplateId;
    /**
     * 模板二进制文件
     */
    private String attachmentId;
    /**
     * 供应商模板二进制文件
     */
    private String providerAttachmentId;
    /**
     * 模板种类
     */
    private Short kind;
    /**
     * 打印方式
     */
    private Short printMode;
    /**
     * spool打印行宽
     */
    private Integer lineWidth;
    /**
     * 模板来源
     */
    private Short templateSource;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    /**
     * The version is kept apart from attachmentId, so replacing the attachment leaves this number
     * unchanged unless setAttachmentVer is also called.
     */
    public Integer getAttachmentVer() {
        return attachmentVer;
    }

    public void setAttachmentVer(Integer value) {
        this.attachmentVer = value;
    }

    /**
     * The provider attachment id and its version pair up the same way as the shop's own attachment
     * fields, and are set independently of them.
     */
    public Integer getProviderAttachmentVer() {
        return providerAttachmentVer;
    }

    public void setProviderAttachmentVer(Integer value) {
        this.providerAttachmentVer = value;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String value) {
        this.templateType = value;
    }

    public String getPrintTemplateId() {
        return printTemplateId;
    }

    public void setPrintTemplateId(String value) {
        this.printTemplateId = value;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String value) {
        this.attachmentId = value;
    }

    public String getProviderAttachmentId() {
        return providerAttachmentId;
    }

    public void setProviderAttachmentId(String value) {
        this.providerAttachmentId = value;
    }

    /**
     * kind, printMode and templateSource are Short codes whose meanings are not defined in this
     * class.
     */
    public Short getKind() {
        return kind;
    }

    public void setKind(Short value) {
        this.kind = value;
    }

    public Short getPrintMode() {
        return printMode;
    }

    public void setPrintMode(Short value) {
        this.printMode = value;
    }

    /**
     * lineWidth is an Integer that may be null, so any layout code that uses it must check for
     * null before unboxing.
     */
    public Integer getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(Integer value) {
        this.lineWidth = value;
    }

    public Short getTemplateSource() {
        return templateSource;
    }

    public void setTemplateSource(Short value) {
        this.templateSource = value;
    }
}
