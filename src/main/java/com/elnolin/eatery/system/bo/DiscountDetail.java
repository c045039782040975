/*
 * Discount plan detail row that carries an extra menu kind name and can rewrite its two foreign
 * IDs for a target entity.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.bo.IChangeEntity;
import com.elnolin.eatery.system.bo.base.BaseDiscountDetail;
import com.elnolin.eatery.utils.SyncShopIDUtil;

/**
 * 优惠方案明细
 * 
 *
 */
public class DiscountDetail extends BaseDiscountDetail implements IChangeEntity{

	private static final long serialVersionUID = 1L;

	/**
	 * Has no column-name constant in the base class, unlike the inherited fields, and is set only
	 * through its own setter.
	 */
	private String menuKindName;

    public String getMenuKindName() {

        return menuKindName;
    }

    public void setMenuKindName(String menuKindName) {

        this.menuKindName = menuKindName;
    }

    /**
     * Converts kindMenuId and discountPlanId with the same target, so the detail keeps both links
     * consistent; ratio is left untouched.
     */
    @Override
    public void changeEntity(String targetEntity) {
        this.setKindMenuId(SyncShopIDUtil.convert(this.getKindMenuId(),targetEntity));
        this.setDiscountPlanId(SyncShopIDUtil.convert(this.getDiscountPlanId(),targetEntity));
    }
}
