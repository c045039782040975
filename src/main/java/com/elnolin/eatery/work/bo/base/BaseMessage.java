/*
 * Holds one MESSAGE table row as a mutable bean: the constants give the column names and each
 * boxed field has a plain getter and setter with no checks.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 消息
 * Object:BaseMessage 表MESSAGE
 */
public abstract class BaseMessage extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "MESSAGE";
    /** 消息类型 */
    public static final String KIND = "KIND";
    /** 内容 */
    public static final String CONTENT = "CONTENT";
    /** 状态 */
    public static final String STATUS = "STATUS";

    /** 消息类型 */
    private Short kind;
    /** 内容 */
    private String content;
    /** 状态 */
    private Short status;

    public BaseMessage() {
    }

    public Short getKind() {
        return this.kind;
    }

    /**
     * kind and status are Short codes; any value or null is accepted, and unboxing a null one
     * throws NullPointerException.
     */
    public void setKind(Short kind) {
        this.kind = kind;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Short getStatus() {
        return this.status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

}
