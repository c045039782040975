/*
 * Throws BizException with the given message when the object is null, and does nothing otherwise.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.print.IPrintUtil;

/**
 * 打印检查
 */
public class PrintUtil implements IPrintUtil {

    @Override
    public void assertNotNull(Object object, String message) {
        if (object == null) {
            throw new BizException(message);
        }
    }
}
