/*
 * Inputs for the bill flow list: the bill rows, time window and date-range text, date type,
 * payment kind, shift status and cashier, set before getPrintData; BillDetailListProvider
 * implements it.
 */
package com.elnolin.eatery.print.provider;

import com.elnolin.eatery.pay.bo.KindPay;
import com.elnolin.eatery.print.vo.BillDetailListVO;
import com.elnolin.eatery.print.vo.BillDetailVO;
import com.elnolin.eatery.security.bo.User;

/**
 * 账单流水列表
 */
public interface IBillDetailListProvider extends IShopPrintDataProvider<BillDetailListVO> {

    void setBillDetails(BillDetailVO[] billDetails);

    void setBeginTime(String beginTime);

    void setEndTime(String endTime);

    void setDateRange(String dateRange);

    void setDateType(int dateType);

    void setKindPay(KindPay kindPay);

    void setShiftStatus(Short shiftStatus);

    void setUser(User user);
}
