/*
 * Holds a star score and whether any warning item exists, as stored values only.
 */
package com.elnolin.eatery.work.vo;

import java.io.Serializable;

/**
 * 星级评分
 */
public class ScoreInfoVO implements Serializable {

	private static final long serialVersionUID = -2323325447537377946L;
	/**
	 * 星级评分
	 */
	private Integer score;
	/**
	 * 是否存在警告项
	 */
	private Boolean hasWarningItem;

	public Integer getScore() {
		return score;
	}

	public void setScore(Integer score) {
		this.score = score;
	}

	/**
	 * Returns the Boolean wrapper, which stays null until set; unboxing it in a condition then
	 * throws NullPointerException.
	 */
	public Boolean getHasWarningItem() {
		return hasWarningItem;
	}

	public void setHasWarningItem(Boolean hasWarningItem) {
		this.hasWarningItem = hasWarningItem;
	}
}
