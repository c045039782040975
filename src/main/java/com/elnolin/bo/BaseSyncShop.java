/*
 * Entity base that records an owner type, meant to hold one of the shop, brand or plate codes (1,
 * 2 and 3) declared as static fields.
 */
package com.elnolin.bo;

public class BaseSyncShop extends BaseEntity {

    private static final long serialVersionUID = -7318968037025316987L;

    /**
     * The string key is separate from the numeric codes and is not compared with them here.
     */
    public static final String OWNERTYPE = "OWNERTYPE";
    public static Integer OWNERTYPE_SHOP = 1;
    public static Integer OWNERTYPE_BRAND = 2;
    public static Integer OWNERTYPE_PLATE = 3;

    private Integer ownerType;

    public Integer getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Integer ownerType) {
        this.ownerType = ownerType;
    }
}
