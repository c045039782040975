/*
 * Holds a one-shot per-thread flag: needPrint sets it for the calling thread, and isNeedPrint
 * reports it once and resets it.
 */
package com.elnolin.core;

public class MessagePlatform {
    /**
     * Per-thread flag, cleared when it is read.
     */
    private static ThreadLocal<Boolean> isNeedPrint = new ThreadLocal<Boolean>();

    public static void needPrint() {
        isNeedPrint.set(true);
    }

    public static boolean isNeedPrint() {
        Boolean value = isNeedPrint.get();
        isNeedPrint.remove();
        // A null value means the flag was never set or was already read, so the method returns
        // false.
        return value != null && value;
    }
}
