/*
 * Turns a ShiftStat's payment-kind stats into Statistics rows, one per KindPayStat in list order,
 * carrying the kind name, transaction count and amount.
 */
package com.elnolin.eatery.print.adapter.impl;

import com.elnolin.eatery.print.adapter.IStatisticsAdapter;
import com.elnolin.eatery.print.vo.Statistics;
import com.elnolin.eatery.view.bo.KindPayStat;
import com.elnolin.eatery.view.bo.ShiftStat;

import java.util.ArrayList;
import java.util.List;

/**
 * 现金流量：每种收银方式一行，笔数与金额，交班列在最后
 */
public class StatisticsAdapter extends AbstractAdapter<Statistics[]> implements IStatisticsAdapter {

    private Statistics[] toStatistics(ShiftStat shiftStat) {
        List<Statistics> result = new ArrayList<Statistics>();
        // Null stats give an empty array.
        if (shiftStat.getKindPayStats() != null) {
            for (KindPayStat kindPayStat : shiftStat.getKindPayStats()) {
                Statistics statistics = new Statistics();
                statistics.setName(kindPayStat.getKindPay() == null ? null : kindPayStat.getKindPay().getName());
                // A null count or fee reads as zero, and the count is widened to double to fit the
                // shared Statistics row.
                statistics.setNumber(kindPayStat.getCount() == null ? 0D : kindPayStat.getCount().doubleValue());
                statistics.setFee(kindPayStat.getFee() == null ? 0D : kindPayStat.getFee());
                // A payment kind has no separate discounted amount here, so ratioFee copies fee
                // and the field stays filled like the per-kind rows.
                statistics.setRatioFee(statistics.getFee());
                result.add(statistics);
            }
        }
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
