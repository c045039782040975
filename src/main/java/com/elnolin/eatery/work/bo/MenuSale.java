/*
 * Holds one sales summary row for a dish, with its names, quantities, deduction and income, and
 * formats its quantity for display. getFormatedNum uses a shared pattern that drops trailing
 * zeros. It appends the account quantity only when isTwoAccount is 1.
 */
package com.elnolin.eatery.work.bo;

import java.text.DecimalFormat;

public class MenuSale {
    /**
     * The pattern 0.## prints at most two decimals and no trailing zeros, so 2.0 gives 2, 1.5
     * gives 1.5 and 1.234 gives 1.23.
     */
    private static DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.##");
    /**
     * Primitive doubles start at 0.0, so an untouched row reports zero rather than null.
     */
    private double deduct;// 退菜

    private double fee;// 收入

    private String kindName;// 种类名称

    private String menuName;// 菜品名称

    private double num;// 数量

    private double accountNum;// 台账计算数量

    /**
     * Boxed, so it can be null; getFormatedNum treats null like any value other than 1.
     */
    private Short isTwoAccount;

    private double ratioFee;// 收入

    public MenuSale() {
    }

    public Short getIsTwoAccount() {
        return isTwoAccount;
    }

    public void setIsTwoAccount(Short isTwoAccount) {
        this.isTwoAccount = isTwoAccount;
    }

    public double getDeduct() {
        return deduct;
    }

    public double getFee() {
        return fee;
    }

    public String getKindName() {
        return kindName;
    }

    public String getMenuName() {
        return menuName;
    }

    public double getNum() {
        return num;
    }

    public double getRatioFee() {
        return ratioFee;
    }

    public void setDeduct(double deduct) {
        this.deduct = deduct;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public void setRatioFee(double ratioFee) {
        this.ratioFee = ratioFee;
    }

    public String getFormatedNum() {
        // The null check must come first, since comparing a null Short to 1 unboxes it and throws;
        // with num 3 and accountNum 1.5 the result is 3/1.5.
        if (this.isTwoAccount != null && this.isTwoAccount == 1) {
            return DECIMAL_FORMAT.format(this.getNum()) + "/"
                    + DECIMAL_FORMAT.format(this.getAccountNum());
        } else {
            return DECIMAL_FORMAT.format(this.getNum());
        }
    }

    public double getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(double accountNum) {
        this.accountNum = accountNum;
    }

}
