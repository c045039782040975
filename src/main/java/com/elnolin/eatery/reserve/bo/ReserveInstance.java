/*
 * Reservation dish line that recomputes its unit price from the original price and a spec
 * surcharge, which is either added as an amount or applied as a percentage.
 */
package com.elnolin.eatery.reserve.bo;

import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.reserve.bo.base.BaseReserveInstance;
import com.elnolin.eatery.system.bo.SpecDetail;
import com.elnolin.eatery.utils.NumberUtils;

/**
 * 预订点菜
 */
public class ReserveInstance extends BaseReserveInstance {

    private static final long serialVersionUID = 1L;

    /**
     * 按原单价与规格加价计算单价
     */
    public void updatePrice() {
        // Price, spec surcharge and spec mode must all be set, or a BizException is thrown; a null
        // original price is written back as 0.
        if (this.getPrice() != null && this.getSpecDetailPrice() != null && this.getSpecPriceMode() != null) {
            Double price = 0d;
            if (this.getOriginalPrice() == null)
                this.setOriginalPrice(0D);
            // The surcharge is skipped only when NumberUtils sees a nonzero original price
            // together with a zero current price; price then stays at 0.
            if (!NumberUtils.isNotZero(this.getOriginalPrice()) || !NumberUtils.isZero(this.getPrice())) {
                if (SpecDetail.PRICE_MODE_ADD.equals(this.getSpecPriceMode())) {
                    price = this.getOriginalPrice() + this.getSpecDetailPrice();
                } else {
                    // Any mode other than PRICE_MODE_ADD is treated as a percentage. With an
                    // original price of 20 and a spec surcharge of 10, this gives 20 × 1.1 = 22,
                    // against 30 in add mode.
                    price = this.getOriginalPrice() * (1 + this.getSpecDetailPrice() / 100);
                }
            }
            // The price field is overwritten even when the surcharge branch was skipped.
            this.setPrice(NumberUtils.round(price));
            return;
        } else
            throw new BizException("尚未初始化价格,或规格加价!");
    }
}
