/*
 * Unchecked exception signalling that the system has not been initialised. Its constructors
 * forward the message and cause to RuntimeException, so callers need not declare it.
 */
package com.elnolin.eatery.exception;

/**
 * 类说明：未初始化的系统异常
 * <p/>
 */
public class SystemNotInitedException extends RuntimeException {

    private static final long serialVersionUID = 1912719647364337396L;

    public SystemNotInitedException() {
        super();
    }

    public SystemNotInitedException(String message, Throwable cause) {
        super(message, cause);
    }

    public SystemNotInitedException(String message) {
        super(message);
    }

    public SystemNotInitedException(Throwable cause) {
        super(cause);
    }

}
