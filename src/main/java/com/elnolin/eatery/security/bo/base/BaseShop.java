/*
 * Plain bean for a shop row. It holds the name and code, registration state and expiry, provider
 * and product links, brand and brand-group ids, and file server details. It also holds a region
 * chain from country down to town, a street address and several Short-coded flags. Each getter and
 * setter only reads or assigns its field, so every field is null until set, and the constants give
 * the table name and one column name per field. The only behaviour beyond storage is the JSON date
 * format on the expiry getter, which shapes how that value appears when the Struts 2 JSON plugin
 * writes the bean out.
 */
package com.elnolin.eatery.security.bo.base;

import com.elnolin.bo.BaseDiff;

import java.util.Date;

import org.apache.struts2.json.annotations.JSON;

/**
 * 门店表
 * @对象功能:Shop对象
 */
public abstract class BaseShop extends BaseDiff {

	// Constructor
	
	public BaseShop() {}
	
    // Constants
	private static final long serialVersionUID = 1L;
    /**
     * Column constants are literal upper-cased field names, so fileServerId becomes FILESERVERID
     * and contryId becomes CONTRYID; because they are plain strings, they must be edited by hand
     * if a field or column is renamed.
     */
    public static final String TABLE_NAME = "SHOP";
    public static final String NAME = "NAME";
    public static final String CODE = "CODE";
    public static final String REGSTATUS = "REGSTATUS";
    public static final String EXPIRE = "EXPIRE";
    public static final String SPID = "SPID";
    public static final String ISINIT = "ISINIT";
    public static final String PRODUCTID = "PRODUCTID";
    public static final String JOINMODE = "JOINMODE";
    public static final String BRANDID = "BRANDID";
    public static final String SPELL = "SPELL";
    public static final String STATUS = "STATUS";
    public static final String CUSTOMERKIND = "CUSTOMERKIND";
    public static final String BRANDENTITYID = "BRANDENTITYID";
    public static final String FILESERVERID = "FILESERVERID";
    public static final String FILESERVER = "FILESERVER";
    public static final String ISTAOBAO = "ISTAOBAO";
    public static final String CONTRYID = "CONTRYID";
    public static final String PROVINCEID = "PROVINCEID";
    public static final String CITYID = "CITYID";
    public static final String TOWNID = "TOWNID";
    public static final String ADDRESS = "ADDRESS";
    public static final String SUBTYPE = "SUBTYPE";

    // Fields
	/**
	 * 门店名称
	 */
	private String name;
	
	/**
	 * 门店编码
	 */
	private String code;
	
	/**
	 * 注册状态
	 */
	private Short regStatus;
	
	/**
	 * 到期时间
	 */
	private Date expire;
	
	/**
	 * 服务提供商ID(接口系统特有字段)
	 */
	private String spId;
	
	/**
	 * 是否初始化（接口系统特有字段）
	 */
	private Short isInit;
	
	/**
	 * 产品ID
	 */
	private String productId;
	
	/**
	 * 加盟方式
	 */
	private Short joinMode;
	
	/**
	 * 品牌ID
	 */
	private String brandId;
	
	/**
	 * 简拼
	 */
	private String spell;
	
	/**
	 * 状态
	 */
	private Short status;
	
	/**
	 * 用户类别
	 */
	private Short customerKind;
	
	/**
	 * 品牌组ID
	 */
	private String brandEntityId;
	
	/**
	 * 文件服务器ID
	 */
	private String fileServerId;
	
	/**
	 * 文件服务器
	 */
	private String fileServer;
	/**
	 * 市
	 */
	private String cityId;
	/**
	 * 省
	 */
	private String provinceId;
	/**
	 * 国
	 */
	private String contryId;
	/**
	 * 县
	 */
	private String townId;
	/**
	 * 详细地址
	 */
	private String address;
	/**
	 * 是否是淘宝用户
	 */
	private Short isTaobao;
	
	/**
	 * 子类型 
	 */
	private String subType;

	public String getName(){
			return name;
	} 
	public void setName(String  name){
			this.name=name;
	}
	public String getCode(){
			return code;
	} 
	public void setCode(String  code){
			this.code=code;
	}
	public Short getRegStatus(){
			return regStatus;
	} 
	public void setRegStatus(Short  regStatus){
			this.regStatus=regStatus;
	}
	/**
	 * The Struts 2 JSON plugin reads this annotation when it serializes the bean, writing expire
	 * as a four-digit year, then a two-digit month and day, then 24-hour hours, minutes and
	 * seconds; the setter has no annotation of its own.
	 */
	@JSON(format="yyyy-MM-dd HH:mm:ss")
	public Date getExpire(){
			return expire;
	} 
	/**
	 * The Date is stored by reference, not copied, so a caller that later changes the object it
	 * passed in also changes this shop's expiry.
	 */
	public void setExpire(Date  expire){
			this.expire=expire;
	}
	public String getSpId(){
			return spId;
	} 
	public void setSpId(String  spId){
			this.spId=spId;
	}
	public Short getIsInit(){
			return isInit;
	} 
	public void setIsInit(Short  isInit){
			this.isInit=isInit;
	}
	public String getProductId(){
			return productId;
	} 
	public void setProductId(String  productId){
			this.productId=productId;
	}
	public Short getJoinMode(){
			return joinMode;
	} 
	public void setJoinMode(Short  joinMode){
			this.joinMode=joinMode;
	}
	public String getBrandId(){
			return brandId;
	} 
	public void setBrandId(String  brandId){
			this.brandId=brandId;
	}
	public String getSpell(){
			return spell;
	} 
	public void setSpell(String  spell){
			this.spell=spell;
	}
	public Short getStatus(){
			return status;
	} 
	public void setStatus(Short  status){
			this.status=status;
	}
	public Short getCustomerKind(){
			return customerKind;
	} 
	public void setCustomerKind(Short  customerKind){
			this.customerKind=customerKind;
	}
	public String getBrandEntityId(){
			return brandEntityId;
	} 
	public void setBrandEntityId(String  brandEntityId){
			this.brandEntityId=brandEntityId;
	}
	public String getFileServerId(){
			return fileServerId;
	} 
	public void setFileServerId(String  fileServerId){
			this.fileServerId=fileServerId;
	}
	/**
	 * fileServer and fileServerId are separate fields with separate columns; setting one does not
	 * update the other.
	 */
	public String getFileServer(){
			return fileServer;
	} 
	public void setFileServer(String  fileServer){
			this.fileServer=fileServer;
	}
	/**
	 * @return the isTaobao
	 */
	public Short getIsTaobao() {
		return isTaobao;
	}
	/**
	 * @param isTaobao the isTaobao to set
	 */
	public void setIsTaobao(Short isTaobao) {
		this.isTaobao = isTaobao;
	}
	/**
	 * @return the cityId
	 */
	public String getCityId() {
		return cityId;
	}
	/**
	 * @param cityId the cityId to set
	 */
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	/**
	 * @return the provinceId
	 */
	public String getProvinceId() {
		return provinceId;
	}
	/**
	 * @param provinceId the provinceId to set
	 */
	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}
	/**
	 * @return the contryId
	 */
	public String getContryId() {
		// The spelling contryId is shared with the CONTRYID constant, so renaming only this getter
		// and setter pair changes the bean property name but leaves the column string as it is.
		return contryId;
	}
	/**
	 * @param contryId the contryId to set
	 */
	public void setContryId(String contryId) {
		this.contryId = contryId;
	}
	/**
	 * @return the townId
	 */
	public String getTownId() {
		return townId;
	}
	/**
	 * @param townId the townId to set
	 */
	public void setTownId(String townId) {
		this.townId = townId;
	}
	/**
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}
	/**
	 * @param address the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}
	/**
	 * subType is a String, while the other coded fields here, such as status and joinMode, are
	 * Short.
	 */
	public String getSubType() {
		return subType;
	}
	public void setSubType(String subType) {
		this.subType = subType;
	}

}
