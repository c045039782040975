/*
 * Dictionary option record that can be re-pointed at another entity's copy of its dictionary.
 */
package com.elnolin.eatery.system.bo;

import com.elnolin.bo.IChangeEntity;
import com.elnolin.eatery.system.bo.base.BaseDicItem;
import com.elnolin.eatery.utils.SyncShopIDUtil;

/**
 * 字典选项
 * 
 */
public class DicItem extends BaseDicItem implements IChangeEntity {

	private static final long serialVersionUID = 1L;

    /**
     * Only dicId is passed through SyncShopIDUtil.convert with the target; every other field keeps
     * its value.
     */
    @Override
    public void changeEntity(String targetEntity) {
        this.setDicId(SyncShopIDUtil.convert(this.getDicId(),targetEntity));
    }
}
