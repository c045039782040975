/*
 * Carries one row of the per-item sales profit report as plain data: eleven fields, each with a
 * getter and a setter that store and return the value unchanged, with no checks and no derived
 * values. equals and hashCode both read the same eleven fields in the same order. As a result,
 * rows with equal fields compare equal and share a hash code, which a HashSet or HashMap relies
 * on. Neither method consults ReportBase, so fields inherited from it play no part in equality.
 */
package com.elnolin.eatery.report.bo;

/**
 * 产品销售利润--每一个
 * 
 */
public class R004008 extends ReportBase {

    /**
     * Java serialization compares this value when reading a stored row; a row written with a
     * different value is rejected with InvalidClassException.
     */
    private static final long serialVersionUID = -1612261437279670432L;

    /**
     * The figure fields are boxed Double and may be null; equals and hashCode treat null as its
     * own value rather than as zero, so a row with baseFee null never equals one with baseFee 0.0.
     */
    private Double            baseFee;

    private Double            fee;

    private String            kindId;

    private String            kindName;

    private Double            num;

    private Double            profit;

    private Double            realProfit;

    private Double            expenseFee;

    private String            menuId;

    private String            menuName;

    private String            unit;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        // Uses a getClass comparison rather than instanceof, so an instance of a subclass never
        // equals an R004008 even with identical fields, which keeps equals symmetric.
        if (getClass() != obj.getClass()) return false;
        R004008 other = (R004008) obj;
        // Each field is compared null-safely: both null counts as equal, one null as unequal,
        // otherwise Double.equals or String.equals decides. Double.equals compares bit patterns,
        // so NaN equals NaN but 0.0 does not equal -0.0.
        if (baseFee == null) {
            if (other.baseFee != null) return false;
        } else if (!baseFee.equals(other.baseFee)) return false;
        if (fee == null) {
            if (other.fee != null) return false;
        } else if (!fee.equals(other.fee)) return false;
        if (kindId == null) {
            if (other.kindId != null) return false;
        } else if (!kindId.equals(other.kindId)) return false;
        if (kindName == null) {
            if (other.kindName != null) return false;
        } else if (!kindName.equals(other.kindName)) return false;
        if (num == null) {
            if (other.num != null) return false;
        } else if (!num.equals(other.num)) return false;
        if (profit == null) {
            if (other.profit != null) return false;
        } else if (!profit.equals(other.profit)) return false;
        if (realProfit == null) {
            if (other.realProfit != null) return false;
        } else if (!realProfit.equals(other.realProfit)) return false;
        if (expenseFee == null) {
            if (other.expenseFee != null) return false;
        } else if (!expenseFee.equals(other.expenseFee)) return false;
        if (menuId == null) {
            if (other.menuId != null) return false;
        } else if (!menuId.equals(other.menuId)) return false;
        if (menuName == null) {
            if (other.menuName != null) return false;
        } else if (!menuName.equals(other.menuName)) return false;
        if (unit == null) {
            if (other.unit != null) return false;
        } else if (!unit.equals(other.unit)) return false;
        // Reached only when all eleven fields matched.
        return true;
    }

    public Double getBaseFee() {
        return baseFee;
    }

    public Double getFee() {
        return fee;
    }

    public String getKindId() {
        return kindId;
    }

    public String getKindName() {
        return kindName;
    }

    public Double getNum() {
        return num;
    }

    public Double getProfit() {
        return profit;
    }

    public Double getRealProfit() {
        return realProfit;
    }

    public Double getExpenseFee() {
        return expenseFee;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public String getUnit() {
        return unit;
    }

    @Override
    public int hashCode() {
        // Folds each field's hash, 0 for null, into the running total after multiplying it by 31,
        // letting int overflow wrap silently. For example, with baseFee and fee both null, the
        // total after the second step is 31*(31*1+0)+0 = 961.
        final int prime = 31;
        int result = 1;
        // Fields are folded in the same order equals compares them; adding a field to one method
        // but not the other breaks the rule that equal rows share a hash code.
        result = prime * result + ( ( baseFee == null ) ? 0 : baseFee.hashCode() );
        result = prime * result + ( ( fee == null ) ? 0 : fee.hashCode() );
        result = prime * result + ( ( kindId == null ) ? 0 : kindId.hashCode() );
        result = prime * result + ( ( kindName == null ) ? 0 : kindName.hashCode() );
        result = prime * result + ( ( num == null ) ? 0 : num.hashCode() );
        result = prime * result + ( ( profit == null ) ? 0 : profit.hashCode() );
        result = prime * result + ( ( realProfit == null ) ? 0 : realProfit.hashCode() );
        result = prime * result + ( ( expenseFee == null ) ? 0 : expenseFee.hashCode() );
        result = prime * result + ( ( menuId == null ) ? 0 : menuId.hashCode() );
        result = prime * result + ( ( menuName == null ) ? 0 : menuName.hashCode() );
        result = prime * result + ( ( unit == null ) ? 0 : unit.hashCode() );
        return result;
    }

    public void setBaseFee(Double baseFee) {
        this.baseFee = baseFee;
    }

    /**
     * Each setter stores its argument as is, whatever the parameter is named, with no rounding and
     * no null check.
     */
    public void setFee(Double sourceAmount) {
        this.fee = sourceAmount;
    }

    public void setKindId(String kindMenuId) {
        this.kindId = kindMenuId;
    }

    public void setKindName(String kindmenuName) {
        this.kindName = kindmenuName;
    }

    public void setNum(Double num) {
        this.num = num;
    }

    public void setProfit(Double profit) {
        this.profit = profit;
    }

    public void setRealProfit(Double realProfit) {
        this.realProfit = realProfit;
    }

    public void setExpenseFee(Double expenseFee) {
        this.expenseFee = expenseFee;
    }

    public void setMenuId(String memo) {
        this.menuId = memo;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        // Prints every field by name; a null field appears as the text null.
        return "R004007 [fee=" + fee + ", kindId=" + kindId + ", kindName=" + kindName
                + ", baseFee=" + baseFee + ", profit=" + profit + ", realProfit=" + realProfit
                + ", menuId=" + menuId + ", menuName=" + menuName + ", num=" + num + ", expenseFee="
                + expenseFee + ", unit=" + unit + "]";
    }

}
