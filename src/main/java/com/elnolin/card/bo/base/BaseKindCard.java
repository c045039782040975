/*
 * BaseKindCard holds one stored card kind. It has TABLE_NAME plus one name constant per field,
 * each being the field's name in upper case, and a private field with a plain getter and setter
 * for each. Values such as the discount ratio, upgrade threshold, exchange rates and deposit are
 * boxed Double. The permission switches are boxed Short flags, so an unset value stays null.
 * KindCard extends it with mode and cover codes and display fields.
 */
package com.elnolin.card.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 
 * 会员卡种信息
 *
 */
public abstract class BaseKindCard extends BaseDiff {

    private static final long serialVersionUID = 1L;

    /**
     * As in BaseCard, these strings are not bound to the fields by code, so a new or renamed field
     * needs its constant updated by hand.
     */
    public static final String TABLE_NAME = "KINDCARD";

    public static final String NAME = "NAME";
    public static final String UPDEGREE = "UPDEGREE";
    public static final String UPKINDCARDID = "UPKINDCARDID";
    public static final String RATIO = "RATIO";
    public static final String ISMONEYRATIO = "ISMONEYRATIO";
    public static final String ISRATIOPASS = "ISRATIOPASS";
    public static final String ISMEMBERPRICE = "ISMEMBERPRICE";
    public static final String ISFORCERATIO = "ISFORCERATIO";
    public static final String ISTOTALSHOP = "ISTOTALSHOP";
    public static final String EXCHANGEDEGREE = "EXCHANGEDEGREE";
    public static final String ISFORCEPWD = "ISFORCEPWD";
    public static final String MODE = "MODE";
    public static final String PLEDGE = "PLEDGE";
    public static final String ATTACHMENTID = "ATTACHMENTID";
    public static final String ISAPPLY = "ISAPPLY";//是预发卡
    public static final String ISAUTOCOMMIT = "ISAUTOCOMMIT";//无需审核
    public static final String MEMO = "MEMO";
    public static final String ISPREFEEDEGREE = "ISPREFEEDEGREE";//方案设置兑换exchangeDegree
    public static final String ISRATIOFEEDEGREE = "ISRATIOFEEDEGREE";//方案设置折后兑换ratioExchangeDegree

    public static final String RATIOEXCHANGEDEGREE = "RATIOEXCHANGEDEGREE";//折后兑换率
    public static final String CODE = "CODE";//编号
    public static final String ENTITYNAME="ENTITYNAME";
    /**
     * The style field holds this JSON as plain text; this class does not parse it.
     */
    public static final String STYLE="STYLE";//会员卡样式  json格式

	// Fields
	private String name;//会员卡名称
	private Double upDegree;//升级门槛
	/**
	 * Id of another kind; KindCard.upKindCardName holds that kind's display name.
	 */
	private String upKindCardId;//升级卡种
	private Double ratio;//打折比率
	/**
	 * The Short switches below use 1 for yes and 0 for no, plus a third state, null, when never
	 * set. Test them with equals against a Short, since unboxing null throws NullPointerException.
	 */
	private Short isMoneyRatio;//消费金额折扣 权限设置。1是 0否
	private Short isRatioPass;//打折授权 权限设置 1是 0否
	private Short isMemberPrice;//会员价消费 权限设置。1是 0否
	private Short isForceRatio;//整单是否必须打折 权限设置。1是 0否
	private Short isTotalShop;//总店全场有效？1是 0否
	private Double exchangeDegree;//积分兑换率
	private Short isForcePwd;//是否必须输入会员卡密码？1是 0否
	/**
	 * Takes KindCard.MODE_MEMBERPRICE, MODE_DISCOUNTPLAN or MODE_RATIO; Card.mode uses the same
	 * codes.
	 */
	private Integer mode;//方案类型	1：会员价；2：积分方案，只能用其中一种，不能共用 3:整单打折

	private Double pledge;//会员卡押金

	private String code;//方案编号

	
	private String attachmentId;//图片ID

	private Short isApply;//是否预发卡 1是 0否
	private Short isAutoCommit;//无需审核 1是 0否
	private String memo;//备注
	
	private Short isPreFeeDegree;//方案设置兑换exchangeDegree
	private Short isRatioFeeDegree;//方案设置折后兑换ratioExchangeDegree
	private Double ratioExchangeDegree;//折后兑换率

    private String entityName;
    private String style;  //会员卡样式

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Double getUpDegree() {
		return upDegree;
	}

	public void setUpDegree(Double upDegree) {
		this.upDegree = upDegree;
	}

	public String getUpKindCardId() {
		return upKindCardId;
	}

	public void setUpKindCardId(String upKindCardId) {
		this.upKindCardId = upKindCardId;
	}

	public Double getRatio() {
		return ratio;
	}

	public void setRatio(Double ratio) {
		this.ratio = ratio;
	}

	/**
	 * Returns the raw Short flag: 1 when enabled, 0 when disabled and null when never set.
	 */
	public Short getIsMoneyRatio() {
		return isMoneyRatio;
	}

	public void setIsMoneyRatio(Short isMoneyRatio) {
		this.isMoneyRatio = isMoneyRatio;
	}

	public Short getIsRatioPass() {
		return isRatioPass;
	}

	public void setIsRatioPass(Short isRatioPass) {
		this.isRatioPass = isRatioPass;
	}

	public Short getIsMemberPrice() {
		return isMemberPrice;
	}

	public void setIsMemberPrice(Short isMemberPrice) {
		this.isMemberPrice = isMemberPrice;
	}

	public Short getIsForceRatio() {
		return isForceRatio;
	}

	public void setIsForceRatio(Short isForceRatio) {
		this.isForceRatio = isForceRatio;
	}

	public Short getIsTotalShop() {
		return isTotalShop;
	}

	public void setIsTotalShop(Short isTotalShop) {
		this.isTotalShop = isTotalShop;
	}

	public Double getExchangeDegree() {
		return exchangeDegree;
	}

	public void setExchangeDegree(Double exchangeDegree) {
		this.exchangeDegree = exchangeDegree;
	}

	public Short getIsForcePwd() {
		return isForcePwd;
	}

	public void setIsForcePwd(Short isForcePwd) {
		this.isForcePwd = isForcePwd;
	}

	/**
	 * Boxed Integer, so a kind with no mode set returns null, not 0.
	 */
	public Integer getMode() {
		return mode;
	}

	public void setMode(Integer mode) {
		this.mode = mode;
	}

	public Double getPledge() {
		return pledge;
	}

	public void setPledge(Double pledge) {
		this.pledge = pledge;
	}

	public String getAttachmentId() {
		return attachmentId;
	}

	public void setAttachmentId(String attachmentId) {
		this.attachmentId = attachmentId;
	}

	public Short getIsApply() {
		return isApply;
	}

	public void setIsApply(Short isApply) {
		this.isApply = isApply;
	}

	public Short getIsAutoCommit() {
		return isAutoCommit;
	}

	public void setIsAutoCommit(Short isAutoCommit) {
		this.isAutoCommit = isAutoCommit;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Short getIsPreFeeDegree() {
		return isPreFeeDegree;
	}

	public void setIsPreFeeDegree(Short isPreFeeDegree) {
		this.isPreFeeDegree = isPreFeeDegree;
	}

	public Short getIsRatioFeeDegree() {
		return isRatioFeeDegree;
	}

	public void setIsRatioFeeDegree(Short isRatioFeeDegree) {
		this.isRatioFeeDegree = isRatioFeeDegree;
	}

	public Double getRatioExchangeDegree() {
		return ratioExchangeDegree;
	}

	public void setRatioExchangeDegree(Double ratioExchangeDegree) {
		this.ratioExchangeDegree = ratioExchangeDegree;
	}

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
