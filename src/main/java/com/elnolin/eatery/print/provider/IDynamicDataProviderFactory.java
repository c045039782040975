package com.elnolin.eatery.print.provider;

import com.elnolin.eatery.print.impl.ChangeType;
import com.elnolin.eatery.print.vo.PrintVO;

/**
 * 实体自定义（随店铺模板附带）的数据提供器
 */
public interface IDynamicDataProviderFactory {

    /**
     * 实体没有自定义提供器时返回空
     */
    IPrintDataProvider<? extends PrintVO> getDataProvider(String entityId, ChangeType changeType);
}
