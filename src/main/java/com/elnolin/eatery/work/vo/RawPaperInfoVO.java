/*
 * Carries food-certificate counts for display: total, passed, failed, awaiting audit and awaiting
 * submission, plus a pass rate. Values are only stored and returned; nothing here computes the
 * rate from the counts.
 */
package com.elnolin.eatery.work.vo;

import java.io.Serializable;

/**
 * 食品安全情况
 */
public class RawPaperInfoVO implements Serializable {

	/**
	 * Changing this value stops previously serialized instances from being read back.
	 */
	private static final long serialVersionUID = 3378906305292142753L;
	/**
	 * 总食品证件数
	 */
	private Integer num;
	/**
	 * 合格食品证件数
	 */
	private Integer passNum;
	/**
	 * 食品证件合格率，100分之数
	 */
	private Double amount;
	/**
	 * 食品不合格数
	 */
	private Integer unPassNum;
	/**
	 * 食品待审核数
	 */
	private String unAuditNum;
	/**
	 * 食品待提交数
	 */
	private String unSubmitNum;

	/**
	 * 食品总证件数
	 * 
	 * @return
	 */
	public Integer getNum() {
		return num;
	}

	/**
	 * 食品总证件数
	 * 
	 * @param num
	 */
	public void setNum(Integer num) {
		this.num = num;
	}

	/**
	 * 合格食品证件数
	 * 
	 * @return
	 */
	public Integer getPassNum() {
		return passNum;
	}

	/**
	 * 合格食品证件数
	 * 
	 * @param passNum
	 */
	public void setPassNum(Integer passNum) {
		this.passNum = passNum;
	}

	/**
	 * 食品证件合格率，100分之数
	 * 
	 * @return
	 */
	public Double getAmount() {
		// The rate is stored as a number out of 100 and is set by the caller: 45 passed out of 50
		// would be stored as 90.
		return amount;
	}

	/**
	 * 食品证件合格率，100分之数
	 * 
	 * @param amount
	 */
	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public Integer getUnPassNum() {
		return unPassNum;
	}

	public void setUnPassNum(Integer unPassNum) {
		this.unPassNum = unPassNum;
	}

	/**
	 * The awaiting-audit and awaiting-submission counts are Strings, unlike the Integer counts, so
	 * they can't be added to those without parsing.
	 */
	public String getUnAuditNum() {
		return unAuditNum;
	}

	public void setUnAuditNum(String unAuditNum) {
		this.unAuditNum = unAuditNum;
	}

	public String getUnSubmitNum() {
		return unSubmitNum;
	}

	public void setUnSubmitNum(String unSubmitNum) {
		this.unSubmitNum = unSubmitNum;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
