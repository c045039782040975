/*
 * Maps one BillDetail to a BillDetailVO. The discount and loss are derived from three amounts, and
 * the pays are adapted through a pay adapter taken from the same factory.
 */
package com.elnolin.eatery.print.adapter.impl;

import com.elnolin.eatery.print.adapter.IBillDetailAdapter;
import com.elnolin.eatery.print.adapter.IPayAdapter;
import com.elnolin.eatery.print.vo.BillDetailVO;
import com.elnolin.eatery.print.vo.PayVO;
import com.elnolin.eatery.view.bo.BillDetail;
import com.elnolin.eatery.view.bo.PayDetail;

/**
 * BillDetail 到 BillDetailVO：折扣额为原价减折后，损益为折后减应收，空金额按0计
 */
public class BillDetailAdapter extends AbstractAdapter<BillDetailVO> implements IBillDetailAdapter {

    private BillDetailVO toBillDetailVO(BillDetail billDetail) {
        BillDetailVO vo = new BillDetailVO();
        double source = billDetail.getSourceAmount() == null ? 0D : billDetail.getSourceAmount();
        // A missing discounted amount falls back to the source, and a missing result falls back to
        // the discounted amount, so absent figures make the derived differences zero. For example,
        // source 100, discount 90 and result null give a ratio amount of 10 and a loss of 0.
        double discount = billDetail.getDiscountAmount() == null ? source : billDetail.getDiscountAmount();
        double result = billDetail.getResultAmount() == null ? discount : billDetail.getResultAmount();
        vo.setSeat(billDetail.getSeatName());
        vo.setInnerCode(billDetail.getInnerCode());
        vo.setPeapoleCount(billDetail.getPeopleCount() == null ? 0 : billDetail.getPeopleCount());
        vo.setInvoice(billDetail.getInvoice());
        vo.setOriginAmount(source);
        vo.setRatioAmount(source - discount);
        vo.setLossAmount(discount - result);
        vo.setRecieveAmount(billDetail.getRecieveAmount());
        vo.setEndTime(billDetail.getEndTime());
        PayVO[] pays = new PayVO[0];
        if (billDetail.getPays() != null && !billDetail.getPays().isEmpty()) {
            // The pay adapter is fetched only when pays exist; otherwise the VO gets an empty
            // array, never null.
            IPayAdapter payAdapter = getAdapterFactory().getAdapter(getBaseService(), IPayAdapter.class);
            pays = (PayVO[]) payAdapter.adapt(billDetail.getPays().toArray(new PayDetail[0]));
        }
        vo.setPays(pays);
        return vo;
    }

    /**
     * Any input other than a BillDetail returns null.
     */
    @Override
    public final Object adapt(Object input) {
        if (input instanceof BillDetail) {
            return toBillDetailVO((BillDetail) input);
        }
        return null;
    }
}
