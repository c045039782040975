/*
 * Represents one RESERVE row: the booker's contact details, party and table counts, several money
 * amounts and several numeric status codes. Each field has a constant whose value is the field
 * name in upper case. Every accessor is a plain field read or write with no validation. Codes such
 * as payStatus, linkStatus or arriveStatus therefore accept any Short, including null or values
 * outside the ranges noted beside them, and this class never checks one field against another.
 */
package com.elnolin.eatery.reserve.bo.base;

import com.elnolin.bo.BaseEntity;

/**
 * 预订单
 */
public abstract class BaseReserve extends BaseEntity {

	/**
	 * Fixed at 1, so Java serialization uses this value instead of one computed from the class
	 * layout; adding or removing fields does not change it.
	 */
	private static final long serialVersionUID = 1L;
	
	public static final String TABLE_NAME=  "RESERVE";
	/**
	 * 预定人名称
	 */
	public static final String NAME = "NAME"; 
	/**
	 * 名字拼写
	 */
	public static final String SPELL = "SPELL"; 
	/**
	 * 种类
	 */
	public static final String KIND = "KIND"; 
	/**
	 * 预定人数
	 */
	public static final String PEOPLENUM = "PEOPLENUM"; 
	/**
	 * 订座桌数
	 */
	public static final String TABLENUM = "TABLENUM"; 
	/**
	 * 预订时间
	 */
	public static final String RESERVEDATE = "RESERVEDATE"; 
	/**
	 * 电话
	 */
	public static final String TEL = "TEL"; 
	/**
	 * 手机
	 */
	public static final String MOBILE = "MOBILE"; 
	/**
	 * 口味
	 */
	public static final String TASTE = "TASTE"; 
	/**
	 * 闹钟
	 */
	public static final String ALARMTIME = "ALARMTIME"; 
	/**
	 * 备注
	 */
	public static final String MEMO = "MEMO"; 
	/**
	 * 预定定金
	 */
	public static final String ADVANCEPAY = "ADVANCEPAY"; 
	/**
	 * 预定单状态
	 */
	public static final String STATUS = "STATUS"; 
	/**
	 * 预定单来源
	 */
	public static final String RESERVEFROM = "RESERVEFROM"; 
	/**
	 * 操作人id
	 */
	public static final String OPERATORID = "OPERATORID"; 
	/**
	 * 确认人id
	 */
	public static final String CONFIRMID = "CONFIRMID"; 
	/**
	 * 地址
	 */
	public static final String ADDRESS = "ADDRESS"; 
	/**
	 * 订座2
	 */
	public static final String TABLENUM1 = "TABLENUM1"; 
	/**
	 * 订座3
	 */
	public static final String TABLENUM2 = "TABLENUM2"; 
	/**
	 * 定金
	 */
	public static final String FEE = "FEE"; 
	/**
	 * 编码
	 */
	public static final String CODE = "CODE"; 
	/**
	 * 0：未付款 1：已付款
	 */
	public static final String PAYSTATUS = "PAYSTATUS"; 
	/**
	 * 预订失败或者取消原因
	 */
	public static final String CAUSE = "CAUSE"; 
	/**
	 * 预订时间安排id
	 */
	public static final String RESERVETIMEARRANGEID = "RESERVETIMEARRANGEID"; 
	/**
	 * 0：未联系过 1：已联系
	 */
	public static final String LINKSTATUS = "LINKSTATUS"; 
	/**
	 * 服务员id
	 */
	public static final String SALESID = "SALESID"; 
	/**
	 * 人均标准
	 */
	public static final String STANDARD = "STANDARD"; 
	/**
	 * 预定支付方式?
	 */
	public static final String PAYMODE = "PAYMODE";
	/**
	 * 多退少补
	 */
	public static final String OUTFEE = "OUTFEE";

	/**
	 * 对应会员卡id
	 */
	public static final String CUSTOMERID = "CUSTOMERID";

	/**
	 * 到达状态 1：已到 2：按时到  3 迟到
	 */
	public static final String ARRIVESTATUS = "ARRIVESTATUS";
	
	/**
	 * Declared ahead of the other fields but paired with ARRIVESTATUS. Because it is boxed, it is
	 * null until setArriveStatus runs, which differs from every one of the codes 1 to 3.
	 */
	private Short arriveStatus;

	private String name;
	private String spell;
	private Short kind;
	private Integer peopleNum;
	private Integer tableNum;
	/**
	 * Held as a Long, unlike the Date used for the reserve date in the remaining-count entity, so
	 * any conversion to a calendar time happens outside this class.
	 */
	private Long reserveDate;
	private String tel;
	private String mobile;
	private String taste;
	private Integer alarmTime;
	private String memo;
	/**
	 * advancePay, fee, standard and outFee are separate Double amounts and nothing here derives
	 * one from another; for example, setting fee to 100.0 leaves advancePay unchanged.
	 */
	private Double advancePay;
	private Short status;
	private Short reserveFrom;
	private String operatorId;
	private String confirmId;
	private String address;
	/**
	 * tableNum1 and tableNum2 sit beside tableNum as independent counts with no stored total, so
	 * code that sums the three must decide how to treat a null in any of them.
	 */
	private Integer tableNum1;
	private Integer tableNum2;
	private Double fee;
	private String code;
	private Short payStatus;
	private String cause;
	/**
	 * Spelled in all lower case, unlike its neighbours; the RESERVETIMEARRANGEID constant still
	 * equals this name in upper case, and the accessors use the same spelling.
	 */
	private String reservetimearrangeid;
	private Short linkStatus;
	private String salesId;
	private Double standard;

	private Double outFee;

	private String customerId;

	private Short payMode;
	/**
	 * 预定人名称
	 */	 
	public String getName(){
		return this.name;
	}
	/**
	 * 预定人名称
	 */	 
	public void setName(String name){		   
		this.name=name;
	}
	/**
	 * 名字拼写
	 */	 
	public String getSpell(){
		return this.spell;
	}
	/**
	 * 种类
	 */
	public Short getKind(){
		// The setter names its parameter type but writes it to kind, so getKind returns whatever
		// setKind last received.
		return this.kind;
	}     /**
	 * 种类
	 */	 
	public void setKind(Short type){
		this.kind=type;
	}
	/**
	 * 名字拼写
	 */	 
	public void setSpell(String spell){		   
		this.spell=spell;
	}
	/**
	 * 预定人数
	 */	 
	public Integer getPeopleNum(){
		return this.peopleNum;
	}
	/**
	 * 预定人数
	 */	 
	public void setPeopleNum(Integer peopleNum){		   
		this.peopleNum=peopleNum;
	}
	/**
	 * 订座桌数
	 */	 
	public Integer getTableNum(){
		return this.tableNum;
	}
	/**
	 * 订座桌数
	 */	 
	public void setTableNum(Integer tableNum){		   
		this.tableNum=tableNum;
	}
	/**
	 * 预订时间
	 */	 
	public Long getReserveDate(){
		return this.reserveDate;
	}
	/**
	 * 预订时间
	 */	 
	public void setReserveDate(Long reserveDate){		   
		this.reserveDate=reserveDate;
	}
	/**
	 * 电话
	 */	 
	public String getTel(){
		return this.tel;
	}
	/**
	 * 电话
	 */	 
	public void setTel(String tel){		   
		this.tel=tel;
	}
	/**
	 * 手机
	 */	 
	public String getMobile(){
		return this.mobile;
	}
	/**
	 * 手机
	 */	 
	public void setMobile(String mobile){		   
		this.mobile=mobile;
	}
	/**
	 * 地址
	 */	 
	public String getAddress(){
		return this.address;
	}
	/**
	 * 地址
	 */	 
	public void setAddress(String address){		   
		this.address=address;
	}
	/**
	 * 口味
	 */	 
	public String getTaste(){
		return this.taste;
	}
	/**
	 * 口味
	 */	 
	public void setTaste(String taste){		   
		this.taste=taste;
	}
	/**
	 * 闹钟
	 */	 
	public Integer getAlarmTime(){
		return this.alarmTime;
	}
	/**
	 * 闹钟
	 */	 
	public void setAlarmTime(Integer alarmTime){		   
		this.alarmTime=alarmTime;
	}
	/**
	 * 备注
	 */	 
	public String getMemo(){
		return this.memo;
	}
	/**
	 * 备注
	 */	 
	public void setMemo(String memo){		   
		this.memo=memo;
	}
	/**
	 * 预定定金
	 */	 
	public Double getAdvancePay(){
		return this.advancePay;
	}
	/**
	 * 预定定金
	 */	 
	public void setAdvancePay(Double advancePay){		   
		this.advancePay=advancePay;
	}
	/**
	 * 预定单状态
	 */	 
	public Short getStatus(){
		return this.status;
	}
	/**
	 * 预定单状态
	 */	 
	public void setStatus(Short status){		   
		this.status=status;
	}
	/**
	 * 预定单来源(0:Rt(RT)1:Wap(微网站)2:APP(移动APP)3:外部网站)
	 */	 
	public Short getReserveFrom(){
		// Returns the raw source code without checking it, so a Short outside 0 to 3 is stored and
		// returned unchanged.
		return this.reserveFrom;
	}
	/**
	 * 预定单来源(0:Rt(RT)1:Wap(微网站)2:APP(移动APP)3:外部网站)
	 */	 
	public void setReserveFrom(Short reserveFrom){		   
		this.reserveFrom=reserveFrom;
	}
	/**
	 * 操作人id
	 */	 
	public String getOperatorId(){
		return this.operatorId;
	}
	/**
	 * 操作人id
	 */	 
	public void setOperatorId(String operatorId){		   
		this.operatorId=operatorId;
	}
	/**
	 * 确认人id
	 */	 
	public String getConfirmId(){
		return this.confirmId;
	}
	/**
	 * 确认人id
	 */	 
	public void setConfirmId(String confirmId){		   
		this.confirmId=confirmId;
	}
	/**
	 * 订座2
	 */	 
	public Integer getTableNum1(){
		return this.tableNum1;
	}
	/**
	 * 订座2
	 */	 
	public void setTableNum1(Integer tableNum1){		   
		this.tableNum1=tableNum1;
	}
	/**
	 * 订座3
	 */	 
	public Integer getTableNum2(){
		return this.tableNum2;
	}
	/**
	 * 订座3
	 */	 
	public void setTableNum2(Integer tableNum2){		   
		this.tableNum2=tableNum2;
	}
	/**
	 * 定金
	 */	 
	public Double getFee(){
		return this.fee;
	}
	/**
	 * 定金
	 */	 
	public void setFee(Double fee){		   
		this.fee=fee;
	}
	/**
	 * 编码
	 */	 
	public String getCode(){
		return this.code;
	}
	/**
	 * 编码
	 */	 
	public void setCode(String code){		   
		this.code=code;
	}
	/**
	 * 0：未付款 1：已付款
	 */	 
	public Short getPayStatus(){
		return this.payStatus;
	}
	/**
	 * 0：未付款 1：已付款
	 */	 
	public void setPayStatus(Short payStatus){		   
		// Stores the code unchanged, so a value such as 2 is accepted even though only 0 and 1 are
		// described. Changing it does not touch fee or advancePay.
		this.payStatus=payStatus;
	}
	/**
	 * 预订失败或者取消原因
	 */	 
	public String getCause(){
		return this.cause;
	}
	/**
	 * 预订失败或者取消原因
	 */	 
	public void setCause(String cause){		   
		this.cause=cause;
	}
	/**
	 * 预订时间安排id
	 */	 
	public String getReservetimearrangeid(){
		return this.reservetimearrangeid;
	}
	/**
	 * 预订时间安排id
	 */	 
	public void setReservetimearrangeid(String reservetimearrangeid){		   
		this.reservetimearrangeid=reservetimearrangeid;
	}
	/**
	 * 0：未联系过 1：已联系
	 */	 
	public Short getLinkStatus(){
		return this.linkStatus;
	}
	/**
	 * 0：未联系过 1：已联系
	 */	 
	public void setLinkStatus(Short linkStatus){		   
		this.linkStatus=linkStatus;
	}
	/**
	 * 服务员id
	 */	 
	public String getSalesId(){
		return this.salesId;
	}
	/**
	 * 服务员id
	 */	 
	public void setSalesId(String salesId){		   
		this.salesId=salesId;
	}
	/**
	 * 人均标准
	 */	 
	public Double getStandard(){
		return this.standard;
	}
	/**
	 * 人均标准
	 */	 
	public void setStandard(Double standard){		   
		this.standard=standard;
	}
	/**
	 * 预定支付方式?
	 */

	public Short getPayMode() {
		return payMode;
	}

	public void setPayMode(Short payMode) {
		this.payMode = payMode;
	}

	/**
	 * Returns the stored Double as given; this class does not interpret whether a positive or
	 * negative value means a refund or an extra charge.
	 */
	public Double getOutFee() {
		return outFee;
	}

	public void setOutFee(Double outFee) {
		this.outFee = outFee;
	}

	/**
	 * 对应会员卡id
	 */
	public String getCustomerId() {
		// Only the id string is kept; this class does not load or check the card it refers to.
		return customerId;
	}
	/**
	 * 对应会员卡id
	 */
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	/**
	 * 到达状态 1：已到 2：按时到  3 迟到
	 */
	public Short getArriveStatus() {
		return arriveStatus;
	}

	/**
	 * 到达状态 1：已到 2：按时到  3 迟到
	 */
	public void setArriveStatus(Short arriveStatus) {
		// Overwrites any earlier code and keeps no arrival history; for example, setting 3 after 2
		// leaves only 3.
		this.arriveStatus = arriveStatus;
	}
}
