/*
 * Read-only print settings: the menu sort style, when to open the cash drawer for bill and
 * finance-copy prints as int codes, and options for marking sold-out items.
 */
package com.elnolin.eatery.print;

/**
 * 系统打印配置
 */
public interface ISystemPrintConfig {

    /**
     * 菜品排序方式
     */
    enum SortStyle {
        /** 按时间 */
        TIME,
        /** 按菜类 */
        KIND
    }

    /**
     * The value is one of the nested enum's two constants, TIME or KIND.
     */
    SortStyle getSortStyle();

    /**
     * 打印结账单时开钱箱：1打印后，2打印前，其他不开
     */
    int getPrintAccountOpenCashDrawer();

    /**
     * 打印财务联时开钱箱：1打印后，2打印前，其他不开
     */
    int getPrintFinanceOpenCashDrawer();

    /**
     * 是否标记沽清的菜品
     */
    boolean getPrintMenuBalance();

    /**
     * 沽清标记是否在菜名之后
     */
    boolean getPrintMenuBalanceAfterName();
}
