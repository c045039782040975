/*
 * Exception type for data-validation failures, extending BizException. Its four constructors only
 * pass the message and cause to the superclass.
 */
package com.elnolin.eatery.exception;

/**
 * 类说明：数据验证异常
 * <p/>
 */
public class BizValidateException extends BizException {

    private static final long serialVersionUID = 1L;

    public BizValidateException() {
        super();
    }

    public BizValidateException(String message, Throwable cause) {
        super(message, cause);
    }

    public BizValidateException(String message) {
        super(message);
    }

    public BizValidateException(Throwable cause) {
        super(cause);
    }

}
