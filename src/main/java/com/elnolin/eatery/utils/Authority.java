/*
 * Wraps a non-negative BigInteger permission mask, built from a decimal string or a Long, and
 * answers whether a 1-based bit is set.
 */
package com.elnolin.eatery.utils;

import java.io.Serializable;
import java.math.BigInteger;

public class Authority implements Serializable {

    private static final long serialVersionUID = 1L;

    public Authority(String powerStr) {
        if ((powerStr == null) || (powerStr.trim().length() <= 0)) {
            this.bigInteger = EMPTY_POWER;
        } else {
            this.bigInteger = new BigInteger(powerStr);
            // A negative value is clamped to zero; a non-numeric string makes the BigInteger
            // constructor throw NumberFormatException.
            this.bigInteger = bigInteger.max(EMPTY_POWER);
        }
    }

    public Authority(Long power) {
        if ((power == null) || (power < 0)) {
            this.bigInteger = EMPTY_POWER;
        } else {
            this.bigInteger = BigInteger.valueOf(power);
        }
    }

    private BigInteger bigInteger;

    private static final BigInteger EMPTY_POWER = BigInteger.valueOf(0);

    public boolean hasPower(int bit) {
        if (bit > 0) {
            // Converts to a 0-based index. For mask 5 (binary 101), hasPower(1) and hasPower(3)
            // are true and hasPower(2) is false; a bit of 0 or less is always false.
            bit--;
            return ((bigInteger != null) && bigInteger.testBit(bit));
        }
        return false;
    }

}
