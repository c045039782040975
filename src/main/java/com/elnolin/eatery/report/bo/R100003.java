/*
 * Data row for a stored-value recharge report holding a Double count, pay, realPay and fee, an
 * opkind code, and the operation date and operator. Every accessor stores or returns its field
 * unchanged, so no amount is computed from the others here.
 */
package com.elnolin.eatery.report.bo;

/**
 * 储值--充值报表
 * 
 */

public class R100003 extends ReportBase {

    private static final long serialVersionUID = 3810219948229542706L;

    /**
     * Unlike R100001 and R100002, num is a Double here, so fractional counts are kept.
     */
    private Double            num;

    private String            operateDate;

    private String            operator;

    private String            operatorId;

    private Double            pay;

    private Double            realPay;
    
    private Double            fee;
    
    /**
     * The accessor pair is getOpkind/setOpkind, so JavaBeans introspection names this property
     * opkind rather than opKind as in R100005Detail; code that maps by property name must use this
     * spelling.
     */
    private Integer 		  opkind;

    public Double getNum() {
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

    public Double getPay() {
        return pay;
    }

    public Double getRealPay() {
        return realPay;
    }

    public void setNum(Double num) {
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

    public void setPay(Double pay) {
        this.pay = pay;
    }

    public void setRealPay(Double realPay) {
        this.realPay = realPay;
    }

	public Double getFee() {
		return fee;
	}

	public void setFee(Double fee) {
		this.fee = fee;
	}

	public Integer getOpkind() {
		return opkind;
	}

	public void setOpkind(Integer opkind) {
		this.opkind = opkind;
	}

}
