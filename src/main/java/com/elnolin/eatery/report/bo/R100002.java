/*
 * Data row for a stored-value report with three counts (num, activeNum, backNum) plus the
 * operation date and operator, exposed through getters and setters that store values unchanged. No
 * count is derived from another, so num is not kept in step with activeNum or backNum.
 */
package com.elnolin.eatery.report.bo;

/**
 * 储值--充值报表
 * 
 */

public class R100002 extends ReportBase {

    private static final long serialVersionUID = 3810219948229542706L;

    /**
     * The three counts are boxed Integer and may each be null on their own; code that sums them
     * must handle null before unboxing.
     */
    private Integer           activeNum;

    private Integer           backNum;

    private Integer           num;

    private String            operateDate;

    private String            operator;

    private String            operatorId;

    public Integer getActiveNum() {
        return activeNum;
    }

    public Integer getBackNum() {
        return backNum;
    }

    public Integer getNum() {
        return num;
    }

    public String getOperateDate() {
        return operateDate;
    }

    public String getOperator() {
        return operator;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setActiveNum(Integer activeNum) {
        this.activeNum = activeNum;
    }

    public void setBackNum(Integer backNum) {
        this.backNum = backNum;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setOperateDate(String operateDate) {
        this.operateDate = operateDate;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }
    
}
