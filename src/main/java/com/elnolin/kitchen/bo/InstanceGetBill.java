/*
 * A kitchen pick-up bill line that adds quantity bookkeeping, change detection and an elapsed-time
 * label to the columns of BaseInstanceGetBill. reduceBuyNumber moves quantity from realNum to
 * backNum, and reduceNumber does the same for the account numbers; each is capped at what is left.
 * isChanged decides whether an incoming copy of a bill differs from this one in a way that must be
 * written. getUsedTime returns whatever the last refreshUsedTime or setUsedTime stored, and null
 * before either.
 */
package com.elnolin.kitchen.bo;

import com.elnolin.bo.IChangeNotStore;
import com.elnolin.bo.IChangeObject;
import com.elnolin.eatery.utils.NumberUtils;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.kitchen.bo.base.BaseInstanceGetBill;

import org.apache.commons.lang3.StringUtils;

public class InstanceGetBill extends BaseInstanceGetBill implements IChangeObject, IChangeNotStore {
    private static final long serialVersionUID = 1L;
    /**
     * Status codes compared with getStatus(); isChanged gives STATUS_CONFIRM special treatment.
     */
    public static final Short STATUS_CONFIRM = 1;
    public static final Short STATUS_GARNISH = 2;
    public static final Short STATUS_END = 9;
    public static final Short STATUS_END_PAY = 10;

    /**
     * 退菜
     *
     * @param bn 退菜数量
     * @return Double 退菜数量
     */
    public Double reduceBuyNumber(Double bn) {
        // 全退
        if (bn > getRealNum() || Math.abs(bn - getRealNum()) < 0.0000001) {
            // A request at or above what remains, within 1e-7, empties the line: realNum 3 and bn
            // 5 returns 3, sets realNum to 0 and backNum to originNum.
            Double n = getRealNum();
            setRealNum(0.0);
            setBackNum(getOriginNum());
            return n;
        }
        // Partial case: realNum 3 and bn 1 give realNum 2 and backNum raised by 1, returning bn
        // unchanged.
        setRealNum(NumberUtils.round(getRealNum() - bn));
        setBackNum(NumberUtils.round(getBackNum() + bn));
        return bn;
    }

    /**
     * 免单
     *
     * @param n 免单数量
     * @return Double 免单数量
     */
    public Double reduceNumber(Double n) {
        // 全退
        if (n > getRealAccountNum() || Math.abs(n - getRealAccountNum()) < 0.0000001) {
            // Same capping as reduceBuyNumber, applied to the account quantities.
            Double n2 = getRealAccountNum();
            setRealAccountNum(0.0);
            setBackAccountNum(getOriginAccountNum());
            return n2;
        }
        setRealAccountNum(NumberUtils.round(getRealAccountNum() - n));
        setBackAccountNum(NumberUtils.round(getBackAccountNum() + n));
        return n;
    }

    public void refreshRealAccountNum() {
        // Rebuilds the real count from the other two, e.g. origin 4 minus back 1 gives 3.
        setRealAccountNum(NumberUtils.round(getOriginAccountNum() - getBackAccountNum()));
    }

    @Override
    public boolean isChanged(Object newObject) {
        if (newObject == null) {
            return true;
        }
        // Only bills still at STATUS_CONFIRM locally are compared, and the first difference found
        // wins; a null incoming bill always counts as changed and another type never does.
        if (!(newObject instanceof InstanceGetBill))
            return false;
        InstanceGetBill igb = (InstanceGetBill) newObject;
        // 只比较还没划菜的
        if (!STATUS_CONFIRM.equals(getStatus()))
            return false;
        // 不是确认状态
        if (!STATUS_CONFIRM.equals(igb.getStatus()))
            return true;
        // 数量为0的单子
        if (Math.abs(igb.getRealNum()) < 0.00001)
            return true;
        // 有餐牌号的则看作新单
        if (!StringUtil.isEmpty(igb.getPantryCard())) {
            return true;
        }
        // 桌号有变化则写入
        if (!StringUtils.equals(igb.getSeatName(), getSeatName())) {
            return true;
        }
        // 单子有效标记有变化则写入
        if (!igb.getIsValid().equals(getIsValid())) {
            return true;
        }
        // orderid 有变化也需要写入
        if (!StringUtils.equals(igb.getOrderId(), getOrderId())) {
            return true;
        }
        // instanceid 有变化也写入
        if (!StringUtils.equals(igb.getInstanceId(), getInstanceId())) {
            return true;
        }
        return false;
    }

    private String usedTime;

    public void refreshUsedTime() {

        // Elapsed milliseconds since the inherited create time; 125000 ms becomes "2′5〃", with
        // seconds not zero-padded.
        Long time = System.currentTimeMillis() - getCreateTime();

        StringBuilder sb = new StringBuilder();

        sb.append(time / 1000 / 60).append("′").append((time / 1000) % 60).append("〃");

        usedTime = sb.toString();
    }

    public String getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }
}
