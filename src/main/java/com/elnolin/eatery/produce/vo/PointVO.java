/*
 * Extends the Point business object with fields for a view: ppId, the produce plan id, a Short
 * flag for producing all kinds, a produce string and a list of per-kind product entries. The added
 * fields are plain nullable values. No code here links them to Point's own state.
 */
package com.elnolin.eatery.produce.vo;

import com.elnolin.eatery.produce.bo.Point;

import java.util.List;

/**
 * 点菜位VO
 */
public class PointVO extends Point{

    private static final long serialVersionUID = -7165490549386551865L;
    private String ppId;
    private String prodPlanId;
    private Short isProduceAllKind;
    private String produceStr;

    private List<PointProductKindVO> pointProductKindVOs;

    public String getProdPlanId() {
        return prodPlanId;
    }

    public void setProdPlanId(String prodPlanId) {
        this.prodPlanId = prodPlanId;
    }

    public Short getIsProduceAllKind() {
        return isProduceAllKind;
    }

    public void setIsProduceAllKind(Short isProduceAllKind) {
        this.isProduceAllKind = isProduceAllKind;
    }

    public String getProduceStr() {
        return produceStr;
    }

    public void setProduceStr(String produceStr) {
        this.produceStr = produceStr;
    }

    public String getPpId() {
        return ppId;
    }

    public void setPpId(String ppId) {
        this.ppId = ppId;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes to the list show in
     * this object. The list is null until it is set.
     */
    public List<PointProductKindVO> getPointProductKindVOs() {
        return pointProductKindVOs;
    }

    public void setPointProductKindVOs(
            List<PointProductKindVO> pointProductKindVOs) {
        this.pointProductKindVOs = pointProductKindVOs;
    }
}
