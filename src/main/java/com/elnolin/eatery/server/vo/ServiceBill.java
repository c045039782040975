/*
 * Holds a bill's original-price and discounted amounts, service charges and minimum charges, and
 * derives receivable totals and a final payable amount from them. When an explicit receivable is
 * not positive, its getter computes a fallback as the larger of the minimum charge and the amount
 * plus service charge. getFinalAmount clamps the discounted receivable at zero, applies the
 * IDecimal chosen by tailType with precise, and then the optional mantissaChain. addBill folds
 * another bill into this one, and convertVO snapshots the raw and derived values into a
 * ServiceBillVO.
 */
package com.elnolin.eatery.server.vo;

import com.elnolin.core.IKeepClassMember;
import com.elnolin.eatery.amount.DecimalEmpty;
import com.elnolin.eatery.amount.DecimalRound;
import com.elnolin.eatery.amount.DecimalWipes;
import com.elnolin.eatery.amount.IDecimal;
import com.elnolin.eatery.amount.MantissaChain;
import com.elnolin.eatery.utils.NumberUtils;
import com.elnolin.eatery.view.internal.bo.OrderFee;
import com.elnolin.eatery.vo.ServiceBillVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 帳單金額及尾數處理
 *
 */
public class ServiceBill implements IKeepClassMember, Serializable {
    private static final long serialVersionUID = 2560303538581131255L;
    private Double originAmount;
    private Double originServiceCharge;
    private Double originLeastAmount;
    private Double agioAmount;
    private Double agioServiceCharge;
    private Double agioLeastAmount;
    /**
     * A value of 0 means no explicit receivable, and getOriginReceivablesAmount then computes one
     * instead.
     */
    private Double originReceivablesAmount = 0D;
    private Double agioReceivablesAmount = 0D;
    /**
     * 其他費用集合
     */
    private List<OrderFee> orderFees = null;
    /**
     * 尾數類型
     */
    private int tailType = 0;
    /**
     * 進位精度
     */
    private double precise = 1D;
    /**
     * 尾數處理鏈
     */
    private MantissaChain mantissaChain;
    /**
     * This static map is shared by all bills and is filled once in the static block. A tailType
     * with no key here, such as the default 0, skips tail processing.
     */
    private static Map<Integer, IDecimal> decimalMap = new HashMap<>();

    static {
        //不處理 原尾數處理
        decimalMap.put(1, new DecimalEmpty());
        //四捨五入
        decimalMap.put(2, new DecimalRound());
        //抹零
        decimalMap.put(3, new DecimalWipes());
    }


    /**
     * Zeroes all eight amounts, which also clears explicit receivables so the getters fall back to
     * computed values. Fees, tailType, precise and the chain are left unchanged.
     */
    public void init() {
        setAgioAmount(0D);
        setAgioLeastAmount(0D);
        setAgioReceivablesAmount(0D);
        setAgioServiceCharge(0D);
        setOriginAmount(0D);
        setOriginLeastAmount(0D);
        setOriginReceivablesAmount(0D);
        setOriginServiceCharge(0D);
    }

    public Double getOriginAmount() {
        return originAmount;
    }

    public void setOriginAmount(Double originAmount) {
        this.originAmount = originAmount;
    }

    public Double getOriginServiceCharge() {
        return originServiceCharge;
    }

    public void setOriginServiceCharge(Double originServiceCharge) {
        this.originServiceCharge = originServiceCharge;
    }

    /**
     * The discounted getters go through NumberUtils.nullToZero, while getOriginAmount and
     * getOriginServiceCharge return their fields unchanged.
     */
    public Double getAgioAmount() {
        return NumberUtils.nullToZero(agioAmount);
    }

    public void setAgioAmount(Double agioAmount) {
        this.agioAmount = agioAmount;
    }

    public Double getAgioServiceCharge() {
        return NumberUtils.nullToZero(agioServiceCharge);
    }

    public void setAgioServiceCharge(Double agioServiceCharge) {
        this.agioServiceCharge = agioServiceCharge;
    }

    /**
     * 原價總額(原價金額+原價服務費)
     */
    public Double getOriginTotal() {
        // For example, an amount of 100 plus a service charge of 10 gives 110, which is then
        // passed through NumberUtils.round.
        return NumberUtils.round(NumberUtils.nullToZero(originAmount) + NumberUtils.nullToZero(originServiceCharge));
    }

    /**
     * 優惠總額(優惠金額+優惠服務費)
     */
    public Double getAgioTotal() {
        return NumberUtils.round(NumberUtils.nullToZero(agioAmount) + NumberUtils.nullToZero(agioServiceCharge));
    }

    public List<OrderFee> getOrderFees() {
        return orderFees;
    }

    public void setOrderFees(List<OrderFee> orderFees) {
        this.orderFees = orderFees;
    }

    public void addOrderFee(OrderFee orderFee) {
        if (orderFees == null) {
            orderFees = new ArrayList<>();
        }
        orderFees.add(orderFee);
    }

    public Double getOriginLeastAmount() {
        return originLeastAmount;
    }

    public void setOriginLeastAmount(Double originLeastAmount) {
        this.originLeastAmount = originLeastAmount;
    }

    public Double getAgioLeastAmount() {
        return agioLeastAmount;
    }

    public void setAgioLeastAmount(Double agioLeastAmount) {
        this.agioLeastAmount = agioLeastAmount;
    }

    /**
     * 實收帳款=A優惠應收，不大於0時為0
     */
    public Double getReceivablesAmount() {
        double receivablesAmount = getAgioReceivablesAmount();
        // A negative receivable, such as -5 when discounts exceed the amount, is reported as 0.
        if (receivablesAmount > 0) {
            return receivablesAmount;
        }
        return 0D;
    }

    /**
     * 原價應收金額，為0的話使用系統自動計算出來的
     */
    public Double getOriginReceivablesAmount() {
        // For example, with no override, a minimum of 50 and a total of 42, the result is 50. With
        // an override of 80, the result is 80 whatever the components are.
        if (originReceivablesAmount > 0) {
            return originReceivablesAmount;
        }
        return Math.max(NumberUtils.nullToZero(originLeastAmount), getOriginTotal());
    }

    /**
     * A優惠應收金額，為0的話使用系統自動計算出來的
     */
    public Double getAgioReceivablesAmount() {
        // Uses the same rule as the original price, but with the discounted minimum charge and
        // total.
        if (agioReceivablesAmount > 0) {
            return agioReceivablesAmount;
        }
        return Math.max(NumberUtils.nullToZero(agioLeastAmount), getAgioTotal());
    }

    /**
     * 最終實收帳款，包含了抹零或四捨五入
     */
    public Double getFinalAmount() {
        // The clamp comes first, so tail handling never sees a negative value. With tailType 0 and
        // no chain, the clamped receivable is returned unchanged.
        double receivables = getReceivablesAmount();
        IDecimal iDecimal = decimalMap.get(tailType);
        if (iDecimal != null) {
            receivables = iDecimal.process(receivables, precise);
        }
        if (mantissaChain != null) {
            receivables = mantissaChain.process(receivables);
        }
        return receivables;
    }

    public void setOriginReceivablesAmount(Double originReceivablesAmount) {
        this.originReceivablesAmount = originReceivablesAmount;
    }

    public void setAgioReceivablesAmount(Double agioReceivablesAmount) {
        this.agioReceivablesAmount = agioReceivablesAmount;
    }

    public void addBill(ServiceBill src) {
        // Reading through the getters stores each side's computed fallback as an explicit value.
        // For example, 50 plus 30 gives an override of 80, so later edits to the component amounts
        // no longer change this receivable.
        this.originReceivablesAmount = NumberUtils.add(this.getOriginReceivablesAmount(), src.getOriginReceivablesAmount());
        this.agioReceivablesAmount = NumberUtils.add(this.getAgioReceivablesAmount(), src.getAgioReceivablesAmount());
        this.agioAmount = NumberUtils.add(this.agioAmount, src.agioAmount);
        this.agioLeastAmount = NumberUtils.add(this.agioLeastAmount, src.agioLeastAmount);
        this.agioServiceCharge = NumberUtils.add(this.agioServiceCharge, src.agioServiceCharge);
        this.originAmount = NumberUtils.add(this.originAmount, src.originAmount);
        this.originLeastAmount = NumberUtils.add(this.originLeastAmount, src.originLeastAmount);
        this.originServiceCharge = NumberUtils.add(this.originServiceCharge, src.originServiceCharge);
        if (src.getOrderFees() != null) {
            if (this.orderFees == null) {
                // The first list taken from src is copied, so later additions here leave src's
                // list alone, although the OrderFee objects stay shared. Otherwise src's fees are
                // appended to this bill's list.
                this.orderFees = new ArrayList<>(src.getOrderFees());
            } else {
                this.orderFees.addAll(src.getOrderFees());
            }
        }
    }

    /**
     * 設置尾數處理類型
     *
     * @param tailType 1、原尾數處理，2、四捨五入，3、抹零
     */
    public void setTailType(int tailType) {
        // Only 1, 2 and 3 select a handler in decimalMap, and any other value skips that step in
        // getFinalAmount.
        this.tailType = tailType;
    }

    /**
     * 尾數處理鏈
     *  @param mantissaChain 尾數處理鏈
     */
    public void setMantissaChain(MantissaChain mantissaChain) {
        this.mantissaChain = mantissaChain;
    }

    /**
     * The original-price fields are copied raw and may be null, while the discounted amount and
     * service charge go through their getters.
     */
    public ServiceBillVO convertVO() {
        ServiceBillVO vo = new ServiceBillVO();
        vo.setAgioAmount(getAgioAmount());
        vo.setAgioLeastAmount(agioLeastAmount);
        // 優惠應收填入實收帳款
        vo.setAgioReceivablesAmount(getReceivablesAmount());
        vo.setAgioServiceCharge(getAgioServiceCharge());
        vo.setOriginAmount(originAmount);
        vo.setOriginLeastAmount(originLeastAmount);
        vo.setOriginReceivablesAmount(getOriginReceivablesAmount());
        vo.setOriginServiceCharge(originServiceCharge);
        //最終實收帳款，不是優惠應收
        vo.setFinalAmount(getFinalAmount());
        vo.setAgioTotal(getAgioTotal());
        vo.setOriginTotal(getOriginTotal());
        return vo;
    }

    /**
     * 設置精度
     *
     * @param precise 進位精度
     */
    public void setPrecise(double precise) {
        // This value is passed to the selected IDecimal handler and defaults to 1.
        this.precise = precise;
    }
}
