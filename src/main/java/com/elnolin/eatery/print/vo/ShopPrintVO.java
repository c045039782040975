/*
 * Adds a shop name to PrintVO; ShiftBillVO overrides both accessors to keep the name elsewhere.
 */
package com.elnolin.eatery.print.vo;

public abstract class ShopPrintVO extends PrintVO {

    private static final long serialVersionUID = 1058168430083041541L;

    private String shop;

    public void setShop(String shop) {
        this.shop = shop;
    }

    public String getShop() {
        return this.shop;
    }

}
