/*
 * Turns a ShiftStat's per-kind totals into Statistics rows, one per KindTotal in list order,
 * carrying the kind name, count, amount and discounted amount.
 */
package com.elnolin.eatery.print.adapter.impl;

import com.elnolin.eatery.print.adapter.IBackStatisticsAdapter;
import com.elnolin.eatery.print.vo.Statistics;
import com.elnolin.eatery.view.bo.ShiftStat;
import com.elnolin.eatery.vo.KindTotal;

import java.util.ArrayList;
import java.util.List;

/**
 * 营业数据：每个菜类一行，数量、金额与折后金额，合计行在最后
 */
public class BackStatisticsAdapter extends AbstractAdapter<Statistics[]> implements IBackStatisticsAdapter {

    private Statistics[] toStatistics(ShiftStat shiftStat) {
        List<Statistics> result = new ArrayList<Statistics>();
        // Null kind totals give an empty array rather than an error, since adapt returns an array
        // for any ShiftStat.
        if (shiftStat.getKindTotals() != null) {
            for (KindTotal kindTotal : shiftStat.getKindTotals()) {
                Statistics statistics = new Statistics();
                statistics.setName(kindTotal.getKindname());
                // Each missing numeric field counts as zero, so a kind with a null count, fee or
                // discounted fee prints as 0.
                statistics.setNumber(kindTotal.getNum() == null ? 0D : kindTotal.getNum());
                statistics.setFee(kindTotal.getFee() == null ? 0D : kindTotal.getFee());
                statistics.setRatioFee(kindTotal.getRatioFee() == null ? 0D : kindTotal.getRatioFee());
                result.add(statistics);
            }
        }
        // The rows keep the order of getKindTotals.
        return result.toArray(new Statistics[0]);
    }

    /**
     * Any input other than a ShiftStat returns an empty array.
     */
    @Override
    public final Object adapt(Object input) {
        if (input instanceof ShiftStat) {
            return toStatistics((ShiftStat) input);
        }
        return new Statistics[0];
    }
}
