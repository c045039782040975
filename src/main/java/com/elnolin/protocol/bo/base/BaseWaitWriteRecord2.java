/*
 * Has the same fields as BaseWaitWriteRecord except for the update time. Like it, this is a plain
 * holder with no superclass, no column constants and no Serializable marker, and every getter and
 * setter passes the value through unchanged.
 */
package com.elnolin.protocol.bo.base;

/**
 * 待写入的协议数据：字段同 BaseWaitSendRecord2，另加有效标识.
 */
public abstract class BaseWaitWriteRecord2 {
    /**
     * 前缀名
     */
    private String name;
    /**
     * 关联源数据id
     */
    private String sourceId;
    /**
     * 主键id,和sourceId和lastVer可能重复，但唯一性共同保证
     */
    private String id;
    /**
     * 本次版本号
     */
    private Integer lastVer;
    /**
     * 给哪个fromer发送
     */
    private String targetId;
    /**
     * 是否有效
     */
    private Short isValid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * lastVer is a boxed Integer; null means no version was set, and nothing here compares or
     * increments it.
     */
    public Integer getLastVer() {
        return lastVer;
    }

    public void setLastVer(Integer lastVer) {
        this.lastVer = lastVer;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public Short getIsValid() {
        return isValid;
    }

    public void setIsValid(Short isValid) {
        this.isValid = isValid;
    }
}
