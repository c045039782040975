package com.elnolin.eatery.print.provider;

import com.elnolin.eatery.print.impl.ChangeType;
import com.elnolin.eatery.print.vo.PrintVO;

/**
 * 打印数据提供器 工厂<br>
 * 责任： 通过 ChangeType 获取 数据提供器的类型或实例
 */
public interface IDataProviderFactory {


    /**
     * 根据类型创建  数据提供器
     *
     * @param type 改变类型
     * @return 数据提供器实例
     */
    IPrintDataProvider<? extends PrintVO> createProvider(ChangeType type);


    /**
     * 根据类型获取 数据提供器 的类型
     *
     * @param type 改变类型
     * @return 数据提供器类型
     */
    Class<IPrintDataProvider<? extends PrintVO>> getProviderClass(ChangeType type);

}
