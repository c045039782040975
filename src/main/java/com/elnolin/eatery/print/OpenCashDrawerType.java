package com.elnolin.eatery.print;

/**
 * 打开钱箱的时机
 */
public enum OpenCashDrawerType {
    /** 不打开 */
    NONE,
    /** 打印前打开 */
    BEFORE_PRINT,
    /** 打印后打开 */
    AFTER_PRINT
}
