/*
 * Read-only view of a shop's fields: identity, naming, spelling, expiry, join mode, brand and
 * status, with no setters declared.
 */
package com.elnolin.bo;

import java.util.Date;

public interface IShop {
    String getId();

    String getName();

    String getCode();

    Date getExpire();

    String getSpId();

    Short getIsInit();

    String getProductId();

    Short getJoinMode();

    String getBrandId();

    String getSpell();

    Short getStatus();
}
