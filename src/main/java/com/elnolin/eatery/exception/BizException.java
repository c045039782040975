/*
 * Unchecked exception for business-rule failures, so callers need not declare it; each constructor
 * only hands its message and cause to RuntimeException.
 */
package com.elnolin.eatery.exception;

/**
 * 业务异常，消息一般为 MULTI_ 键.
 */
public class BizException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public BizException() {
        super();
    }

    public BizException(String message, Throwable cause) {
        super(message, cause);
    }

    public BizException(String message) {
        super(message);
    }

    public BizException(Throwable cause) {
        super(cause);
    }
}
