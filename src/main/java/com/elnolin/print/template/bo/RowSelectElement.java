/*
 * Carries an element of a selectable row together with the name, code, element type and data type
 * of the template it refers to, kept in fields here. getElementId returns the inherited element
 * template id. Element.convertSelect reads these values by the same getter names it uses on
 * itself, and takes code and name straight from these fields.
 */
package com.elnolin.print.template.bo;

import com.elnolin.print.template.bo.base.BaseRowSelectElement;

/**
 * 可选行中的元素,带出所引用元素模板的名称、编码与类型
 */
public class RowSelectElement extends BaseRowSelectElement {

    private static final long serialVersionUID = 1L;

    //元素模板名称
    private String name;
    //元素模板编码
    private String code;
    //元素类型
    private Integer elementType;
    //数据类型
    private Integer dataType;

    /** 所引用的元素模板ID */
    public String getElementId() {
        return getElementTemplateId();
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

    public Integer getElementType() {
        return elementType;
    }

    public void setElementType(Integer elementType) {
        this.elementType = elementType;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }
}
