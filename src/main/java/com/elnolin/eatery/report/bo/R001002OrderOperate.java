/*
 * Holds one logged operation on a whole order for the report: the order id, operator, operation
 * date as text, kind code and memo. Every accessor just stores or returns its field.
 */
package com.elnolin.eatery.report.bo;

public class R001002OrderOperate extends ReportBase {

	private static final long serialVersionUID = -1235454549600922937L;

	private String memo;
	private String operateDate;
	private String operator;

	// 操作类型
	// Operation.KIND_SPECIAL: 特价
	// Operation.KIND_GIVE: 赠送
	// Operation.KIND_CANCEL: 取消
	// Operation.KIND_WAITER: 服务员拿菜
	// Operation.KIND_PRESENT: 退菜
	// Operation.KIND_CHANGETABLE: 换台
	// Operation.KIND_INVOICECHANGE: 修改发票信息
	private Integer opKind;
	private String orderId;

	
	public String getMemo() {
		return memo;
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

	public String getOrderId() {
		return orderId;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * The date is kept as a string and never parsed here.
	 */
	public void setOperateDate(String operateDate) {
		this.operateDate = operateDate;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	/**
	 * Any Integer is accepted, including null or a code outside the listed kinds.
	 */
	public void setOpKind(Integer opKind) {
		this.opKind = opKind;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

}
