package com.elnolin.eatery.report.bo;

/*
 * 用于经营日报综合信息报表
 */
public class R001002OrderInstance extends ReportBase {

	/**
	 * status is a boxed Short, so compare it to these constants with equals. == only matches when
	 * both sides come from the shared Short.valueOf cache.
	 */
	public static final Short STATUS_WAIT_SEND = 1;
	public static final Short STATUS_NORMAL = 2;
	public static final Short STATUS_CANCEL = 3;

	private static final long serialVersionUID = 3400543277243717552L;

	private Double fee;
	private String instanceId;
	private String kindMenuId;
	private String makeName;
	private String menuId;
	private String menuName;
	private Double num;
	// 类型(1:套菜内可选子项,2:点的规格流水明细)
	private Integer type;
	private Double ratio;
	private Double ratioFee;
	// 状态：1:未发送，2:正常，3：取消状态
	private Short status;
	private String unit;
	
	/**
	 * Getter method for property fee.
	 * 
	 * @return the fee
	 */
	public Double getFee() {
		return fee;
	}
	
	/**
	 * Getter method for property instanceId.
	 * 
	 * @return the instanceId
	 */
	public String getInstanceId() {
		return instanceId;
	}
	
	/**
	 * Getter method for property kindMenuId.
	 * 
	 * @return the kindMenuId
	 */
	public String getKindMenuId() {
		return kindMenuId;
	}
	
	/**
	 * Getter method for property makeName.
	 * 
	 * @return the makeName
	 */
	public String getMakeName() {
		return makeName;
	}
	
	/**
	 * Getter method for property menuId.
	 * 
	 * @return the menuId
	 */
	public String getMenuId() {
		return menuId;
	}
	
	/**
	 * Getter method for property menuName.
	 * 
	 * @return the menuName
	 */
	public String getMenuName() {
		return menuName;
	}
	
	/**
	 * Getter method for property num.
	 * 
	 * @return the num
	 */
	public Double getNum() {
		return num;
	}
	
	/**
	 * Getter method for property type.
	 * 
	 * @return the type
	 */
	public Integer getType() {
		return type;
	}
	
	/**
	 * Getter method for property ratio.
	 * 
	 * @return the ratio
	 */
	public Double getRatio() {
		return ratio;
	}
	
	/**
	 * Getter method for property ratioFee.
	 * 
	 * @return the ratioFee
	 */
	public Double getRatioFee() {
		return ratioFee;
	}
	
	/**
	 * Getter method for property status.
	 * 
	 * @return the status
	 */
	public Short getStatus() {
		return status;
	}
	
	/**
	 * Setter method for property fee.
	 * 
	 * @param fee
	 *            the fee to set
	 */
	public void setFee(Double fee) {
		this.fee = fee;
	}
	
	/**
	 * Setter method for property instanceId.
	 * 
	 * @param instanceId
	 *            the instanceId to set
	 */
	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
	}
	
	/**
	 * Setter method for property kindMenuId.
	 * 
	 * @param kindMenuId
	 *            the kindMenuId to set
	 */
	public void setKindMenuId(String kindMenuId) {
		this.kindMenuId = kindMenuId;
	}
	
	/**
	 * Setter method for property makeName.
	 * 
	 * @param makeName
	 *            the makeName to set
	 */
	public void setMakeName(String makeName) {
		this.makeName = makeName;
	}
	
	/**
	 * Setter method for property menuId.
	 * 
	 * @param menuId
	 *            the menuId to set
	 */
	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}
	
	/**
	 * Setter method for property menuName.
	 * 
	 * @param menuName
	 *            the menuName to set
	 */
	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}
	
	/**
	 * Setter method for property num.
	 * 
	 * @param num
	 *            the num to set
	 */
	public void setNum(Double num) {
		this.num = num;
	}
	
	/**
	 * Setter method for property type.
	 * 
	 * @param opKind
	 *            the type to set
	 */
	public void setType(Integer opKind) {
		this.type = opKind;
	}
	
	/**
	 * Setter method for property ratio.
	 * 
	 * @param ratio
	 *            the ratio to set
	 */
	public void setRatio(Double ratio) {
		this.ratio = ratio;
	}
	
	/**
	 * Setter method for property ratioFee.
	 * 
	 * @param ratioFee
	 *            the ratioFee to set
	 */
	public void setRatioFee(Double ratioFee) {
		this.ratioFee = ratioFee;
	}
	
	/**
	 * Setter method for property status.
	 * 
	 * @param status the status to set
	 */
	public void setStatus(Short status) {
		this.status = status;
	}
	
	public String getUnit() {
		return unit;
	}
	
	/**
	 * The argument is stored as unit, whatever its parameter name.
	 */
	public void setUnit(String proPortion) {
		this.unit = proPortion;
	}
}
