/*
 * Represents one row of the INSTANCE table, an ordered dish per the class comment, as a mutable
 * bean. Each column has a public String constant holding its column name and a private boxed field
 * read and written by a plain getter and setter. No method computes, checks or links values, so
 * price, fee, ratio and ratioFee, or num and isBuyNumberChanged, stay exactly as the caller last
 * set them, and keeping them consistent falls to the code using the class. Being abstract and
 * extending BaseDiff, it is only instantiated through subclasses.
 */
package com.elnolin.eatery.work.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 点菜记录
 * Object:BaseInstance 表INSTANCE
 */
public abstract class BaseInstance extends BaseDiff {

    /**
     * Pinned serialization id: if the class is serialized through its superclass, Java uses this
     * value instead of one derived from the class shape, so adding or dropping a field keeps the
     * id unchanged.
     */
    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "INSTANCE";
    /** 订单ID */
    public static final String ORDERID = "ORDERID";
    /** 套菜父菜ID */
    public static final String PARENTID = "PARENTID";
    /** 菜类型 */
    public static final String KIND = "KIND";
    /** 状态 */
    public static final String STATUS = "STATUS";
    /** 菜肴ID */
    public static final String MENUID = "MENUID";
    /** 菜谱菜肴ID */
    public static final String BOOKMENUID = "BOOKMENUID";
    /** 菜谱分类ID */
    public static final String KINDBOOKMENUID = "KINDBOOKMENUID";
    /** 菜类ID */
    public static final String KINDMENUID = "KINDMENUID";
    /** 套菜明细ID */
    public static final String CHILDID = "CHILDID";
    /** 菜名 */
    public static final String NAME = "NAME";
    /** 点菜数量 */
    public static final String NUM = "NUM";
    /** 点菜单位 */
    public static final String UNIT = "UNIT";
    /** 结账数量 */
    public static final String ACCOUNTNUM = "ACCOUNTNUM";
    /** 结账单位 */
    public static final String ACCOUNTUNIT = "ACCOUNTUNIT";
    /** 单价 */
    public static final String PRICE = "PRICE";
    /** 原单价 */
    public static final String ORIGINALPRICE = "ORIGINALPRICE";
    /** 会员价 */
    public static final String MEMBERPRICE = "MEMBERPRICE";
    /** 套菜计价方式 */
    public static final String PRICEMODE = "PRICEMODE";
    /** 金额 */
    public static final String FEE = "FEE";
    /** 是否打折 */
    public static final String ISRATIO = "ISRATIO";
    /** 折扣率(百分比) */
    public static final String RATIO = "RATIO";
    /** 折后金额 */
    public static final String RATIOFEE = "RATIOFEE";
    /** 打折原因 */
    public static final String RATIOCAUSE = "RATIOCAUSE";
    /** 打折操作员 */
    public static final String RATIOOPERATORID = "RATIOOPERATORID";
    /** 做法ID */
    public static final String MAKEID = "MAKEID";
    /** 做法名称 */
    public static final String MAKENAME = "MAKENAME";
    /** 做法加价 */
    public static final String MAKEPRICE = "MAKEPRICE";
    /** 做法加价方式 */
    public static final String MAKEPRICEMODE = "MAKEPRICEMODE";
    /** 规格ID */
    public static final String SPECDETAILID = "SPECDETAILID";
    /** 规格名称 */
    public static final String SPECDETAILNAME = "SPECDETAILNAME";
    /** 规格加价 */
    public static final String SPECDETAILPRICE = "SPECDETAILPRICE";
    /** 规格加价方式 */
    public static final String SPECPRICEMODE = "SPECPRICEMODE";
    /** 服务费方式 */
    public static final String SERVICEFEEMODE = "SERVICEFEEMODE";
    /** 服务费 */
    public static final String SERVICEFEE = "SERVICEFEE";
    /** 口味 */
    public static final String TASTE = "TASTE";
    /** 备注 */
    public static final String MEMO = "MEMO";
    /** 是否等叫 */
    public static final String ISWAIT = "ISWAIT";
    /** 服务员ID */
    public static final String WORKERID = "WORKERID";
    /** 出品方案ID */
    public static final String PRODPLANID = "PRODPLANID";
    /** 退菜是否需授权 */
    public static final String ISBACKAUTH = "ISBACKAUTH";
    /** 点菜数量是否修改过 */
    public static final String ISBUYNUMBERCHANGED = "ISBUYNUMBERCHANGED";
    /** 上菜时间 */
    public static final String COOKTIME = "COOKTIME";

    /** 订单ID */
    private String orderId;
    /** 套菜父菜ID */
    private String parentId;
    /** 菜类型 */
    private Short kind;
    /** 状态 */
    private Short status;
    /** 菜肴ID */
    private String menuId;
    /** 菜谱菜肴ID */
    private String bookMenuId;
    /** 菜谱分类ID */
    private String kindBookMenuId;
    /** 菜类ID */
    private String kindMenuId;
    /** 套菜明细ID */
    private String childId;
    /** 菜名 */
    private String name;
    /** 点菜数量 */
    private Double num;
    /** 点菜单位 */
    private String unit;
    /** 结账数量 */
    private Double accountNum;
    /** 结账单位 */
    private String accountUnit;
    /** 单价 */
    private Double price;
    /** 原单价 */
    private Double originalPrice;
    /** 会员价 */
    private Double memberPrice;
    /** 套菜计价方式 */
    private Short priceMode;
    /** 金额 */
    private Double fee;
    /** 是否打折 */
    private Short isRatio;
    /** 折扣率(百分比) */
    private Double ratio;
    /** 折后金额 */
    private Double ratioFee;
    /** 打折原因 */
    private String ratioCause;
    /** 打折操作员 */
    private String ratioOperatorId;
    /** 做法ID */
    private String makeId;
    /** 做法名称 */
    private String makeName;
    /** 做法加价 */
    private Double makePrice;
    /** 做法加价方式 */
    private Short makePriceMode;
    /** 规格ID */
    private String specDetailId;
    /** 规格名称 */
    private String specDetailName;
    /** 规格加价 */
    private Double specDetailPrice;
    /** 规格加价方式 */
    private Short specPriceMode;
    /** 服务费方式 */
    private Short serviceFeeMode;
    /** 服务费 */
    private Double serviceFee;
    /** 口味 */
    private String taste;
    /** 备注 */
    private String memo;
    /** 是否等叫 */
    private Short isWait;
    /** 服务员ID */
    private String workerId;
    /** 出品方案ID */
    private String prodPlanId;
    /** 退菜是否需授权 */
    private Short isBackAuth;
    /** 点菜数量是否修改过 */
    private Short isBuyNumberChanged;
    /** 上菜时间 */
    private Long cookTime;

    /**
     * Does nothing beyond the implicit BaseDiff constructor call, so every field of a new instance
     * starts as null until a setter assigns it.
     */
    public BaseInstance() {
    }

    /**
     * Returns the stored id as is, null when never set; the column it maps to is named by ORDERID,
     * the same pairing each field in this class has with its upper-case constant.
     */
    public String getOrderId() {
        return this.orderId;
    }

    /**
     * Assigns without validation, trimming or copying; null and empty strings are accepted and
     * simply overwrite the previous value.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getParentId() {
        return this.parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * kind is a Short code rather than an enum, so any short value or null can be stored; the
     * meanings of the codes are not defined in this class.
     */
    public Short getKind() {
        return this.kind;
    }

    public void setKind(Short kind) {
        this.kind = kind;
    }

    public Short getStatus() {
        return this.status;
    }

    /**
     * Status changes are not restricted here: any value may replace any other, in any order.
     */
    public void setStatus(Short status) {
        this.status = status;
    }

    public String getMenuId() {
        return this.menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getBookMenuId() {
        return this.bookMenuId;
    }

    public void setBookMenuId(String bookMenuId) {
        this.bookMenuId = bookMenuId;
    }

    public String getKindBookMenuId() {
        return this.kindBookMenuId;
    }

    public void setKindBookMenuId(String kindBookMenuId) {
        this.kindBookMenuId = kindBookMenuId;
    }

    public String getKindMenuId() {
        return this.kindMenuId;
    }

    public void setKindMenuId(String kindMenuId) {
        this.kindMenuId = kindMenuId;
    }

    public String getChildId() {
        return this.childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns a boxed Double that is null when unset; unboxing it, as in double n = getNum(),
     * throws NullPointerException in that case.
     */
    public Double getNum() {
        return this.num;
    }

    /**
     * Stores the ordered quantity only; it does not touch accountNum, fee or isBuyNumberChanged,
     * and negative, zero or NaN values are accepted.
     */
    public void setNum(Double num) {
        this.num = num;
    }

    public String getUnit() {
        return this.unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * accountNum and accountUnit are kept apart from num and unit, so the two quantities may
     * differ, for example num 2 with accountNum 1.5; neither pair is derived from the other here.
     */
    public Double getAccountNum() {
        return this.accountNum;
    }

    public void setAccountNum(Double accountNum) {
        this.accountNum = accountNum;
    }

    public String getAccountUnit() {
        return this.accountUnit;
    }

    public void setAccountUnit(String accountUnit) {
        this.accountUnit = accountUnit;
    }

    /**
     * price, originalPrice and memberPrice are three independent fields; setting one leaves the
     * others unchanged.
     */
    public Double getPrice() {
        return this.price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getOriginalPrice() {
        return this.originalPrice;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public Double getMemberPrice() {
        return this.memberPrice;
    }

    public void setMemberPrice(Double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public Short getPriceMode() {
        return this.priceMode;
    }

    public void setPriceMode(Short priceMode) {
        this.priceMode = priceMode;
    }

    /**
     * fee is stored, not computed: with price 12.5 and num 2 it stays whatever was last set, not
     * 25, until the caller sets it.
     */
    public Double getFee() {
        return this.fee;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    /**
     * isRatio is a Short flag, not a Boolean, so it can hold values other than a yes or no code,
     * as well as null.
     */
    public Short getIsRatio() {
        return this.isRatio;
    }

    public void setIsRatio(Short isRatio) {
        this.isRatio = isRatio;
    }

    /**
     * Per the field comment the ratio is a percentage; it is stored as given, with no scaling
     * between 80 and 0.8.
     */
    public Double getRatio() {
        return this.ratio;
    }

    public void setRatio(Double ratio) {
        this.ratio = ratio;
    }

    public Double getRatioFee() {
        return this.ratioFee;
    }

    /**
     * Setting ratioFee never checks it against fee and ratio, and changing those two does not
     * refresh it.
     */
    public void setRatioFee(Double ratioFee) {
        this.ratioFee = ratioFee;
    }

    public String getRatioCause() {
        return this.ratioCause;
    }

    public void setRatioCause(String ratioCause) {
        this.ratioCause = ratioCause;
    }

    /**
     * ratioOperatorId and ratioCause are plain strings; no link to an operator record is checked.
     */
    public String getRatioOperatorId() {
        return this.ratioOperatorId;
    }

    public void setRatioOperatorId(String ratioOperatorId) {
        this.ratioOperatorId = ratioOperatorId;
    }

    public String getMakeId() {
        return this.makeId;
    }

    public void setMakeId(String makeId) {
        this.makeId = makeId;
    }

    public String getMakeName() {
        return this.makeName;
    }

    public void setMakeName(String makeName) {
        this.makeName = makeName;
    }

    public Double getMakePrice() {
        return this.makePrice;
    }

    public void setMakePrice(Double makePrice) {
        this.makePrice = makePrice;
    }

    /**
     * Each surcharge, for cooking method here and for spec below, is split into a price and a
     * separate Short mode code; the mode is not applied to the price anywhere in this class.
     */
    public Short getMakePriceMode() {
        return this.makePriceMode;
    }

    public void setMakePriceMode(Short makePriceMode) {
        this.makePriceMode = makePriceMode;
    }

    public String getSpecDetailId() {
        return this.specDetailId;
    }

    public void setSpecDetailId(String specDetailId) {
        this.specDetailId = specDetailId;
    }

    public String getSpecDetailName() {
        return this.specDetailName;
    }

    public void setSpecDetailName(String specDetailName) {
        this.specDetailName = specDetailName;
    }

    public Double getSpecDetailPrice() {
        return this.specDetailPrice;
    }

    public void setSpecDetailPrice(Double specDetailPrice) {
        this.specDetailPrice = specDetailPrice;
    }

    public Short getSpecPriceMode() {
        return this.specPriceMode;
    }

    public void setSpecPriceMode(Short specPriceMode) {
        this.specPriceMode = specPriceMode;
    }

    /**
     * serviceFeeMode and serviceFee are likewise stored side by side without either affecting the
     * other.
     */
    public Short getServiceFeeMode() {
        return this.serviceFeeMode;
    }

    public void setServiceFeeMode(Short serviceFeeMode) {
        this.serviceFeeMode = serviceFeeMode;
    }

    public Double getServiceFee() {
        return this.serviceFee;
    }

    public void setServiceFee(Double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getTaste() {
        return this.taste;
    }

    public void setTaste(String taste) {
        this.taste = taste;
    }

    public String getMemo() {
        return this.memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * isWait, isBackAuth and isBuyNumberChanged all use the same nullable Short flag style as
     * isRatio.
     */
    public Short getIsWait() {
        return this.isWait;
    }

    public void setIsWait(Short isWait) {
        this.isWait = isWait;
    }

    public String getWorkerId() {
        return this.workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }

    public String getProdPlanId() {
        return this.prodPlanId;
    }

    public void setProdPlanId(String prodPlanId) {
        this.prodPlanId = prodPlanId;
    }

    public Short getIsBackAuth() {
        return this.isBackAuth;
    }

    public void setIsBackAuth(Short isBackAuth) {
        this.isBackAuth = isBackAuth;
    }

    public Short getIsBuyNumberChanged() {
        return this.isBuyNumberChanged;
    }

    /**
     * Never set automatically by setNum; this setter is the only way the flag changes.
     */
    public void setIsBuyNumberChanged(Short isBuyNumberChanged) {
        this.isBuyNumberChanged = isBuyNumberChanged;
    }

    /**
     * cookTime is a Long with no unit conversion done here; it is returned exactly as set, or
     * null.
     */
    public Long getCookTime() {
        return this.cookTime;
    }

    public void setCookTime(Long cookTime) {
        this.cookTime = cookTime;
    }

}
