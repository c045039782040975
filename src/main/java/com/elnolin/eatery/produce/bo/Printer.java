/*
 * Printer business object that adds interface kind, model name and print mode fields with plain
 * accessors to BasePrinter.
 */
package com.elnolin.eatery.produce.bo;

import com.elnolin.eatery.produce.bo.base.BasePrinter;

public class Printer extends BasePrinter {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Short, so it is null until its setter runs, and calling equals on it while unset
     * throws NullPointerException.
     */
    private Short interfaceKind;

    /**
     * 型号名称
     */
    private String modelName;

    /**
     * Also a boxed Short that stays null until set; the mode numbering elsewhere is 1 for POS and
     * 2 for the driver.
     */
    private Short printMode;

    public Short getInterfaceKind() {
        return interfaceKind;
    }

    public void setInterfaceKind(Short interfaceKind) {
        this.interfaceKind = interfaceKind;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public Short getPrintMode() {
        return printMode;
    }

    public void setPrintMode(Short printMode) {
        this.printMode = printMode;
    }
}
