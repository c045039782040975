/*
 * Adds an entity id to the common fields of Base, for records that belong to one entity.
 */
package com.elnolin.bo;

/**
 * 按实体(店)区分的数据基类.
 */
public abstract class BaseDiff extends Base {

    private static final long serialVersionUID = 1L;

    private String entityId;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }
}
