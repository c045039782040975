package com.elnolin.eatery.report.bo;

/**
 * One report row per warehouse. Equality and hashing cover only the five fields declared here, not
 * anything inherited from ReportBase.
 */
public class R001001WareHouse extends ReportBase {
	private static final long serialVersionUID = -5250743343667882072L;
	private Double fee;
    private String wareHouseId;
    private String wareHouseName;
    private Double num;
    private Double ratioFee;
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// The getClass comparison means an instance of a subclass is never equal to an instance of
		// this class, even with the same field values.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		R001001WareHouse other = (R001001WareHouse) obj;
		// Each field is compared null-safely: two nulls count as equal. Double.equals treats NaN
		// as equal to NaN, and 0.0 as different from -0.0.
		if (fee == null) {
			if (other.fee != null)
				return false;
		} else if (!fee.equals(other.fee))
			return false;
		if (wareHouseId == null) {
			if (other.wareHouseId != null)
				return false;
		} else if (!wareHouseId.equals(other.wareHouseId))
			return false;
		if (wareHouseName == null) {
			if (other.wareHouseName != null)
				return false;
		} else if (!wareHouseName.equals(other.wareHouseName))
			return false;
		if (num == null) {
			if (other.num != null)
				return false;
		} else if (!num.equals(other.num))
			return false;
		if (ratioFee == null) {
			if (other.ratioFee != null)
				return false;
		} else if (!ratioFee.equals(other.ratioFee))
			return false;
		return true;
	}


	/**
	 * Getter method for property fee.
	 * 
	 * @return the fee
	 */
	public Double getFee() {
		return fee;
	}


	/**
	 * Getter method for property wareHouseId.
	 * 
	 * @return the wareHouseId
	 */
	public String getWareHouseId() {
		return wareHouseId;
	}


	/**
	 * Getter method for property wareHouseName.
	 * 
	 * @return the wareHouseName
	 */
	public String getWareHouseName() {
		return wareHouseName;
	}


	/**
	 * Getter method for property num.
	 * 
	 * @return the num
	 */
	public Double getNum() {
		return num;
	}


	/**
	 * Getter method for property ratioFee.
	 * 
	 * @return the ratioFee
	 */
	public Double getRatioFee() {
		return ratioFee;
	}


	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Uses the same five fields as equals; any field added to one must be added to the other.
		// With all fields null each step adds 0, so the result is 31^5 = 28629151.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((fee == null) ? 0 : fee.hashCode());
		result = prime * result + ((wareHouseId == null) ? 0 : wareHouseId.hashCode());
		result = prime * result + ((wareHouseName == null) ? 0 : wareHouseName.hashCode());
		result = prime * result + ((num == null) ? 0 : num.hashCode());
		result = prime * result + ((ratioFee == null) ? 0 : ratioFee.hashCode());
		return result;
	}


	/**
	 * Setter method for property fee.
	 * 
	 * @param fee
	 *            the fee to set
	 */
	public void setFee(Double fee) {
		this.fee = fee;
	}


	/**
	 * Setter method for property wareHouseId.
	 * 
	 * @param wareHouseId
	 *            the wareHouseId to set
	 */
	public void setWareHouseId(String wareHouseId) {
		this.wareHouseId = wareHouseId;
	}


	/**
	 * Setter method for property wareHouseName.
	 * 
	 * @param wareHouseName
	 *            the wareHouseName to set
	 */
	public void setWareHouseName(String wareHouseName) {
		this.wareHouseName = wareHouseName;
	}


	/**
	 * Setter method for property num.
	 * 
	 * @param num
	 *            the num to set
	 */
	public void setNum(Double num) {
		this.num = num;
	}


	/**
	 * Setter method for property ratioFee.
	 * 
	 * @param ratioFee
	 *            the ratioFee to set
	 */
	public void setRatioFee(Double ratioFee) {
		this.ratioFee = ratioFee;
	}


	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "KindMenu [fee=" + fee + ", wareHouseId=" + wareHouseId + ", wareHouseName=" + wareHouseName + ", num=" + num + ", ratioFee="
				+ ratioFee + "]";
	}

	

	
}
