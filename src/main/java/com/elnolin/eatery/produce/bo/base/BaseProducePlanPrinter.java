/*
 * Holds one plan-printer record: which printer a produce plan sends to, that printer's name, and
 * three Short flags for cut, whole-order and all-stall output. Each field is a plain nullable
 * value, read and written only through its getter and setter, with no checks or defaults, so an
 * unset field reads as null. The string constants give the table name and an uppercase column name
 * for each field.
 */
package com.elnolin.eatery.produce.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 方案出品决策打印机
 */
public abstract class BaseProducePlanPrinter extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /**
     * The column constants below repeat the field names in upper case without separators; for
     * example, producePlanId becomes PRODUCEPLANID.
     */
    public static final String TABLE_NAME = "PRODUCEPLANPRINTER";

    public static final String PRODUCEPLANID = "PRODUCEPLANID";
    public static final String PRINTERID = "PRINTERID";
    public static final String NAME = "NAME";
    public static final String ISCUT = "ISCUT";
    public static final String ISFULLAREA = "ISFULLAREA";
    public static final String ISALLOPERATE = "ISALLOPERATE";


    /**
     * 方案id
     */
    private String producePlanId;
    /**
     * 打印机id
     */
    private String printerId;
    /**
     * 打印机名称
     */
    private String name;
    /**
     * 是否切单
     */
    private Short isCut;
    /**
     * 是否整单
     */
    private Short isFullArea;
    /**
     * 是否所有操作档口
     */
    private Short isAllOperate;

    public String getProducePlanId() {
        return producePlanId;
    }

    public void setProducePlanId(String value) {
        this.producePlanId = value;
    }

    public String getPrinterId() {
        return printerId;
    }

    public void setPrinterId(String value) {
        this.printerId = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    /**
     * The three flags are Short wrappers, so callers must check for null before unboxing them.
     */
    public Short getIsCut() {
        return isCut;
    }

    public void setIsCut(Short value) {
        this.isCut = value;
    }

    public Short getIsFullArea() {
        return isFullArea;
    }

    public void setIsFullArea(Short value) {
        this.isFullArea = value;
    }

    public Short getIsAllOperate() {
        return isAllOperate;
    }

    public void setIsAllOperate(Short value) {
        this.isAllOperate = value;
    }
}
