/*
 * Inputs for the shift handover slip: bill rows, two statistics arrays, shift detail rows and a
 * bill total, plus time window, date type, payment kind, shift status, shift time and user. Next
 * to IBillDetailListProvider it adds the statistics, shift details, total and shift time, and has
 * no date-range text.
 */
package com.elnolin.eatery.print.provider;

import com.elnolin.eatery.pay.bo.KindPay;
import com.elnolin.eatery.print.vo.BillDetailVO;
import com.elnolin.eatery.print.vo.ShiftBillVO;
import com.elnolin.eatery.print.vo.ShiftDetailVO;
import com.elnolin.eatery.print.vo.Statistics;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.view.bo.BillTotal;

import java.util.Date;

/**
 * 交班单
 */
public interface IShiftBillPrintDataProvider extends IShopPrintDataProvider<ShiftBillVO> {

    void setBillDetails(BillDetailVO[] billDetails);

    void setBackStatisticses(Statistics[] backStatisticses);

    void setStatisticses(Statistics[] statisticses);

    void setShiftDetails(ShiftDetailVO[] shiftDetails);

    void setBillTotal(BillTotal billTotal);

    void setBeginTime(String beginTime);

    void setEndTime(String endTime);

    void setDateType(int dateType);

    void setKindPay(KindPay kindPay);

    void setShiftStatus(Short shiftStatus);

    void setShiftTime(Date shiftTime);

    void setUser(User user);
}
