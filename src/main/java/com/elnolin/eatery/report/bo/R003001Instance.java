/*
 * Holds one report row with kind and menu ids, menu name, seat name, a time as text, two
 * quantity-and-unit pairs (num with unit, accountNum with accountUnit) and two Double money
 * values. equals and hashCode both use all eleven fields, so identical rows collapse to one entry
 * in a HashSet or as HashMap keys. toString prints all eleven for logs. The fields are mutable, so
 * changing one after insertion into a hash-based collection changes the hash.
 */
package com.elnolin.eatery.report.bo;

public class R003001Instance extends ReportBase {

	private static final long serialVersionUID = 3260023793954736788L;

	private String kindId;

	private String menuId;
	private String menuName;

	private String gettime;

	private String seatName;

	/**
	 * accountNum and num are separate Doubles, each with its own unit, and nothing converts
	 * between them. A row may hold 2 in one unit and 0.5 in another side by side, exactly as set.
	 */
	private Double accountNum;
	private String accountUnit;

	private Double num;
	private String unit;

	private Double fee;
	private Double ratioFee;

	/**
	 * Checks fields in alphabetical order, not declaration order, and returns false at the first
	 * mismatch; two nulls match, but null against a value does not. getClass is used, so a
	 * subclass instance never equals this class. super.equals is not called, so ReportBase state
	 * is ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		R003001Instance other = (R003001Instance) obj;
		if (this.accountNum == null) {
			if (other.accountNum != null)
				return false;
		} else if (!this.accountNum.equals(other.accountNum)) {
			return false;
		}
		if (this.accountUnit == null) {
			if (other.accountUnit != null)
				return false;
		} else if (!this.accountUnit.equals(other.accountUnit)) {
			return false;
		}
		// Double.equals compares bit patterns: NaN matches NaN, 0.0 does not match -0.0, and a fee
		// summed as 0.1 + 0.2 does not match one set to 0.3.
		if (this.fee == null) {
			if (other.fee != null)
				return false;
		} else if (!this.fee.equals(other.fee)) {
			return false;
		}
		// gettime is compared as text, so the same moment written in two formats counts as
		// different.
		if (this.gettime == null) {
			if (other.gettime != null)
				return false;
		} else if (!this.gettime.equals(other.gettime)) {
			return false;
		}
		if (this.kindId == null) {
			if (other.kindId != null)
				return false;
		} else if (!this.kindId.equals(other.kindId)) {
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
		if (this.ratioFee == null) {
			if (other.ratioFee != null)
				return false;
		} else if (!this.ratioFee.equals(other.ratioFee)) {
			return false;
		}
		if (this.seatName == null) {
			if (other.seatName != null)
				return false;
		} else if (!this.seatName.equals(other.seatName)) {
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

	public Double getAccountNum() {
		return this.accountNum;
	}

	public String getAccountUnit() {
		return this.accountUnit;
	}

	public Double getFee() {
		return this.fee;
	}

	public String getGettime() {
		return this.gettime;
	}

	public String getKindId() {
		return this.kindId;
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

	public Double getRatioFee() {
		return this.ratioFee;
	}

	public String getSeatName() {
		return this.seatName;
	}

	public String getUnit() {
		return this.unit;
	}

	/**
	 * Uses the same eleven fields in the same order as equals, so equal rows always hash alike.
	 * Each step is result = 31 * result + the field's hash, with 0 for null and int wrap-around on
	 * overflow. With accountNum and accountUnit both null, the value after two steps is 31 * (31 *
	 * 1 + 0) + 0 = 961.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.accountNum == null) ? 0 : this.accountNum.hashCode());
		result = prime * result + ((this.accountUnit == null) ? 0 : this.accountUnit.hashCode());
		result = prime * result + ((this.fee == null) ? 0 : this.fee.hashCode());
		result = prime * result + ((this.gettime == null) ? 0 : this.gettime.hashCode());
		result = prime * result + ((this.kindId == null) ? 0 : this.kindId.hashCode());
		result = prime * result + ((this.menuId == null) ? 0 : this.menuId.hashCode());
		result = prime * result + ((this.menuName == null) ? 0 : this.menuName.hashCode());
		result = prime * result + ((this.num == null) ? 0 : this.num.hashCode());
		result = prime * result + ((this.ratioFee == null) ? 0 : this.ratioFee.hashCode());
		result = prime * result + ((this.seatName == null) ? 0 : this.seatName.hashCode());
		result = prime * result + ((this.unit == null) ? 0 : this.unit.hashCode());
		return result;
	}

	public void setAccountNum(Double accountNnum) {
		this.accountNum = accountNnum;
	}

	public void setAccountUnit(String accountUnit) {
		this.accountUnit = accountUnit;
	}

	public void setFee(Double fee) {
		this.fee = fee;
	}

	public void setGettime(String gettime) {
		this.gettime = gettime;
	}

	public void setKindId(String kindId) {
		this.kindId = kindId;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public void setNum(Double nnum) {
		this.num = nnum;
	}

	public void setRatioFee(Double ratioFee) {
		this.ratioFee = ratioFee;
	}

	public void setSeatName(String seatName) {
		this.seatName = seatName;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * Lists the fields in declaration order by concatenation; nulls appear as the word null.
	 */
	@Override
	public String toString() {
		return "R003001Instance [kindId=" + this.kindId + ", menuId=" + this.menuId + ", menuName=" + this.menuName
				+ ", gettime=" + this.gettime + ", seatName=" + this.seatName + ", accountNum=" + this.accountNum
				+ ", accountUnit=" + this.accountUnit + ", num=" + this.num + ", unit=" + this.unit + ", fee="
				+ this.fee + ", ratioFee=" + this.ratioFee + "]";
	}

}
