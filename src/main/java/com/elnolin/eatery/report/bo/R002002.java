/*
 * Holds one row of an operation detail report: the operation kind and order, the dish code, type
 * and name, money amounts, and who acted, when and with what memo. Each getter returns the value
 * its setter stored, unchecked, and boxed numbers stay null until set.
 */
package com.elnolin.eatery.report.bo;

public class R002002 extends ReportBase {
  
    private static final long serialVersionUID = 2468396348535797131L;
    /**
     * Stored as a raw Integer code; no mapping to named kinds is made here.
     */
    private Integer opKind;         // 操作类型
    private String orderId;
    private String innerCode;       // 菜品编码
    private Integer menuType;       // 菜品类型
    private String menuName;        // 菜品名称
    private Double fee;             // 金额
    private Double discountFee;     // 折扣金额
    private Double ratioFee;        // 退菜金额
    private String operator;        // 操作人
    /**
     * Held as text, so ordering or comparing dates depends on the string format the caller
     * supplies.
     */
    private String operateDate;     // 操作时间
    private Double ratio;           // 操作金额
    private String memo;            // 操作备注
    public Integer getMenuType() {
        return menuType;
    }
    /**
     * The parameter is named menuKindId, but the value is stored as menuType and read back by
     * getMenuType.
     */
    public void setMenuType(Integer menuKindId) {
        this.menuType = menuKindId;
    }
    public String getMenuName() {
        return menuName;
    }
    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }
    public String getInnerCode() {
        return innerCode;
    }
    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }
    public Double getFee() {
        return fee;
    }
    /**
     * Stores the caller's sourceAmount as fee. setDiscountFee likewise stores discountAmount as
     * discountFee.
     */
    public void setFee(Double sourceAmount) {
        this.fee = sourceAmount;
    }
    public Double getDiscountFee() {
        return discountFee;
    }
    public void setDiscountFee(Double discountAmount) {
        this.discountFee = discountAmount;
    }
    public Double getRatioFee() {
        return ratioFee;
    }
    public void setRatioFee(Double ratioFee) {
        this.ratioFee = ratioFee;
    }
    public String getOperator() {
        return operator;
    }
    public void setOperator(String operator) {
        this.operator = operator;
    }
    public String getOperateDate() {
        return operateDate;
    }
    public void setOperateDate(String operateDate) {
        this.operateDate = operateDate;
    }
    public Double getRatio() {
        return ratio;
    }
    public void setRatio(Double ratio) {
        this.ratio = ratio;
    }
    public String getMemo() {
        return memo;
    }
    public void setMemo(String memo) {
        this.memo = memo;
    }
    public String getOrderId() {
        return orderId;
    }
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    public Integer getOpKind() {
        return opKind;
    }
    public void setOpKind(Integer opKind) {
        this.opKind = opKind;
    }
    
}
