/*
 * Ordered dish line together with its pricing arithmetic. updatePrice derives the unit price from
 * the original price and the spec surcharge. updateFee then multiplies the account quantity by
 * that price, adds the cooking-method surcharge and applies the percentage ratio to get the
 * discounted fee, so price changes must come before fee updates. updateMemberFee runs the same
 * base calculation on the member price and returns the result without storing it. Suit parents
 * absorb child amounts through addPrice, addMemberPrice and addChangePrice, and all of these
 * except addMemberPrice recompute the fees.
 */
package com.elnolin.eatery.work.bo;

import com.elnolin.bo.Base;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.menu.bo.Menu;
import com.elnolin.eatery.menu.bo.MenuMake;
import com.elnolin.eatery.system.bo.SpecDetail;
import com.elnolin.eatery.utils.NumberUtils;
import com.elnolin.eatery.work.bo.base.BaseInstance;

import org.apache.commons.lang3.StringUtils;

/**
 * 点菜记录
 */
public class Instance extends BaseInstance {

    private static final long serialVersionUID = 1L;

    //--状态
    //未发送(待发)
    public static final Short STATUS_WAIT_SEND = 1;
    //正常(已发送)
    public static final Short STATUS_NORMAL = 2;
    //取消(退菜)
    public static final Short STATUS_CANCEL = 3;

    //--类型
    //普通菜
    public static final Short KIND_NORMAL = 1;
    //套菜
    public static final Short KIND_SUIT = 2;
    //自定义菜
    public static final Short KIND_SELF = 3;
    //自定义套菜
    public static final Short KIND_SELF_SUIT = 4;

    //--服务费方式,同菜肴
    public static final Short SERVICEFEEMODE_NO = Menu.SERVICEFEEMODE_NO;
    public static final Short SERVICEFEEMODE_FIX = Menu.SERVICEFEEMODE_FIX;
    public static final Short SERVICEFEEMODE_RATIO = Menu.SERVICEFEEMODE_RATIO;

    //套菜中待发子菜数(不存储)
    private Integer notConfirmCount;

    /**
     * 新点菜的默认值
     */
    public void initDefault() {
        setKind(KIND_NORMAL);
        setStatus(STATUS_WAIT_SEND);
        setIsWait(Base.FALSE);
        setIsRatio(Base.TRUE);
        // The ratio is a percentage, so 100 keeps the discounted fee equal to the fee.
        setRatio(100D);
        setFee(0D);
        setRatioFee(0D);
        setSpecDetailPrice(0D);
        setSpecPriceMode(SpecDetail.PRICE_MODE_ADD);
        setServiceFeeMode(SERVICEFEEMODE_NO);
        setServiceFee(0D);
        setIsBackAuth(Base.FALSE);
        setIsBuyNumberChanged(Base.FALSE);
        // The cook time is stamped with the current milliseconds when the defaults are applied.
        setCookTime(System.currentTimeMillis());
    }

    public boolean isSuit() {
        return KIND_SUIT.equals(getKind()) || KIND_SELF_SUIT.equals(getKind());
    }

    /** 套菜子菜 */
    public boolean isChild() {
        return !StringUtils.isEmpty(getParentId());
    }

    /** 赠菜:单价为0而原单价不为0 */
    public boolean isGive() {
        return getPrice() != null && NumberUtils.isZero(getPrice()) && NumberUtils.isNotZero(getOriginalPrice());
    }

    /** 退菜 */
    public boolean isBack() {
        return STATUS_CANCEL.equals(getStatus());
    }

    /**
     * 计算金额与折后金额
     */
    public void updateFee() {
        Double fee = this.updateBaseFee(this.getPrice());
        // A null or zero base fee stores 0 for both amounts without consulting the ratio.
        if (fee == null || fee.doubleValue() == 0) {
            this.setFee(NumberUtils.round(0.0));
            this.setRatioFee(0.0);
        } else {
            this.setFee(NumberUtils.round(fee));
            // The discount applies to the rounded fee; for example, a fee of 26 at ratio 85 gives
            // 26 × 85 / 100 = 22.1.
            this.updateRatioFee(this.getFee());
        }
    }

    /**
     * 按会员价计算金额（含做法加价，不计折扣），会员价为空或为零时按单价计算
     */
    public Double updateMemberFee() {
        Double price = this.getMemberPrice();
        // Gifts fall back to the unit price, which is 0, so a gift's member fee is also 0.
        if (price == null || price.doubleValue() == 0 || this.isGive()) {
            price = this.getPrice();
        }
        return this.updateBaseFee(price);
    }

    /**
     * 结账数量×单价,再加做法加价
     */
    private Double updateBaseFee(Double price) {
        Double fee = 0d;
        if (this.getOriginalPrice() == null)
            this.setOriginalPrice(0D);
        // All charges, the make surcharge included, are skipped only when the original price is
        // non-zero and the price is zero, as for a gift; the fee then stays 0.
        if (!NumberUtils.isNotZero(this.getOriginalPrice()) || !NumberUtils.isZero(price)) {
            if (this.getNum() != null) {
                // A missing account quantity is filled from the ordered quantity, and this stays
                // on the record after any fee calculation.
                if (this.getAccountNum() == null) {
                    this.setAccountNum(this.getNum());
                }
                if (NumberUtils.isNotZero(price)) {
                    fee = fee + this.getAccountNum() * price;
                }
            }
            if (this.getMakePrice() != null && this.getMakeId() != null) {
                // Per-buy mode multiplies by the ordered quantity, per-unit mode by the account
                // quantity, and total mode adds the make price once; for example, quantity 2 at
                // price 10 with make price 3 gives 26 per unit or 23 in total.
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
     * 按原单价与规格加价计算单价
     */
    public void updatePrice() {
        // Price, spec surcharge and spec mode must all be set, or BizException is thrown.
        if (this.getPrice() != null && this.getSpecDetailPrice() != null && this.getSpecPriceMode() != null) {
            Double price = 0d;
            if (this.getOriginalPrice() == null)
                this.setOriginalPrice(0D);
            // Same gift test as updateBaseFee: a zero price over a non-zero original price is
            // stored again as 0.
            if (!NumberUtils.isNotZero(this.getOriginalPrice()) || !NumberUtils.isZero(this.getPrice())) {
                if (SpecDetail.PRICE_MODE_ADD.equals(this.getSpecPriceMode())) {
                    price = this.getOriginalPrice() + this.getSpecDetailPrice();
                } else {
                    // Percentage mode: an original price of 20 with surcharge 5 gives 20 × 1.05 =
                    // 21, where add mode would give 25.
                    price = this.getOriginalPrice() * (1 + this.getSpecDetailPrice() / 100);
                }
            }
            this.setPrice(NumberUtils.round(price));
            return;
        } else
            throw new BizException("尚未初始化价格,或规格加价!");
    }

    /**
     * 折后金额,ratio为百分比;无折扣率时等于金额
     */
    public void updateRatioFee(Double fee) {
        // A null fee with a ratio set leaves the stored ratio fee unchanged.
        if (fee != null && this.getRatio() != null) {
            this.setRatioFee(NumberUtils.round(fee * this.getRatio() / 100));
        } else if (this.getRatio() == null)
            this.setRatioFee(fee);
    }

    /**
     * 套菜按子菜合计计价时,把子菜金额计入单价并重算金额
     */
    public void addPrice(double fee) {
        // Only total-priced suits take in child amounts; other price modes ignore the call.
        if (!Menu.PRICE_MODE_TOTAL.equals(this.getPriceMode())) {
            return;
        }
        // Both price and original price grow, so a later updatePrice works from an original price
        // that already includes the children.
        this.setPrice(NumberUtils.round(NumberUtils.nullToZero(this.getPrice()) + fee));
        this.setOriginalPrice(NumberUtils.round(NumberUtils.nullToZero(this.getOriginalPrice()) + fee));
        this.updateFee();
    }

    /**
     * 套菜按子菜合计计价时,把子菜会员金额计入会员价
     */
    public void addMemberPrice(double fee) {
        if (!Menu.PRICE_MODE_TOTAL.equals(this.getPriceMode())) {
            return;
        }
        this.setMemberPrice(NumberUtils.round(NumberUtils.nullToZero(this.getMemberPrice()) + fee));
    }

    /**
     * 套菜换菜差价:去掉原差价,加上新差价
     */
    public void addChangePrice(Double oldPrice, Double newPrice) {
        // No price-mode check here; for example, swapping a child priced 5 for one priced 8 raises
        // both prices by 3.
        double diff = NumberUtils.nullToZero(newPrice) - NumberUtils.nullToZero(oldPrice);
        this.setPrice(NumberUtils.round(NumberUtils.nullToZero(this.getPrice()) + diff));
        this.setOriginalPrice(NumberUtils.round(NumberUtils.nullToZero(this.getOriginalPrice()) + diff));
        this.updateFee();
    }

    public Integer getNotConfirmCount() {
        return notConfirmCount;
    }

    public void setNotConfirmCount(Integer notConfirmCount) {
        this.notConfirmCount = notConfirmCount;
    }
}
