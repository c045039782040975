/*
 * Computes a reply number from a challenge number and four keys. It splits the challenge at bit
 * 16, mixes each half with the keys through XOR, addition, modulo and multiplication, and XORs the
 * two partial results.
 */
package com.elnolin.eatery.utils;

/**
 * 狗算法
 *
 */
public class DogUtil {
	
	/**
     * 随机数算法
     * @param randnum 问侯随机数
     * @param key1 序列号
     * @param key2 程序校验码
     * @param key3 密钥3
     * @param key4 密钥4
     * @return 答复随机数
     */
	public static long shieldPC(long randnum, long key1, long key2, long key3,
			long key4) {
        long outdata = 0;
        long x2 = 0, x1 = 0;
        long y1 = 0, y2 = 0;
        long y11 = 0, y22 = 0;
        long x = randnum;
        // The int literal is sign-extended to long, so every bit of randnum from bit 16 upward is
        // kept, not only bits 16 to 31.
        long outdata2 = x & 0xFFFF0000;
        outdata2 >>= 16;
        long outdata1 = x & 0xFFFF;
        x1 = outdata1;
        x2 = outdata2;
        y1 = x1 ^ key2;
        y11 = x2 ^ key1;
        y1 = y1 + y11;
        if (y1 > 65535) {
            y1 = y1 - 65536;
        }
        y1 = y1 * 16;
        while (y1 > 65535) {
            y1 = y1 - 65536;
        }
        // key4 here and key3 below must be non-zero, or % throws ArithmeticException.
        y1 = y1 % key4;
        y1 = y1 * key3;
        // Folds the product into the unsigned 32-bit range 0 to 0xffffffff.
        while (y1 > 0xffffffffL) {
            y1 = y1 - 0xffffffffL - 1;
        }
        y11 = x1 + key1;
        if (y11 > 65535) {
            y11 = y11 - 65536;
        }
        y22 = y11 % key3;
        y11 = key4 ^ x2;
        y2 = y22 * y11;
        while (y2 > 0xffffffffL) {
            y2 = y2 - 0xffffffffL - 1;
        }
        outdata = y1 ^ y2;
        return outdata;
    }
}
