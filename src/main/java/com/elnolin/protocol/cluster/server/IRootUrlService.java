/*
 * Declares four string lookups keyed by shop id, of which only the eatery lookup also takes an
 * entity id.
 */
package com.elnolin.protocol.cluster.server;

import com.elnolin.core.IKeepClass;

public interface IRootUrlService extends IKeepClass {
    String getReserveServiceRootUrl(String shopId);

    String getCardServiceRootUrl(String shopId);

    String getRootUrl2(String shopId);

    String getEateryRootUrl(String shopId, String entityId);
}
