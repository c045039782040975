/*
 * Callers set business data through subtype setters, then call getPrintData; operator and map
 * service, the latter used for label translation, are common to every provider.
 */
package com.elnolin.eatery.print.provider;

import com.elnolin.core.multi.IMapService;
import com.elnolin.eatery.print.vo.PrintVO;
import com.elnolin.eatery.security.bo.User;

/**
 * 打印数据提供器：由设置的业务数据生成打印模板的数据VO
 *
 * @param <T> 打印VO类型
 */
public interface IPrintDataProvider<T extends PrintVO> {

    /**
     * 生成打印数据，每次调用生成新的VO
     */
    T getPrintData();

    User getOperator();

    void setOperator(User operator);

    void setMapService(IMapService mapService);
}
