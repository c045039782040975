/*
 * Raw material record that adds a display kind name, two price-mode codes and a method that resets
 * fields to defaults.
 */
package com.elnolin.raw.bo;

import com.elnolin.bo.Base;
import com.elnolin.raw.bo.base.BaseRawInfo;

public class RawInfo extends BaseRawInfo {

    private static final long serialVersionUID = 1L;

    /**
     * Price-mode codes passed to setPriceMode: 1 and 2.
     */
    public static final Short PRICEMODE_AMOUNT = 1;
    public static final Short PRICEMODE_WEIGHT = 2;

    private String kindRawName;

    public String getKindRawName() {
        return kindRawName;
    }

    public void setKindRawName(String kindRawName) {
        this.kindRawName = kindRawName;
    }

    /**
     * Sets both alert flags to Base.FALSE, the price mode to 1, the period to 0, every store level
     * and the current price to 0.0, and all four conversion ratios to 1.0. A ratio of 1.0 leaves a
     * quantity unchanged, whether it is multiplied or divided. Fields not named here keep their
     * existing values.
     */
    public void initDefault() {
        setIsWeightAlert(Base.FALSE);
        setIsAlert(Base.FALSE);

        setPriceMode(PRICEMODE_AMOUNT);
        setPeriod(0);
        setMinWeightStore(0d);
        setBaseWeightStore(0d);

        setMinStore(0d);
        setBaseStore(0d);

        setWeightBuyConvertRatio(1d);
        setBuyConvertRatio(1d);

        setWeightStoreConvertRatio(1d);
        setStoreConvertRatio(1d);

        setCurrPrice(0d);
    }
}
