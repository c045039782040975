/*
 * Declares payment records: the kinds of pay, saving a Pay with its PayDetail rows, deleting one
 * or many pays, and reading pays by total-pay id and details by pay id.
 */
package com.elnolin.eatery.server;

import com.elnolin.core.IKeepClass;
import com.elnolin.eatery.pay.bo.Pay;
import com.elnolin.eatery.pay.bo.PayDetail;
import com.elnolin.eatery.vo.KindPayVO;

public interface IPaymentService extends IKeepClass {

	KindPayVO[] getKindPays();

	String savePay(String feeId, Pay pay, PayDetail[] details, String total, boolean isAdditional, String operator);

	void deletePay(String payId, boolean isAdditional, String operator);

	void deletePays(String[] ids, boolean isAdditional, String operator);

	Pay[] getPayByTotalPayId(String totalPayId);

	PayDetail[] getPayDetailByPayId(String payId);
}
