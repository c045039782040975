/*
 * Serializable base for report rows, carrying an optional name-to-value map alongside subclass
 * fields.
 */
package com.elnolin.eatery.report.bo;

import java.io.Serializable;
import java.util.Map;

/**
 * 报表行基类
 */
public abstract class ReportBase implements Serializable {

    private static final long serialVersionUID = 1L;

    //按名称列出的动态项(如各付款方式金额)
    private Map<String, Object> items;

    /**
     * Returns null until setItems has been called.
     */
    public Map<String, Object> getItems() {
        return items;
    }

    public void setItems(Map<String, Object> items) {
        this.items = items;
    }
}
