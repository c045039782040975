/*
 * Adds a shop setter to the backend print provider contract, for VOs that carry shop information.
 */
package com.elnolin.eatery.print.provider;

import com.elnolin.eatery.print.vo.ShopPrintVO;
import com.elnolin.eatery.security.bo.Shop;

/**
 * 店铺打印的基本信息
 */
public interface IShopPrintDataProvider<T extends ShopPrintVO> extends
        IBackendPrintDataProvider<T> {

	void setShop(Shop shop);
}
