/*
 * Stores one key-value pair tied to a shortcut, together with an entity id, through plain getters
 * and setters, with string constants for the table and its four columns. The entity id field is
 * declared in this class and its getter overrides the inherited one, so code calling getEntityId
 * through the parent type sees this class's own value.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * a bo impl class, use for generated the boilerplate code of class ShortcutUdf.java
 */
public class BaseShortcutUdf extends BaseDiff {
    private static final long serialVersionUID = 1L;

    /** 表 SHORTCUTUDF*/
    public static final String TABLE_NAME = "SHORTCUTUDF";
    /** 属性列:快捷方式id<p>字段:SHORTCUTID,长度:32 */
    public static final String SHORTCUTID = "SHORTCUTID";
    /** 属性列:属性键<p>字段:KEYNAME,长度:64 */
    public static final String KEYNAME = "KEYNAME";
    /** 属性列:属性值<p>字段:KEYVALUE,长度:256 */
    public static final String KEYVALUE = "KEYVALUE";
    /**
     * Column name for the entityId field declared further down.
     */
    public static final String ENTITYID = "ENTITYID";

    private String keyName;

    private String keyValue;

    private String shortcutId;

    public String getKeyName() {
        return this.keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyValue() {
        return this.keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public String getShortcutId() {
        return this.shortcutId;
    }

    public void setShortcutId(String shortcutId) {
        this.shortcutId = shortcutId;
    }

    /** entityId */
    private String entityId;

    /**
     * Overrides the parent's getEntityId, so calls through the parent type return this field,
     * which stays null until setEntityId is called.
     */
    @Override
    public String getEntityId() {
        return this.entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

}
