/*
 * Builds the bill flow list VO: after the shop-level header from the base class, it copies the
 * time window, shows payment kind, cashier and shift status as text, adds each bill row, and sums
 * invoice, received and original amounts. Labels come from the map service in the language, shop
 * kind and entity that Platform currently holds, so setMapService must have been called before
 * getPrintData.
 */
package com.elnolin.eatery.print.provider.impl;

import com.elnolin.eatery.Platform;
import com.elnolin.eatery.pay.bo.KindPay;
import com.elnolin.eatery.print.provider.IBillDetailListProvider;
import com.elnolin.eatery.print.vo.BillDetailListVO;
import com.elnolin.eatery.print.vo.BillDetailVO;
import com.elnolin.eatery.security.bo.User;

/**
 * 账单流水列表的数据，合计开票、实收与原价金额
 */
public class BillDetailListProvider extends AbstractShopPrintDataProvider<BillDetailListVO>
        implements IBillDetailListProvider {

    /**
     * Starts empty so an unset list gives zero totals; setBillDetails may still set null, which
     * fillVO also treats as no rows.
     */
    private BillDetailVO[] billDetails = new BillDetailVO[0];

    private String beginTime;

    private String endTime;

    private String dateRange;

    private int dateType;

    private String kindPay;

    private Short shiftStatus;

    private User user;

    @Override
    public void setBillDetails(BillDetailVO[] billDetails) {
        this.billDetails = billDetails;
    }

    @Override
    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    @Override
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public int getDateType() {
        return dateType;
    }

    @Override
    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    /**
     * A null kind pay leaves the name unset; the VO then shows the "all" label.
     */
    @Override
    public void setKindPay(KindPay kindPay) {
        if (kindPay != null) {
            this.kindPay = kindPay.getName();
        }
    }

    @Override
    public void setShiftStatus(Short shiftStatus) {
        this.shiftStatus = shiftStatus;
    }

    @Override
    public void setUser(User user) {
        this.user = user;
    }

    /**
     * 0 or null is all bills, 1 and 2 the two shift states.
     */
    private String getStatus() {
        // Any other value, such as 3, falls through to the same label as 0 and null.
        if (shiftStatus != null && shiftStatus.intValue() == 1) {
            return translate("MULTI_000929");
        }
        if (shiftStatus != null && shiftStatus.intValue() == 2) {
            return translate("MULTI_000962");
        }
        return translate("MULTI_000880");
    }

    private String translate(String code) {
        return new String(mapService.getSourceValue(code, Platform.getCurrentLanguage(),
                Platform.getCurrentShopKind(), Platform.getEntityId()));
    }

    @Override
    protected final void fillVO(BillDetailListVO ret) {
        super.fillVO(ret);
        ret.setDateRange(this.dateRange);
        ret.setBegin(this.beginTime);
        ret.setEnd(this.endTime);
        ret.setKindPay(this.kindPay != null ? this.kindPay : translate("MULTI_000880"));
        // A null user shows the same all label as a null payment kind.
        ret.setCashier(this.user != null ? this.user.getName() : translate("MULTI_000880"));
        ret.setStatus(getStatus());
        double invoice = 0D;
        double recieveAmount = 0D;
        double originAmount = 0D;
        if (this.billDetails != null) {
            // Rows are added in array order and each must be non-null; a null amount counts as 0,
            // e.g. invoices 10.5, null and 4 give 14.5.
            for (BillDetailVO billDetail : this.billDetails) {
                ret.addBillDetail(billDetail);
                invoice += billDetail.getInvoice() == null ? 0D : billDetail.getInvoice();
                recieveAmount += billDetail.getRecieveAmount() == null ? 0D : billDetail.getRecieveAmount();
                originAmount += billDetail.getOriginAmount() == null ? 0D : billDetail.getOriginAmount();
            }
        }
        // Totals are set even with no rows, as 0.0.
        ret.setInvoice(invoice);
        ret.setRecieveAmount(recieveAmount);
        ret.setOriginAmount(originAmount);
    }
}
