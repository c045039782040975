package com.elnolin.eatery.print.provider;

import com.elnolin.eatery.print.vo.InstanceAddVO;

/**
 * 点菜单
 */
public interface IInstanceAddPrintDataProvider extends IInstancePrintDataProvider<InstanceAddVO> {

    /**
     * 订单是否等叫
     */
    void setIsWait(Short isWait);
}
