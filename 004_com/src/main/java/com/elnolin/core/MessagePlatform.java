package com.elnolin.core;

public class MessagePlatform {
    /**
     * Per-thread flag with no reset, so once set it stays true for that thread.
     */
    private static ThreadLocal<Boolean> isNeedPrint = new ThreadLocal<Boolean>();

    public static void needPrint() {
        isNeedPrint.set(true);
    }

    public static boolean isNeedPrint() {
        if (isNeedPrint.get() != null) {
            return isNeedPrint.get();
        }
        return false;
    }
}
