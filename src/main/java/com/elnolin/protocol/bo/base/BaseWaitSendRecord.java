/*
 * Abstract base for a record waiting to be sent. It holds a name prefix, the source data id, its
 * own id, a version number, the target to send to, and a Long update time. It is the only one of
 * the three base classes with updateTime. Boxed Integer and Long fields start as null, not 0, so
 * readers must check them before unboxing.
 */
package com.elnolin.protocol.bo.base;

public abstract class BaseWaitSendRecord {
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
     * 更新时间
     */
    private Long updateTime;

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

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
