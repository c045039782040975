/*
 * Holds one sign-bill payment for display: id, inner code, payment kind name, operation time in
 * milliseconds since the epoch, fee, card ids and a memo. getOperatorDate turns opTime into a text
 * timestamp through the formatter each instance holds.
 */
package com.elnolin.eatery.operations.vo;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SignBillPayVO implements Serializable {
    /**
     * Each instance builds its own formatter, and the pattern prints year-month-day and then
     * 24-hour time with seconds, in the JVM default time zone.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	private static final long serialVersionUID = 3378916305292142753L;
	
	private String id;
	
	private String innerCode;
	
	private String kindPayName;
	
	private Long opTime;
	
	private Double fee;
	
	private String cardId;
	private String cardEntityId;

	private String memo;

	public String getId() {
		return id;
	}

	public String getInnerCode() {
		return innerCode;
	}

	public String getKindPayName() {
		return kindPayName;
	}

	public String getMemo() {
		return memo;
	}

	public Long getOpTime() {
		return opTime;
	}

	public Double getFee() {
		return fee;
	}


	public void setId(String id) {
		this.id = id;
	}

	public void setInnerCode(String innercode) {
		this.innerCode = innercode;
	}

	public void setKindPayName(String kindPayName) {
		this.kindPayName = kindPayName;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setOpTime(Long opTime) {
		this.opTime = opTime;
	}

	public void setFee(Double pay) {
		this.fee = pay;
	}
	
	/**
	 * opTime is read as milliseconds since the epoch; for example, an opTime of 3,600,000 is one
	 * hour after the epoch start, so in a UTC default zone the time part reads 01:00:00.
	 */
	public String getOperatorDate(){
    	Date date = new Date();
    	date.setTime(opTime);
		return dateFormat.format(date);
	}

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public String getCardEntityId() {
		return cardEntityId;
	}

	public void setCardEntityId(String cardEntityId) {
		this.cardEntityId = cardEntityId;
	}
}
