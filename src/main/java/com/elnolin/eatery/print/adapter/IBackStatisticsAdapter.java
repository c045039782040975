/*
 * Declares the by-kind business statistics adapter; the typed default casts the untyped adapt
 * result to a Statistics array.
 */
package com.elnolin.eatery.print.adapter;

import com.elnolin.eatery.print.vo.Statistics;
import com.elnolin.eatery.view.bo.ShiftStat;

/**
 * 班次统计到营业数据（按菜类）的适配
 */
public interface IBackStatisticsAdapter {

    Object adapt(Object input);

    default Statistics[] adapt(ShiftStat shiftStat) {
        return (Statistics[]) adapt((Object) shiftStat);
    }
}
