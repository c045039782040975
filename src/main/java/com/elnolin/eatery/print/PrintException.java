/*
 * Checked exception for print failures. Its constructors take a message, a cause, or both, and
 * pass them straight to Exception.
 */
package com.elnolin.eatery.print;

/**
 * 打印出错
 */
public class PrintException extends Exception {

    private static final long serialVersionUID = -2405716343532226367L;

    public PrintException(String message) {
        super(message);
    }

    public PrintException(String message, Throwable cause) {
        super(message, cause);
    }

    public PrintException(Throwable cause) {
        super(cause);
    }
}
