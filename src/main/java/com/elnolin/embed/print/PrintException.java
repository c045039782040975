/*
 * Unchecked print failure; Common wraps IOExceptions from writing command bytes in it.
 */
package com.elnolin.embed.print;

/**
 * 打印出错
 * 
 * 
 */
public class PrintException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public PrintException() {
        super();
    }

    public PrintException(String message, Throwable cause) {
        super(message, cause);
    }

}
