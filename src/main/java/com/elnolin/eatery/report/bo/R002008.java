/*
 * Holds one menu-item report row and gives it value semantics: equals and hashCode both use all
 * eleven fields, so two rows with the same values are interchangeable in a HashSet or as HashMap
 * keys. toString prints the same eleven fields for logs. The fields are mutable, so a row changed
 * after being put in a hash-based collection gets a new hash code and may no longer be found
 * there.
 */
package com.elnolin.eatery.report.bo;

public class R002008 extends ReportBase {
    private static final long serialVersionUID = -1612261437279670432L;
    /**
     * Each value field is a boxed Double, so null is a legal value and is handled as its own case
     * in equals and hashCode.
     */
    private Double fee;
    private String kindMenuId;
    private String kindMenuName;
    private String makeId;
    private String makeName;
    private String menuId;
    private String menuName;
    private Double num;
    private Double price;
    private Double ratioFee;
    private String unit;

    /**
     * Compares field by field in declaration order and stops at the first mismatch; two nulls
     * count as equal, while a null and a non-null do not. It does not call super.equals, so any
     * state kept in ReportBase plays no part.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // R002008, even with identical fields.
        if (getClass() != obj.getClass())
            return false;
        R002008 other = (R002008) obj;
        // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ, and a
        // fee computed as 0.1 + 0.2 does not equal one set to 0.3.
        if (this.fee == null) {
            if (other.fee != null)
                return false;
        } else if (!this.fee.equals(other.fee)) {
            return false;
        }
        if (this.kindMenuId == null) {
            if (other.kindMenuId != null)
                return false;
        } else if (!this.kindMenuId.equals(other.kindMenuId)) {
            return false;
        }
        if (this.kindMenuName == null) {
            if (other.kindMenuName != null)
                return false;
        } else if (!this.kindMenuName.equals(other.kindMenuName)) {
            return false;
        }
        if (this.makeId == null) {
            if (other.makeId != null)
                return false;
        } else if (!this.makeId.equals(other.makeId)) {
            return false;
        }
        if (this.makeName == null) {
            if (other.makeName != null)
                return false;
        } else if (!this.makeName.equals(other.makeName)) {
            return false;
        }
        if (this.menuId == null) {
            if (other.menuId != null)
                return false;
        } else if (!this.menuId.equals(other.menuId)) {
            return false;
        }
        if (this.menuName == null) {
            if (other.menuName != null)
                return false;
        } else if (!this.menuName.equals(other.menuName)) {
            return false;
        }
        if (this.num == null) {
            if (other.num != null)
                return false;
        } else if (!this.num.equals(other.num)) {
            return false;
        }
        if (this.price == null) {
            if (other.price != null)
                return false;
        } else if (!this.price.equals(other.price)) {
            return false;
        }
        if (this.ratioFee == null) {
            if (other.ratioFee != null)
                return false;
        } else if (!this.ratioFee.equals(other.ratioFee)) {
            return false;
        }
        if (this.unit == null) {
            if (other.unit != null)
                return false;
        } else if (!this.unit.equals(other.unit)) {
            return false;
        }
        return true;
    }

    public Double getFee() {
        return this.fee;
    }

    public String getKindMenuId() {
        return this.kindMenuId;
    }

    public String getKindMenuName() {
        return this.kindMenuName;
    }

    public String getMakeId() {
        return this.makeId;
    }

    public String getMakeName() {
        return this.makeName;
    }

    public String getMenuId() {
        return this.menuId;
    }

    public String getMenuName() {
        return this.menuName;
    }

    public Double getNum() {
        return this.num;
    }

    public Double getPrice() {
        return this.price;
    }

    public Double getRatioFee() {
        return this.ratioFee;
    }

    public String getUnit() {
        return this.unit;
    }

    /**
     * Mixes the same eleven fields as equals, in the same order, so equal rows always get equal
     * hash codes. Each step multiplies the running value by 31, wrapping on int overflow, and adds
     * the field's hash, or 0 for null. With fee null and kindMenuId "a", the value after two steps
     * is 31 * (31 * 1 + 0) + 97 = 1058.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.fee == null) ? 0 : this.fee.hashCode());
        result = prime * result + ((this.kindMenuId == null) ? 0 : this.kindMenuId.hashCode());
        result = prime * result + ((this.kindMenuName == null) ? 0 : this.kindMenuName.hashCode());
        result = prime * result + ((this.makeId == null) ? 0 : this.makeId.hashCode());
        result = prime * result + ((this.makeName == null) ? 0 : this.makeName.hashCode());
        result = prime * result + ((this.menuId == null) ? 0 : this.menuId.hashCode());
        result = prime * result + ((this.menuName == null) ? 0 : this.menuName.hashCode());
        result = prime * result + ((this.num == null) ? 0 : this.num.hashCode());
        result = prime * result + ((this.price == null) ? 0 : this.price.hashCode());
        result = prime * result + ((this.ratioFee == null) ? 0 : this.ratioFee.hashCode());
        result = prime * result + ((this.unit == null) ? 0 : this.unit.hashCode());
        return result;
    }

    public void setFee(Double sourceAmount) {
        this.fee = sourceAmount;
    }

    public void setKindMenuId(String kindMenuId) {
        this.kindMenuId = kindMenuId;
    }

    public void setKindMenuName(String kindmenuName) {
        this.kindMenuName = kindmenuName;
    }

    public void setMakeId(String makeId) {
        this.makeId = makeId;
    }

    public void setMakeName(String kindName) {
        this.makeName = kindName;
    }

    public void setMenuId(String memo) {
        this.menuId = memo;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setNum(Double num) {
        this.num = num;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setRatioFee(Double ratioFee) {
        this.ratioFee = ratioFee;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Builds the text by plain concatenation, so null fields print as the word null and nothing is
     * escaped.
     */
    @Override
    public String toString() {
        return "R002008 [fee=" + this.fee + ", kindMenuId=" + this.kindMenuId + ", kindmenuName=" + this.kindMenuName
                + ", makeId=" + this.makeId + ", makeName=" + this.makeName + ", menuId=" + this.menuId + ", menuName="
                + this.menuName + ", num=" + this.num + ", price=" + this.price + ", ratioFee=" + this.ratioFee
                + ", unit=" + this.unit + "]";
    }

}
