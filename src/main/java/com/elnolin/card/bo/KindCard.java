/*
 * KindCard extends the stored card kind in BaseKindCard with the mode and cover-type code tables.
 * It also adds fields used for display and selection: the plan name and id, the upper kind's name,
 * the preview path, the font style, the own cover path and the cover type. The selection flag
 * starts false, and getCheckVal turns it into 1 or 0 for callers that need a number.
 */
package com.elnolin.card.bo;

import com.elnolin.card.bo.base.BaseKindCard;
import com.elnolin.core.IKeepClassMember;

public class KindCard extends BaseKindCard implements IKeepClassMember{
	private static final long serialVersionUID = 5872186269364158780L;

	/**  会员价方案 */
	public static final Integer MODE_MEMBERPRICE=1;
	/**  积分方案 */
	public static final Integer MODE_DISCOUNTPLAN=2;
	/**  整单打折 */
	public static final Integer MODE_RATIO=3;

	/** 初始卡面类型 */
	public static final Short COVER_TYPE_INIT = 0;

	/** 官方资源卡面类型 */
	public static final Short COVER_TYPE_OFFICAL = 1;

	/** 自有资源卡面类型 */
	public static final Short COVER_TYPE_SELF = 2;

	//选择标记
	private boolean ischeck=false;

	/** 储值方案 */
	private String planName;

	/** 上级卡类 */
	private String upKindCardName;

	/** 会员卡预览图地址  */
	private String filePath;

	private String planId;
	/** 会员卡样式  */
	private String fontStyle;

	/** 自有资源卡面图片地址 */
	private String selfCoverPath;

	/** 封面类型		0 初始卡面类型	1 官方资源卡面类型	2 自有资源卡面类型*/
	private Short coverType;

	/**
	 * isIscheck and setIscheck follow bean naming for a boolean property called ischeck.
	 */
	public boolean isIscheck() {
		return ischeck;
	}

	public void setIscheck(boolean ischeck) {
		this.ischeck = ischeck;
	}

	public String getPlanName() {
		return planName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getPlanId() {
		return planId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public String getFontStyle() {
		return fontStyle;
	}

	public void setFontStyle(String fontStyle) {
		this.fontStyle = fontStyle;
	}

	public String getSelfCoverPath() {
		return selfCoverPath;
	}

	public void setSelfCoverPath(String selfCoverPath) {
		this.selfCoverPath = selfCoverPath;
	}

	public Short getCoverType() {
		return coverType;
	}

	public void setCoverType(Short coverType) {
		this.coverType = coverType;
	}

	public String getUpKindCardName() {
		return upKindCardName;
	}

	public void setUpKindCardName(String upKindCardName) {
		this.upKindCardName = upKindCardName;
	}

	/**
	 * Returns 1 when ischeck is true and 0 otherwise; for example, a kind left unselected gives 0
	 * because the flag defaults to false.
	 */
	public int getCheckVal() {
		return ischeck ? 1 : 0;
	}

}
