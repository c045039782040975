/*
 * Records a single stored-value card operation: card id, a Double num, a pay amount, operation
 * date, operator, an opKind code and a type code, each stored and returned unchanged.
 */
package com.elnolin.eatery.report.bo;

/**
 * 记录
 * 
 */

public class R100CardOp extends ReportBase {

    private static final long serialVersionUID = 6764503543473848127L;

    private String            cardId;

    private Double            num;

    private String            operateDate;

    private String            operator;

    /**
     * opKind and type are separate codes: setType writes only type, and opKind changes only
     * through setOpKind.
     */
    private Integer           opKind;

    /**
     * pay sits beside num as a separate Double; nothing here keeps the two in step.
     */
    private Double            pay;

    /**
     * 0 充值 1 消费 2 赠送
     */
    private Integer           type;

    public String getCardId() {
        return cardId;
    }

    public Double getNum() {
        return num;
    }

    public String getOperateDate() {
        return operateDate;
    }

    public String getOperator() {
        return operator;
    }

    public Integer getOpKind() {
        return opKind;
    }

    public Double getPay() {
        return pay;
    }

    public Integer getType() {
        return type;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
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

    public void setOpKind(Integer opKind) {
        this.opKind = opKind;
    }

    public void setPay(Double pay) {
        this.pay = pay;
    }

    public void setType(Integer opType) {
        this.type = opType;
    }

}
