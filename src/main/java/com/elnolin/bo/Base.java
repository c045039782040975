/*
 * Holds the fields every entity shares: a string id, a validity flag, a version counter, creation
 * and operation times, and the operating user. It also provides hooks that subclasses override for
 * default values, change detection and cache expiry. Copies are made with clone().
 */
package com.elnolin.bo;

import java.io.Serializable;

/**
 * 所有实体的基类：主键、有效标识、版本号与操作信息.
 */
public abstract class Base implements Serializable, Cloneable, IChangeObject {

    private static final long serialVersionUID = 1L;

    /**
     * Values stored in isValid, 1 for valid and 0 for not. Compare with equals, since the field is
     * a boxed Short.
     */
    public static final Short TRUE = Short.valueOf((short) 1);

    public static final Short FALSE = Short.valueOf((short) 0);

    private String id;
    private Short isValid;
    private Integer lastVer;
    private Long createTime;
    private Long opTime;
    private String opUserId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Short getIsValid() {
        return isValid;
    }

    public void setIsValid(Short isValid) {
        this.isValid = isValid;
    }

    public Integer getLastVer() {
        return lastVer;
    }

    public void setLastVer(Integer lastVer) {
        this.lastVer = lastVer;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getOpTime() {
        return opTime;
    }

    public void setOpTime(Long opTime) {
        this.opTime = opTime;
    }

    public String getOpUserId() {
        return opUserId;
    }

    public void setOpUserId(String opUserId) {
        this.opUserId = opUserId;
    }

    /** 更新成功后版本号加一 */
    public void increaseVersion() {
        // A null version becomes 1 instead of failing on unboxing, and version 4 becomes 5.
        this.lastVer = this.lastVer == null ? 1 : this.lastVer + 1;
    }

    /** 新建对象的默认值，由子类按需覆盖 */
    public void initDefault() {
    }

    /** 未逐字段比较的对象，每次保存都算作变更 */
    public boolean isChanged(Object oldObject) {
        return true;
    }

    /** 公共缓存的过期时间，0 为不过期 */
    public int getCacheExpireTime() {
        return 0;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the copy shares its String and boxed-number
        // references with the original. Those types are immutable.
        return super.clone();
    }
}
