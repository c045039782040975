/*
 * Holds one logged operation on a single ordered item for the daily report: the instance it
 * touched, the dish name, unit and quantity, who operated, the date as text and the operation kind
 * code. Values are stored and returned unchanged, with no checks.
 */
package com.elnolin.eatery.report.bo;

public class R001002InstanceOperate extends ReportBase {

	private static final long serialVersionUID = -1103443703327058245L;

	/**
	 * The field name starts with "get", so its bean accessors come out as getGetOperator and
	 * setGetOperator.
	 */
	private String getOperator;
	private String instanceId;
	private Double num;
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
	private String menuName;
	private String unit;
	
	public String getGetOperator() {
		return getOperator;
	}
	public String getInstanceId() {
		return instanceId;
	}
	/**
	 * A Double, so fractional quantities are kept as given.
	 */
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
	public void setGetOperator(String getOperator) {
		this.getOperator = getOperator;
	}
	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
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
	
	public String getMenuName() {
		return menuName;
	}
	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}
	
	public String getUnit() {
		return unit;
	}
	
	public void setUnit(String unit) {
		this.unit = unit;
	}
}
