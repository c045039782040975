/*
 * Makes primary keys from random UUIDs with the hyphens removed, which leaves 32 hex characters.
 */
package com.elnolin.eatery.id;

import java.io.Serializable;
import java.util.UUID;

/**
 * 主键生成器：32位无横线的UUID.
 */
public class UUIDGenerator {

    public Serializable generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
