/*
 * Concrete waiting-shop record adding Short codes for registration kind (1 or 2) and join mode
 * (1). The families overlap numerically, so compare each code only with its own field.
 */
package com.elnolin.zm.security.bo;

import com.elnolin.core.IKeepClassMember;
import com.elnolin.zm.security.bo.base.BaseWaitingShop;

public class WaitingShop extends BaseWaitingShop implements IKeepClassMember {
    private static final long serialVersionUID = 1L;
    // 注册类型为自主注册
    public static final Short KIND_CLOUND = (short) 1;
    // 注册类型为后台注册
    public static final Short KIND_BACK = (short) 2;
    // 加盟类型为自加盟
    public static final Short JOIN_MODE_SELF = (short) 1;
}
