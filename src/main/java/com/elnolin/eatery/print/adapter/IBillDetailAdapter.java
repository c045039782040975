/*
 * Declares the bill detail adapter; the typed default hands its argument to the untyped adapt and
 * casts the result to BillDetailVO.
 */
package com.elnolin.eatery.print.adapter;

import com.elnolin.eatery.print.vo.BillDetailVO;
import com.elnolin.eatery.view.bo.BillDetail;

/**
 * 账单流水到打印VO的适配
 */
public interface IBillDetailAdapter {

    Object adapt(Object input);

    default BillDetailVO adapt(BillDetail billDetail) {
        return (BillDetailVO) adapt((Object) billDetail);
    }
}
