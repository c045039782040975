/*
 * Builds one ShiftDetailVO per user of a ShiftStat. For each payment-kind column, it sums that
 * user's fees into a PayVO, except for the shift column, whose fee becomes the record's total.
 * getFee picks the user's share of a column, or the column total for the total-row user.
 */
package com.elnolin.eatery.print.adapter.impl;

import com.elnolin.bo.Base;
import com.elnolin.eatery.pay.bo.KindPay;
import com.elnolin.eatery.print.adapter.IShiftDetailAdapter;
import com.elnolin.eatery.print.vo.PayVO;
import com.elnolin.eatery.print.vo.ShiftDetailVO;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.view.bo.KindPayStat;
import com.elnolin.eatery.view.bo.KindPayUserStat;
import com.elnolin.eatery.view.bo.ShiftStat;

import java.util.ArrayList;
import java.util.List;

/**
 * 每个收银员一条收银记录：各收银方式的金额，总额为交班列（收银方式"-1"）的金额。
 * 用户"-1"为合计行，取各列合计。
 */
public class ShiftDetailAdapter extends AbstractAdapter<ShiftDetailVO[]> implements IShiftDetailAdapter {

    /** 交班列与合计行的标识 */
    private static final String TOTAL_ID = "-1";

    private ShiftDetailVO[] toShiftDetailVOs(ShiftStat shiftStat) {
        List<ShiftDetailVO> result = new ArrayList<ShiftDetailVO>();
        // Users and kind-pay stats together form the grid, so if either one is missing the result
        // is an empty array.
        if (shiftStat.getUsers() == null || shiftStat.getKindPayStats() == null) {
            return new ShiftDetailVO[0];
        }
        for (User user : shiftStat.getUsers()) {
            // Null users are skipped, so the record count can be smaller than the user list.
            if (user == null) {
                continue;
            }
            ShiftDetailVO vo = new ShiftDetailVO();
            vo.setOperator(user.getName());
            List<PayVO> pays = new ArrayList<PayVO>();
            for (KindPayStat kindPayStat : shiftStat.getKindPayStats()) {
                KindPay kindPay = kindPayStat.getKindPay();
                // The fee is computed before the column check because the shift column also needs
                // it, as the record total.
                double fee = getFee(kindPayStat, user.getId());
                if (kindPay != null && TOTAL_ID.equals(kindPay.getId())) {
                    vo.setTotal(fee);
                    continue;
                }
                PayVO payVO = new PayVO();
                payVO.setName(kindPay == null ? null : kindPay.getName());
                payVO.setFee(fee);
                payVO.setRealPay(fee);
                // A missing kind or an unset include flag defaults to Base.TRUE, so such columns
                // are treated as included.
                payVO.setIsInclude(kindPay == null || kindPay.getIsInclude() == null ? Base.TRUE
                        : kindPay.getIsInclude());
                pays.add(payVO);
            }
            vo.setPays(pays.toArray(new PayVO[0]));
            result.add(vo);
        }
        return result.toArray(new ShiftDetailVO[0]);
    }

    /**
     * The user's amount in this column; the total row takes the column total.
     */
    private static double getFee(KindPayStat kindPayStat, String userId) {
        if (TOTAL_ID.equals(userId)) {
            return kindPayStat.getFee() == null ? 0D : kindPayStat.getFee();
        }
        double fee = 0D;
        // Several stats for the same user in one column are summed; for example, entries of 30 and
        // 20 for user u1 give 50. Entries with a null fee or for another user add nothing, so a
        // null userId yields 0.
        for (KindPayUserStat stat : kindPayStat.getKindPayUserStats()) {
            if (userId != null && userId.equals(stat.getUserId()) && stat.getFee() != null) {
                fee += stat.getFee();
            }
        }
        return fee;
    }

    /**
     * Any input other than a ShiftStat returns an empty array.
     */
    @Override
    public final Object adapt(Object input) {
        if (input instanceof ShiftStat) {
            return toShiftDetailVOs((ShiftStat) input);
        }
        return new ShiftDetailVO[0];
    }
}
