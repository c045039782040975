/*
 * Prices a waiting order item and works out its fee. updatePrice sets the price from the original
 * price and a spec surcharge; updateFee turns price times accounting quantity plus any make charge
 * into a rounded fee and then a ratio fee; updateMemberFee gives the same sum at the member price
 * without storing it. Because updateFee reads the price field, calling updatePrice first makes the
 * fee include the spec surcharge.
 */
package com.elnolin.docking.bo;

import com.elnolin.bo.ISignKey;
import com.elnolin.docking.bo.base.BaseWaitingInstance;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.menu.bo.MenuMake;
import com.elnolin.eatery.system.bo.SpecDetail;
import com.elnolin.eatery.utils.NumberUtils;

import org.apache.commons.lang3.StringUtils;

public class WaitingInstance extends BaseWaitingInstance implements ISignKey {
    private static final long serialVersionUID = 1L;

    //显示单价
    private Double showPrice;
    //是否有效
    private Boolean isEffective;
    //消息提醒
    private String message;

    public Double getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(Double showPrice) {
        this.showPrice = showPrice;
    }

    public Boolean getIsEffective() {
        return isEffective;
    }

    public void setIsEffective(Boolean isEffective) {
        this.isEffective = isEffective;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void updateFee() {
        Double fee = this.updateBaseFee(this.getPrice());
        // A null or zero base fee sets both fee and ratio fee to zero rather than passing it on to
        // the ratio step.
        if (fee == null || fee.doubleValue() == 0) {
            this.setFee(NumberUtils.round(0.0));
            this.setRatioFee(0.0);
        } else {
            this.setFee(NumberUtils.round(fee));
            this.updateRatioFee(this.getFee());
        }
    }

    /**
     * 按会员价计算金额（含制作费，不计比例收取），会员价为空或为零时按单价计算
     */
    public Double updateMemberFee() {
        Double price = this.getMemberPrice();

        if (price == null || price.doubleValue() == 0) {
            price = this.getPrice();
        }
        return this.updateBaseFee(price);
    }

    /**
     * Sums quantity times price plus the make charge, and returns 0 when getOriginalPrice passes
     * isNotZero and price passes isZero. A null accountNum is filled from num first, so this call
     * changes the bean. Example: accountNum 2, price 10, per-unit make mode with makePrice 1 gives
     * 2*10 + 2*1 = 22; the per-buy mode multiplies makePrice by num instead, and the total mode
     * adds it once.
     */
    private Double updateBaseFee(Double price) {
        Double fee = 0d;
        if (this.getOriginalPrice() == null)
            this.setOriginalPrice(0D);
        if (!NumberUtils.isNotZero(this.getOriginalPrice()) || !NumberUtils.isZero(price)) {
            if (this.getNum() != null) {

                if (this.getAccountNum() == null) {
                    this.setAccountNum(this.getNum());
                }
                if (NumberUtils.isNotZero(price)) {
                    fee = fee + this.getAccountNum() * price;
                }
            }
            if (this.getMakePrice() != null && this.getMakeId() != null) {
                if (MenuMake.MAKEPRICE_PERBUYACCOUNT.equals(this.getMakePriceMode())) {
                    fee = fee + this.getNum() * this.getMakePrice();
                } else if (MenuMake.MAKEPRICE_TOTAL.equals(this.getMakePriceMode())) {
                    fee = fee + this.getMakePrice();
                } else if (MenuMake.MAKEPRICE_PERUNIT.equals(this.getMakePriceMode())) {
                    fee = fee + this.getAccountNum() * this.getMakePrice();
                }
            }
        }
        return fee;
    }

    /**
     * 计算规格加价
     */
    public void updatePrice() {
        // Price, spec detail price and spec mode must all be set, or a BizException is thrown. Add
        // mode adds the surcharge to the original price; any other mode treats it as a percentage:
        // original 20 with surcharge 10 gives 30 or 22. When the original-price check skips, the
        // price becomes rounded 0.
        if (this.getPrice() != null && this.getSpecDetailPrice() != null && this.getSpecPriceMode() != null) {
            Double price = 0d;
            if (this.getOriginalPrice() == null)
                this.setOriginalPrice(0D);
            if (!NumberUtils.isNotZero(this.getOriginalPrice()) || !NumberUtils.isZero(this.getPrice())) {
                if (SpecDetail.PRICE_MODE_ADD.equals(this.getSpecPriceMode())) {
                    price = this.getOriginalPrice() + this.getSpecDetailPrice();
                } else {
                    price = this.getOriginalPrice() * (1 + this.getSpecDetailPrice() / 100);
                }
            }
            this.setPrice(NumberUtils.round(price));
            return;
        } else
            throw new BizException("尚未初始化价格,或规格加价!");
    }

    /**
     * Ratio is a percentage: fee 22 at ratio 80 gives 17.6 before rounding. With no ratio the fee
     * is copied unrounded; with a null fee and a ratio set, the ratio fee is left unchanged.
     */
    public void updateRatioFee(Double fee) {
        if (fee != null && this.getRatio() != null) {
            this.setRatioFee(NumberUtils.round(fee * this.getRatio() / 100));
        } else if (this.getRatio() == null)
            this.setRatioFee(fee);
    }

    /**
     * True only when an accounting unit is set and differs from the sale unit.
     */
    public boolean isTwoAccount() {
        if (StringUtils.isBlank(this.getAccountUnit()))
            return false;
        if (!this.getAccountUnit().equals(this.getUnit()))
            return true;
        return false;
    }

}
