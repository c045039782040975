package com.elnolin.eatery.system.bo;

import com.elnolin.eatery.system.bo.base.BaseSelfDiagnoseItem;

/**
 * <b>介绍: 一键排查项</b><br>
 * <table border="1" cellspacing="0" cellpadding="0">
 * <thead>
 * <tr>
 * <td><b>功能描述</b></td>
 * </tr>
 * </thead> <tbody>
 * <tr>
 * <td>一键排查项</td>
 * </tr>
 * </tbody> </table>
 * 
 */
@Deprecated
public class SelfDiagnoseItem extends BaseSelfDiagnoseItem {

    /**
     * Fixed serial version; changing it makes earlier serialized items unreadable.
     */
    private static final long serialVersionUID = 3215099055058785926L;

}
