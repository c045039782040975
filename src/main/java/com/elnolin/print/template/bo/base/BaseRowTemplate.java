/*
 * Abstract base holding the values of one row of the ROWTEMPLATE table. Each upper-case string
 * constant names a column, and the private field with the matching name holds that column's value
 * for one record. Subclasses inherit these getters and setters and add nothing here, so changing a
 * column means updating both its constant and its field.
 */
package com.elnolin.print.template.bo.base;

import com.elnolin.bo.Base;

public abstract class BaseRowTemplate extends Base {

    private static final long serialVersionUID = 1L;

    /**
     * Table name, kept next to the column-name constants below so that code building queries or
     * mappings can refer to them rather than to literal strings.
     */
    public static final String TABLE_NAME = "ROWTEMPLATE";

    public static final String KINDPRINTTEMPLATEID = "KINDPRINTTEMPLATEID";

    public static final String TEMPLATETYPE = "TEMPLATETYPE";

    public static final String ROWTYPE = "ROWTYPE";

    public static final String PARENTID = "PARENTID";

    public static final String NAME = "NAME";

    public static final String CODE = "CODE";

    public static final String CONTROLTYPE = "CONTROLTYPE";

    public static final String SORTCODE = "SORTCODE";

    public static final String ISEND = "ISEND";

    private String kindPrintTemplateId;

    private String templateType;

    /**
     * Numeric fields are boxed, so an unset row type, sort code, control type or end flag reads as
     * null rather than 0; callers that unbox them must check for null first.
     */
    private Integer rowType;

    private String parentId;

    private String name;

    private String code;

    private Integer sortCode;

    private Short controlType;

    /**
     * Like controlType, this is a Short, so any code that compares it must use Short values.
     */
    private Short isEnd;

    public String getKindPrintTemplateId() {
        return kindPrintTemplateId;
    }

    public void setKindPrintTemplateId(String kindPrintTemplateId) {
        this.kindPrintTemplateId = kindPrintTemplateId;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public Integer getRowType() {
        return rowType;
    }

    public void setRowType(Integer rowType) {
        this.rowType = rowType;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Short getControlType() {
        return controlType;
    }

    public void setControlType(Short controlType) {
        this.controlType = controlType;
    }

    public Integer getSortCode() {
        return sortCode;
    }

    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

    public Short getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(Short isEnd) {
        this.isEnd = isEnd;
    }

}
