/*
 * Declares shop operations keyed by a shop id or order id, which return login and purchase value
 * objects or a boolean flag.
 */
package com.elnolin.protocol.cluster.server;

import com.elnolin.core.IKeepClass;
import com.elnolin.protocol.cluster.vo.BuyShopVO;
import com.elnolin.protocol.cluster.vo.ShopLoginVO;

public interface IProductCenterService extends IKeepClass {
    ShopLoginVO checkShopPwd(String shopId, String pwd);

    BuyShopVO payFinsish(String orderId);

    boolean editShopPwd(String shopId, String entityId, String hashInfo);
}
