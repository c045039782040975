/*
 * Plain data row for a stored-value recharge report: a count, the operation date, and the
 * operator's name and id, each with a getter and a setter that store and return the value
 * unchanged.
 */
package com.elnolin.eatery.report.bo;

/**
 * 储值--充值报表
 * 
 */

public class R100001 extends ReportBase {

    private static final long serialVersionUID = -6327424827072240744L;

    /**
     * Boxed Integer, so null means the count was never set; unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer           num;

    private String            operateDate;

    private String            operator;

    private String            operatorId;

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
