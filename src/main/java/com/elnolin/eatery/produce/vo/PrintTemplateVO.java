/*
 * Adds a nullable Short template source to everything inherited from PrintPageDemo. The value is
 * stored as set, without checks.
 */
package com.elnolin.eatery.produce.vo;

public class PrintTemplateVO extends com.elnolin.print.template.bo.PrintPageDemo {
    private static final long serialVersionUID = 15522150725125336L;
    /**
     * 模板来源
     */
    private Short templateSource;

    public Short getTemplateSource() {
        return templateSource;
    }

    public void setTemplateSource(Short templateSource) {
        this.templateSource = templateSource;
    }
}
