/*
 * Declares the by-payment-kind cash flow adapter; the typed default casts the untyped adapt result
 * to a Statistics array.
 */
package com.elnolin.eatery.print.adapter;

import com.elnolin.eatery.print.vo.Statistics;
import com.elnolin.eatery.view.bo.ShiftStat;

/**
 * 班次统计到现金流量（按收银方式）的适配
 */
public interface IStatisticsAdapter {

    Object adapt(Object input);

    default Statistics[] adapt(ShiftStat shiftStat) {
        return (Statistics[]) adapt((Object) shiftStat);
    }
}
