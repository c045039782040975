package com.elnolin.eatery.sta.bo.base;

import com.elnolin.bo.BaseDiff;

import java.util.Date;

/**
 * @Description: TODO[饮食业信息系统 > 日报统计领取出单 ]
 *
 */
public abstract class BaseStaInstanceGetBill extends BaseDiff {

    /**
     * The serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 数据表名
     * {@value}
     */
    public static final String TABLE_NAME = "STAINSTANCEGETBILL";

    /**
     * 属性名称：TODO[备餐点ID]
     * 对应级联：TODO[系统：eatery 业务：sta 子系统：sta_instance_get_bill_pantry_point_id 级联名称：备餐点ID]
     * {@value}
     */
    public static final String PANTRYPOINTID = "PANTRYPOINTID";

    /**
     * 属性名称：TODO[备餐日期]
     * 对应级联：TODO[系统：eatery 业务：sta 子系统：sta_instance_get_bill_curr_date 级联名称：备餐日期]
     * {@value}
     */
    public static final String CURRDATE = "CURRDATE";

    /**
     * 属性名称：TODO[菜品ID]
     * 对应级联：TODO[系统：eatery 业务：sta 子系统：sta_instance_get_bill_menu_id 级联名称：菜品ID]
     * {@value}
     */
    public static final String MENUID = "MENUID";

    /**
     * 属性名称：TODO[领取份数]
     * 对应级联：TODO[系统：eatery 业务：sta 子系统：sta_instance_get_bill_num 级联名称：领取份数]
     * {@value}
     */
    public static final String NUM = "NUM";

    /**
     * 属性名称：TODO[入账份数]
     * 对应级联：TODO[系统：eatery 业务：sta 子系统：sta_instance_get_bill_account_num 级联名称：入账份数]
     * {@value}
     */
    public static final String ACCOUNTNUM = "ACCOUNTNUM";

    /**
     * 属性名称：TODO[消费金额]
     * 对应级联：TODO[系统：eatery 业务：sta 子系统：sta_instance_get_bill_consume 级联名称：消费金额]
     * {@value}
     */
    public static final String CONSUME = "CONSUME";

    /**
     * 属性：TODO[备餐点ID]
     * 属性名称：TODO[备餐点ID]
     * 属性编号：TODO[pantry_point_id]
     */
    private String pantryPointId;

    /**
     * 属性：TODO[备餐日期]
     * 属性名称：TODO[备餐日期]
     * 属性编号：TODO[curr_date]
     */
    private Date currDate;

    /**
     * 属性：TODO[菜品ID]
     * 属性名称：TODO[菜品ID]
     * 属性编号：TODO[menu_id]
     */
    private String menuId;

    /**
     * 属性：TODO[领取份数]
     * 属性名称：TODO[领取份数]
     * 属性编号：TODO[num]
     */
    private Double num;

    /**
     * 属性：TODO[入账份数]
     * 属性名称：TODO[入账份数]
     * 属性编号：TODO[account_num]
     */
    private Double accountNum;

    /**
     * 属性：TODO[消费金额]
     * 属性名称：TODO[消费金额]
     * 属性编号：TODO[consume]
     */
    private Double consume;

    /**
     * 获取 TODO[备餐点ID] 属性值
     *
     * @return pantryPointId - TODO[备餐点ID]
     */
    public String getPantryPointId() {
        // Returns the id as stored, and null until it is set, because the setter accepts null.
        return pantryPointId;
    }

    /**
     * 设置 TODO[备餐点ID] 属性值
     *
     * @param pantryPointId : TODO[备餐点ID]
     */
    public void setPantryPointId(String pantryPointId) {
        this.pantryPointId = pantryPointId;
    }

    /**
     * 获取 TODO[备餐日期] 属性值
     *
     * @return currDate - TODO[备餐日期]
     */
    public Date getCurrDate() {
        // The same Date instance is handed out without a copy. A caller that calls setTime on it
        // changes this record's date too.
        return currDate;
    }

    /**
     * 设置 TODO[备餐日期] 属性值
     *
     * @param currDate : TODO[备餐日期]
     */
    public void setCurrDate(Date currDate) {
        // Keeps the caller's Date reference, so later changes to that object show up here.
        this.currDate = currDate;
    }

    /**
     * 获取 TODO[菜品ID] 属性值
     *
     * @return menuId - TODO[菜品ID]
     */
    public String getMenuId() {
        return menuId;
    }

    /**
     * 设置 TODO[菜品ID] 属性值
     *
     * @param menuId : TODO[菜品ID]
     */
    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    /**
     * 获取 TODO[领取份数] 属性值
     *
     * @return num - TODO[领取份数]
     */
    public Double getNum() {
        // Boxed Double, so an unset count comes back null, and unboxing it into a double throws
        // NullPointerException. Fractional values such as 0.5 are storable.
        return num;
    }

    /**
     * 设置 TODO[领取份数] 属性值
     *
     * @param num : TODO[领取份数]
     */
    public void setNum(Double num) {
        this.num = num;
    }

    /**
     * 获取 TODO[入账份数] 属性值
     *
     * @return accountNum - TODO[入账份数]
     */
    public Double getAccountNum() {
        return accountNum;
    }

    /**
     * 设置 TODO[入账份数] 属性值
     *
     * @param accountNum : TODO[入账份数]
     */
    public void setAccountNum(Double accountNum) {
        // Set independently of num. Nothing here requires accountNum to stay at or below num.
        this.accountNum = accountNum;
    }

    /**
     * 获取 TODO[消费金额] 属性值
     *
     * @return consume - TODO[消费金额]
     */
    public Double getConsume() {
        // Held as a binary double, so summing 0.1 and 0.2 gives 0.30000000000000004. Totals built
        // from these may need rounding before display.
        return consume;
    }

    /**
     * 设置 TODO[消费金额] 属性值
     *
     * @param consume : TODO[消费金额]
     */
    public void setConsume(Double consume) {
        this.consume = consume;
    }
}
