/*
 * Pairs a changed entity with its update time. getKey delegates to the entity's getId, so getKey
 * throws a NullPointerException when the object is null.
 */
package com.elnolin.eatery.server.change;

import com.elnolin.bo.IChangeObject;

public class ChangedObject<T extends IChangeObject> {

    private Long updateTime;
    private T object;

    public ChangedObject(Long updateTime, T object) {
        this.updateTime = updateTime;
        this.object = object;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public T getObject() {
        return object;
    }

    public String getKey() {
        return object.getId();
    }
}
