/*
 * Sleeps the current thread without a checked exception; an interrupt ends the sleep early.
 */
package com.elnolin.eatery.utils;

/**
 * 线程休眠
 */
public class SleepUtils {

	/**
	 * 休眠millis毫秒，被中断时提前返回并保留中断标志
	 */
	public static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Setting the flag again lets callers further up still see the interrupt and stop
			// their own loops.
			Thread.currentThread().interrupt();
		}
	}
}
