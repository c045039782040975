/*
 * Holds one detail entry of a self-diagnosis record: the owning record's id, a group and sub-code,
 * a sort number, keyword, content text, link, memo and a time value. String constants name each of
 * the nine matching columns. The fields are reached only through plain getters and setters that
 * store values unchecked, and the class is concrete, so it can be created directly.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.BaseDiff;

public class BaseSelfDiagnoseItem extends BaseDiff {

    private static final long serialVersionUID = 9058767602938969442L;
    /** 属性列:自助诊断问题主键ID<p>字段:SELFDIAGNOSEHISTORYID,长度:10 */
    public static final String SELFDIAGNOSEHISTORYID = "SELFDIAGNOSEHISTORYID";

    /** 属性列:问题项分组ID<p>字段:ITEMGROUP,长度:10 */
    public static final String ITEMGROUP = "ITEMGROUP";

    /** 属性列:问题项子编号<p>字段:SUBCODE,长度:10 */
    public static final String SUBCODE = "SUBCODE";

    /** 属性列:排序号码<p>字段:SORTCODE,长度:10 */
    public static final String SORTCODE = "SORTCODE";

    /** 属性列:明细关键词<p>字段:KEYWORD,长度:32 */
    public static final String KEYWORD = "KEYWORD";

    /** 属性列:明细内容说明<p>字段:CONTENT,长度:512 */
    public static final String CONTENT = "CONTENT";

    /** 属性列:链接<p>字段:URL,长度:256 */
    public static final String URL = "URL";

    /**
     * Names the column behind lastTime, which is held as a Long rather than a date type, so its
     * unit is set by whoever writes it.
     */
    public static final String LASTTIME = "LASTTIME";

    /** 属性列:备注<p>字段:MEMO,长度:256 */
    public static final String MEMO = "MEMO";

    /**
     * Fields are listed alphabetically rather than in constant order; all are boxed, so any can be
     * null.
     */
    private String content;
    private Integer itemGroup;
    private String keyword;
    /**
     * Null when never set, so callers comparing times must check for null before unboxing.
     */
    private Long lastTime;
    private String memo;
    private String selfDiagnoseHistoryId;
    private Integer sortCode;
    private Integer subCode;
    private String url;

    public String getContent() {
        return content;
    }

    public Integer getItemGroup() {
        return itemGroup;
    }

    public String getKeyword() {
        return keyword;
    }

    public Long getLastTime() {
        return lastTime;
    }

    public String getMemo() {
        return memo;
    }

    public String getSelfDiagnoseHistoryId() {
        return selfDiagnoseHistoryId;
    }

    public Integer getSortCode() {
        return sortCode;
    }

    public Integer getSubCode() {
        return subCode;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setItemGroup(Integer itemGroup) {
        this.itemGroup = itemGroup;
    }

    /**
     * The parameter is spelled keyWord but writes the keyword field read by getKeyword.
     */
    public void setKeyword(String keyWord) {
        this.keyword = keyWord;
    }

    public void setLastTime(Long lastTime) {
        this.lastTime = lastTime;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setSelfDiagnoseHistoryId(String selfDiagnoseHistoryId) {
        this.selfDiagnoseHistoryId = selfDiagnoseHistoryId;
    }

    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

    public void setSubCode(Integer subCode) {
        this.subCode = subCode;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
