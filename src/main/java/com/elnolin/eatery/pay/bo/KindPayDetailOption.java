/*
 * One selectable value under a KindPayDetail; changeEntity remaps its parent kindPayDetailId to
 * the given entity through SyncShopIDUtil.convert, the same way KindPayDetail does.
 */
package com.elnolin.eatery.pay.bo;

import com.elnolin.bo.IChangeEntity;
import com.elnolin.eatery.pay.bo.base.BaseKindPayDetailOption;
import com.elnolin.eatery.utils.SyncShopIDUtil;

public class KindPayDetailOption extends BaseKindPayDetailOption implements IChangeEntity {
    private static final long serialVersionUID = 1L;

    @Override
    public void changeEntity(String entityId) {
        this.setKindPayDetailId(SyncShopIDUtil.convert(getKindPayDetailId(), entityId));
    }

}
