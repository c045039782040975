package com.elnolin.eatery.system.bo;

import com.elnolin.eatery.system.bo.base.BaseSelfDiagnoseHistory;

/**
 * <b>介绍: 一键排查历史</b><br>
 * <table border="1" cellspacing="0" cellpadding="0">
 * <thead>
 * <tr>
 * <td><b>功能描述</b></td>
 * </tr>
 * </thead> <tbody>
 * <tr>
 * <td>一键排查历史</td>
 * </tr>
 * </tbody> </table>
 * 
 */
@Deprecated
public class SelfDiagnoseHistory extends BaseSelfDiagnoseHistory {

    /**
     * Fixed serial version; changing it makes earlier serialized history records unreadable.
     */
    private static final long serialVersionUID = 8806579174201486010L;

}
