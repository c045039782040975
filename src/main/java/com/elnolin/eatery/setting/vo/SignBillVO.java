/*
 * Holds a company name together with a list of PayRecordVO records. Unlike most value classes
 * here, it does not implement Serializable.
 */
package com.elnolin.eatery.setting.vo;

import java.util.List;

public class SignBillVO {

	private String companyName;
	private List<PayRecordVO> payRecords;

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public List<PayRecordVO> getPayRecords() {
		return payRecords;
	}

	public void setPayRecords(List<PayRecordVO> payRecords) {
		this.payRecords = payRecords;
	}

}
