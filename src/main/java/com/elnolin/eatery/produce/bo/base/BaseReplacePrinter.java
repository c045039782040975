/*
 * Abstract record for the REPLACEPRINTER table that pairs an origin id with a replace id; both are
 * nullable Strings set and read without checks.
 */
package com.elnolin.eatery.produce.bo.base;

import com.elnolin.bo.BaseDiff;

public abstract class BaseReplacePrinter extends BaseDiff {

    private static final long serialVersionUID = 1L;

    public final static String TABLE_NAME = "REPLACEPRINTER";

    /**
     * REPLACEID and ORIGINID are the column names for replaceId and originId.
     */
    public final static String REPLACEID = "REPLACEID";

    public final static String ORIGINID = "ORIGINID";

    private String replaceId;

    private String originId;

    public String getReplaceId() {
        return this.replaceId;
    }

    public void setReplaceId(String replaceId) {
        this.replaceId = replaceId;
    }

    public String getOriginId() {
        return this.originId;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

}
