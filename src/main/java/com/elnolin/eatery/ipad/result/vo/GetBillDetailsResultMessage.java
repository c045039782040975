/*
 * Result that carries a list of BillDetail rows, next to the success flag and message passed to
 * ResultMessage. The setter keeps the given list itself, so later changes to that list show in
 * this result.
 */
package com.elnolin.eatery.ipad.result.vo;

import com.elnolin.eatery.util.ResultMessage;
import com.elnolin.eatery.view.bo.BillDetail;

import java.util.List;

/**
 * 账单明细
 */
public class GetBillDetailsResultMessage extends ResultMessage {

	private static final long serialVersionUID = 1L;
	private List<BillDetail> billDetails;

	public GetBillDetailsResultMessage(Boolean success, String message) {
		super(success, message);
	}

	public List<BillDetail> getBillDetails() {
		return billDetails;
	}

	public void setBillDetails(List<BillDetail> billDetails) {
		this.billDetails = billDetails;
	}
}
