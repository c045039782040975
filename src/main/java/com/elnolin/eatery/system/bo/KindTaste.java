package com.elnolin.eatery.system.bo;

import com.elnolin.eatery.system.bo.base.BaseKindTaste;

/**
 * <b>介绍: 品种口味表</b><br>
 * <table border="1" cellspacing="0" cellpadding="0">
 * <thead>
 * <tr>
 * <td><b>功能描述</b></td>
 * </tr>
 * </thead> <tbody>
 * <tr>
 * <td>记录每个品种下有多少口味</td>
 * </tr>
 * </tbody> </table>
 * 
 */
public class KindTaste extends BaseKindTaste {

    /**
     * Fixed serial version; changing it makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 800484443241639369L;

}
