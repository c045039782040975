/*
 * Holds the values of one record of the SHOP table as a plain bean. Each String constant holds a
 * column name, and each private field holds that column's value, reached only through its getter
 * and setter. The class is abstract and extends Base, so only subclasses can be instantiated.
 * Nothing here reads or writes storage, so the constants and the fields are linked only by name.
 * The expire date is the one member with serialization formatting.
 */
package com.elnolin.zm.security.bo.base;

import com.elnolin.bo.Base;

import java.util.Date;

import org.apache.struts2.json.annotations.JSON;

public abstract class BaseShop
  extends Base
{
  /**
   * Fixed at 1, so Java serialization does not fall back to a UID computed from the class shape,
   * and adding a field does not by itself break reading older serialized instances.
   */
  private static final long serialVersionUID = 1L;
  /**
   * Each column constant below equals its field name in upper case, with the same spellings, such
   * as LONGTITUDE and CONTRYID, so a name can be matched against a property without a lookup
   * table.
   */
  public static final String TABLE_NAME = "SHOP";
  public static final String ENTITYID = "ENTITYID";
  public static final String BRANDID = "BRANDID";
  public static final String NAME = "NAME";
  public static final String SPELL = "SPELL";
  public static final String CODE = "CODE";
  public static final String STATUS = "STATUS";
  public static final String EXPIRE = "EXPIRE";
  public static final String SPID = "SPID";
  public static final String CUSTOMERKIND = "CUSTOMERKIND";
  public static final String REGSTATUS = "REGSTATUS";
  public static final String EMAIL = "EMAIL";
  public static final String ISINIT = "ISINIT";
  public static final String PRODUCTID = "PRODUCTID";
  public static final String JOINMODE = "JOINMODE";
  public static final String CONTRYID = "CONTRYID";
  public static final String PROVINCEID = "PROVINCEID";
  public static final String CITYID = "CITYID";
  public static final String ADDRESS = "ADDRESS";
  public static final String LINKMAN = "LINKMAN";
  public static final String MOBILE = "MOBILE";
  public static final String TOWNID = "TOWNID";
  public static final String MERCHANTID = "MERCHANTID";
  public static final String LONGTITUDE = "LONGTITUDE";
  public static final String LATITUDE = "LATITUDE";
  public static final String ISTAOBAO = "ISTAOBAO";
  public static final String BRANDENTITYID = "BRANDENTITYID";
  public static final String FILESERVERID = "FILESERVERID";
  public static final String FILESERVER = "FILESERVER";
  public static final String PHONE = "PHONE";
  public static final String SHOPKIND = "SHOPKIND";
  /**
   * The last two column constants belong to the businessTime and subType fields declared first and
   * last below, so order in this list does not follow field order.
   */
  public static final String BUSINESSTIME = "BUSINESSTIME";
  public static final String SUBTYPE = "SUBTYPE";
  /**
   * Every field uses a boxed or reference type and starts as null, so an unset column stays null
   * rather than reading as 0 or false; callers unboxing a Short or Double must check for null
   * first.
   */
  private String businessTime;
  private Short shopKind;
  private String phone;
  private Double longtitude;
  private Double latitude;
  private String fileServerId;
  private String fileServer;
  private String merchantId;
  private String townId;
  private String address;
  private String linkman;
  private String mobile;
  private String cityId;
  private String provinceId;
  private String contryId;
  private String entityId;
  private String brandId;
  private String name;
  private String spell;
  private String code;
  private Short status;
  /**
   * Holds whatever Date reference the setter received, so a caller that later mutates that Date
   * changes this bean too.
   */
  private Date expire;
  private String spId;
  private Short customerKind;
  private Short regStatus;
  private String email;
  private Short isInit;
  private String productId;
  private Short joinMode;
  private Short isTaobao;
  private String brandEntityId;
  private String subType;
  
  public String getEntityId()
  {
    return this.entityId;
  }
  
  public void setEntityId(String aValue)
  {
    this.entityId = aValue;
  }
  
  public String getBrandId()
  {
    return this.brandId;
  }
  
  public void setBrandId(String aValue)
  {
    this.brandId = aValue;
  }
  
  public String getName()
  {
    return this.name;
  }
  
  public void setName(String aValue)
  {
    this.name = aValue;
  }
  
  public String getSpell()
  {
    return this.spell;
  }
  
  public void setSpell(String aValue)
  {
    this.spell = aValue;
  }
  
  public String getCode()
  {
    return this.code;
  }
  
  public void setCode(String aValue)
  {
    this.code = aValue;
  }
  
  public Short getStatus()
  {
    return this.status;
  }
  
  public void setStatus(Short aValue)
  {
    this.status = aValue;
  }
  
  /**
   * The Struts2 JSON plugin writes this value as a string in the pattern year-month-day
   * hours:minutes:seconds instead of its default date output; other getters carry no such format.
   */
  @JSON(format="yyyy-MM-dd HH:mm:ss")
  public Date getExpire()
  {
    return this.expire;
  }
  
  /**
   * Stores the reference without copying, which is why the getter may return an object shared with
   * the caller.
   */
  public void setExpire(Date aValue)
  {
    this.expire = aValue;
  }
  
  public String getSpId()
  {
    return this.spId;
  }
  
  public void setSpId(String aValue)
  {
    this.spId = aValue;
  }
  
  public Short getCustomerKind()
  {
    return this.customerKind;
  }
  
  public void setCustomerKind(Short aValue)
  {
    this.customerKind = aValue;
  }
  
  public Short getRegStatus()
  {
    return this.regStatus;
  }
  
  public void setRegStatus(Short aValue)
  {
    this.regStatus = aValue;
  }
  
  public String getEmail()
  {
    return this.email;
  }
  
  public void setEmail(String aValue)
  {
    this.email = aValue;
  }
  
  /**
   * The getter is named getIsInit, so bean-based serializers expose the property as isInit; the
   * Short type permits values other than 0 and 1.
   */
  public Short getIsInit()
  {
    return this.isInit;
  }
  
  public void setIsInit(Short aValue)
  {
    this.isInit = aValue;
  }
  
  public String getProductId()
  {
    return this.productId;
  }
  
  public void setProductId(String aValue)
  {
    this.productId = aValue;
  }
  
  public Short getJoinMode()
  {
    return this.joinMode;
  }
  
  public void setJoinMode(Short aValue)
  {
    this.joinMode = aValue;
  }
  
  public String getAddress()
  {
    return this.address;
  }
  
  public void setAddress(String aValue)
  {
    this.address = aValue;
  }
  
  public String getLinkman()
  {
    return this.linkman;
  }
  
  public void setLinkman(String aValue)
  {
    this.linkman = aValue;
  }
  
  public String getMobile()
  {
    return this.mobile;
  }
  
  public void setMobile(String aValue)
  {
    this.mobile = aValue;
  }
  
  public String getCityId()
  {
    return this.cityId;
  }
  
  public void setCityId(String aValue)
  {
    this.cityId = aValue;
  }
  
  public String getProvinceId()
  {
    return this.provinceId;
  }
  
  public void setProvinceId(String aValue)
  {
    this.provinceId = aValue;
  }
  
  public String getContryId()
  {
    return this.contryId;
  }
  
  public void setContryId(String aValue)
  {
    this.contryId = aValue;
  }
  
  public String getTownId()
  {
    return this.townId;
  }
  
  public void setTownId(String aValue)
  {
    this.townId = aValue;
  }
  
  public String getMerchantId()
  {
    return this.merchantId;
  }
  
  public void setMerchantId(String aValue)
  {
    this.merchantId = aValue;
  }
  
  /**
   * Property names come from getter and setter names, so renaming this pair to correct the
   * spelling would also change the JSON key that callers receive.
   */
  public Double getLongtitude()
  {
    return this.longtitude;
  }
  
  public void setLongtitude(Double aValue)
  {
    this.longtitude = aValue;
  }
  
  public Double getLatitude()
  {
    return this.latitude;
  }
  
  public void setLatitude(Double aValue)
  {
    this.latitude = aValue;
  }
  
  public String getFileServerId()
  {
    return this.fileServerId;
  }
  
  public void setFileServerId(String aValue)
  {
    this.fileServerId = aValue;
  }
  
  public String getFileServer()
  {
    return this.fileServer;
  }
  
  public void setFileServer(String aValue)
  {
    this.fileServer = aValue;
  }
  
  public String getBrandEntityId()
  {
    return this.brandEntityId;
  }
  
  public void setBrandEntityId(String aValue)
  {
    this.brandEntityId = aValue;
  }
  
  /**
   * Like isInit, a Short flag rather than a Boolean, so null, 0 and other values are all storable
   * and callers must compare values explicitly.
   */
  public Short getIsTaobao()
  {
    return this.isTaobao;
  }
  
  public void setIsTaobao(Short aValue)
  {
    this.isTaobao = aValue;
  }
  
  public String getPhone()
  {
    return this.phone;
  }
  
  public void setPhone(String aValue)
  {
    this.phone = aValue;
  }
  
  public Short getShopKind()
  {
    return this.shopKind;
  }
  
  public void setShopKind(Short aValue)
  {
    this.shopKind = aValue;
  }
  
  public String getBusinessTime()
  {
    return this.businessTime;
  }
  
  public void setBusinessTime(String aValue)
  {
    this.businessTime = aValue;
  }
  
  public String getSubType()
  {
    return this.subType;
  }
  
  /**
   * The parameter shares the field's name, so the this qualifier is what makes the assignment
   * reach the field; without it the parameter would be assigned to itself and subType would stay
   * null.
   */
  public void setSubType(String subType)
  {
    this.subType = subType;
  }
}
