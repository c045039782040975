package com.elnolin.eatery.print;

/**
 * 打印检查工具
 */
public interface IPrintUtil {

    /**
     * 对象为空时抛出异常，消息为message
     */
    void assertNotNull(Object object, String message);
}
