/*
 * Declares the per-cashier shift record adapter; the typed default casts the untyped adapt result
 * to a ShiftDetailVO array.
 */
package com.elnolin.eatery.print.adapter;

import com.elnolin.eatery.print.vo.ShiftDetailVO;
import com.elnolin.eatery.view.bo.ShiftStat;

/**
 * 班次统计到各收银员收银记录的适配
 */
public interface IShiftDetailAdapter {

    Object adapt(Object input);

    default ShiftDetailVO[] adapt(ShiftStat shiftStat) {
        return (ShiftDetailVO[]) adapt((Object) shiftStat);
    }
}
