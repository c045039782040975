package com.elnolin.eatery.print;

/**
 * 打印事件的类型
 */
public enum EventType {
    /** 开始打印 */
    START,
    /** 打印完成 */
    COMPLETE,
    /** 打印出错 */
    ERROR
}
