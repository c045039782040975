/*
 * Column layer for the INSTANCEGETBILL table: each field has an upper-case name constant and a
 * plain getter and setter, with no checks or defaults, so every field starts null. InstanceGetBill
 * builds its logic on two quantity triples kept here: originNum, backNum and realNum for dishes,
 * and their account counterparts. Nothing in this class keeps the triples consistent; that is left
 * to reduceBuyNumber, reduceNumber and refreshRealAccountNum in the subclass.
 */
package com.elnolin.kitchen.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 取餐单据实例
 */
public abstract class BaseInstanceGetBill extends BaseDiff {


	private static final long serialVersionUID = 1L;
	
	/**
	 * Table name; each constant below spells one field's column, e.g. orderId maps to ORDERID.
	 */
	public static final String TABLE_NAME = "INSTANCEGETBILL";
	public static final String PANTRYPOINTID = "PANTRYPOINTID";
	public static final String AREAID = "AREAID";
	public static final String PRODPLANID = "PRODPLANID";
	public static final String ORDERID = "ORDERID";
	/**
	 * ORDERID and INSTANCEID are among the fields InstanceGetBill.isChanged compares, together
	 * with SEATNAME.
	 */
	public static final String INSTANCEID = "INSTANCEID";
	public static final String MENUID = "MENUID";
	public static final String KIND = "KIND";
	public static final String SEATNAME = "SEATNAME";
	public static final String MENUNAME = "MENUNAME";
	public static final String PARENTMENUNAME = "PARENTMENUNAME";
	public static final String MAKENAME = "MAKENAME";
	public static final String SPECNAME = "SPECNAME";
	public static final String TASTE = "TASTE";
	/**
	 * Dish quantities: reduceBuyNumber lowers REALNUM and raises BACKNUM, and on a full return
	 * resets BACKNUM to ORIGINNUM.
	 */
	public static final String ORIGINNUM = "ORIGINNUM";
	public static final String BACKNUM = "BACKNUM";
	public static final String REALNUM = "REALNUM";
	public static final String UNIT = "UNIT";
	public static final String ISWAIT = "ISWAIT";
	/**
	 * Holds codes such as InstanceGetBill.STATUS_CONFIRM, the only status under which isChanged
	 * compares two bills.
	 */
	public static final String STATUS = "STATUS";
	/**
	 * A non-empty PANTRYCARD on an incoming bill makes isChanged report a change.
	 */
	public static final String PANTRYCARD = "PANTRYCARD";
	/**
	 * Account quantities mirror the dish ones; refreshRealAccountNum recomputes REALACCOUNTNUM as
	 * ORIGINACCOUNTNUM minus BACKACCOUNTNUM.
	 */
	public static final String ORIGINACCOUNTNUM = "ORIGINACCOUNTNUM";
	public static final String BACKACCOUNTNUM = "BACKACCOUNTNUM";
	public static final String REALACCOUNTNUM = "REALACCOUNTNUM";
	public static final String ACCOUNTUNIT = "ACCOUNTUNIT";
	public static final String WORKERID = "WORKERID";
	/**
	 *工作点id
	 */
	private String pantryPointId;
	/**
	 *工作区id
	 */
	private String areaId;
	/**
	 *计划id
	 */
	private String prodPlanId;
	/**
	 *orderid
	 */
	private String orderId;
	/**
	 *instanceid
	 */
	private String instanceId;
	/**
	 *菜品id
	 */
	private String menuId;
	/**
	 *类型：0子项：1第一个子项：2套餐：3单品
	 */
	private Short kind;
	/**
	 *餐位名称
	 */
	private String seatName;
	/**
	 *菜品名称
	 */
	private String menuName;
	/**
	 *子项父名称
	 */
	private String parentMenuName;
	/**
	 *做法名称
	 */
	private String makeName;
	/**
	 *规格名称
	 */
	private String specName;
	/**
	 *口味
	 */
	private String taste;
	/**
	 *最初购买数
	 */
	private Double originNum;
	/**
	 *退菜数量
	 */
	private Double backNum;
	/**
	 *实际数量
	 */
	private Double realNum;
	/**
	 *单位
	 */
	private String unit;
	/**
	 *1 等位取菜
	 */
	private Short isWait;
	/**
	 *状态
	 */
	private Short status;
	/**
	 *餐牌号
	 */
	private String pantryCard;
	/**
	 *最初经营数量
	 */
	private Double originAccountNum;
	/**
	 *免单数量
	 */
	private Double backAccountNum;
	/**
	 *经营数量
	 */
	private Double realAccountNum;
	/**
	 *经营单位
	 */
	private String accountUnit;
	/**
	 *服务员id
	 */
	private String workerId;

	
	/**
	*工作点id
	*/
	public String getPantryPointId(){
		return pantryPointId;
	}
	/**
	*工作点id
	*/
	public void setPantryPointId(String pantryPointId){
		this.pantryPointId = pantryPointId;
	}
	
	/**
	*工作区id
	*/
	public String getAreaId(){
		return areaId;
	}
	/**
	*工作区id
	*/
	public void setAreaId(String areaId){
		this.areaId = areaId;
	}
	
	/**
	*计划id
	*/
	public String getProdPlanId(){
		return prodPlanId;
	}
	/**
	*计划id
	*/
	public void setProdPlanId(String prodPlanId){
		this.prodPlanId = prodPlanId;
	}
	
	/**
	*orderid
	*/
	public String getOrderId(){
		return orderId;
	}
	/**
	*orderid
	*/
	public void setOrderId(String orderId){
		this.orderId = orderId;
	}
	
	/**
	*instanceid
	*/
	public String getInstanceId(){
		return instanceId;
	}
	/**
	*instanceid
	*/
	public void setInstanceId(String instanceId){
		this.instanceId = instanceId;
	}
	
	/**
	*菜品id
	*/
	public String getMenuId(){
		return menuId;
	}
	/**
	*菜品id
	*/
	public void setMenuId(String menuId){
		this.menuId = menuId;
	}
	
	/**
	*类型：0子项：1第一个子项：2套餐：3单品
	*/
	public Short getKind(){
		// Boxed Short, so comparisons need equals rather than ==; null until set.
		return kind;
	}
	/**
	*类型：0子项：1第一个子项：2套餐：3单品
	*/
	public void setKind(Short kind){
		this.kind = kind;
	}
	
	/**
	*餐位名称
	*/
	public String getSeatName(){
		// Compared with StringUtils.equals in isChanged, so two null seat names count as equal.
		return seatName;
	}
	/**
	*餐位名称
	*/
	public void setSeatName(String seatName){
		this.seatName = seatName;
	}
	
	/**
	*菜品名称
	*/
	public String getMenuName(){
		return menuName;
	}
	/**
	*菜品名称
	*/
	public void setMenuName(String menuName){
		this.menuName = menuName;
	}
	
	/**
	*子项父名称
	*/
	public String getParentMenuName(){
		return parentMenuName;
	}
	/**
	*子项父名称
	*/
	public void setParentMenuName(String parentMenuName){
		this.parentMenuName = parentMenuName;
	}
	
	/**
	*做法名称
	*/
	public String getMakeName(){
		return makeName;
	}
	/**
	*做法名称
	*/
	public void setMakeName(String makeName){
		this.makeName = makeName;
	}
	
	/**
	*规格名称
	*/
	public String getSpecName(){
		return specName;
	}
	/**
	*规格名称
	*/
	public void setSpecName(String specName){
		this.specName = specName;
	}
	
	/**
	*口味
	*/
	public String getTaste(){
		return taste;
	}
	/**
	*口味
	*/
	public void setTaste(String taste){
		this.taste = taste;
	}
	
	/**
	*最初购买数
	*/
	public Double getOriginNum(){
		return originNum;
	}
	/**
	*最初购买数
	*/
	public void setOriginNum(Double originNum){
		// Copied into backNum by reduceBuyNumber when the whole remaining quantity is returned.
		this.originNum = originNum;
	}
	
	/**
	*退菜数量
	*/
	public Double getBackNum(){
		return backNum;
	}
	/**
	*退菜数量
	*/
	public void setBackNum(Double backNum){
		this.backNum = backNum;
	}
	
	/**
	*实际数量
	*/
	public Double getRealNum(){
		// Unboxed by reduceBuyNumber and isChanged, so a null realNum makes them throw
		// NullPointerException.
		return realNum;
	}
	/**
	*实际数量
	*/
	public void setRealNum(Double realNum){
		// Written as 0.0 on a full return and as a rounded difference otherwise.
		this.realNum = realNum;
	}
	
	/**
	*单位
	*/
	public String getUnit(){
		return unit;
	}
	/**
	*单位
	*/
	public void setUnit(String unit){
		this.unit = unit;
	}
	
	/**
	*1 等位取菜
	*/
	public Short getIsWait(){
		return isWait;
	}
	/**
	*1 等位取菜
	*/
	public void setIsWait(Short isWait){
		this.isWait = isWait;
	}
	
	/**
	*状态
	*/
	public Short getStatus(){
		// Compared against InstanceGetBill.STATUS_CONFIRM on both bills in isChanged.
		return status;
	}
	/**
	*状态
	*/
	public void setStatus(Short status){
		this.status = status;
	}
	
	/**
	*餐牌号
	*/
	public String getPantryCard(){
		// Checked with StringUtil.isEmpty, and only on the incoming bill.
		return pantryCard;
	}
	/**
	*餐牌号
	*/
	public void setPantryCard(String pantryCard){
		this.pantryCard = pantryCard;
	}
	
	/**
	*最初经营数量
	*/
	public Double getOriginAccountNum(){
		return originAccountNum;
	}
	/**
	*最初经营数量
	*/
	public void setOriginAccountNum(Double originAccountNum){
		this.originAccountNum = originAccountNum;
	}
	
	/**
	*免单数量
	*/
	public Double getBackAccountNum(){
		// Unboxed in the partial case of reduceNumber, so it must be non-null there.
		return backAccountNum;
	}
	/**
	*免单数量
	*/
	public void setBackAccountNum(Double backAccountNum){
		this.backAccountNum = backAccountNum;
	}
	
	/**
	*经营数量
	*/
	public Double getRealAccountNum(){
		// Overwritten by reduceNumber and refreshRealAccountNum; a null here makes reduceNumber
		// throw on unboxing.
		return realAccountNum;
	}
	/**
	*经营数量
	*/
	public void setRealAccountNum(Double realAccountNum){
		this.realAccountNum = realAccountNum;
	}
	
	/**
	*经营单位
	*/
	public String getAccountUnit(){
		return accountUnit;
	}
	/**
	*经营单位
	*/
	public void setAccountUnit(String accountUnit){
		this.accountUnit = accountUnit;
	}
	
	/**
	*服务员id
	*/
	public String getWorkerId(){
		return workerId;
	}
	/**
	*服务员id
	*/
	public void setWorkerId(String workerId){
		this.workerId = workerId;
	}
	

}
