/*
 * Carries one row of the stock in/out history report. The setters for the six quantity fields
 * (beginNum, changeNum, consumeNum, endNum, inoutNum, saleNum) pass their input through replace00
 * before storing it, so the getters return the tidied text. Every other setter stores its value
 * unchanged. Quantities are kept as text that may hold several "/"-separated figures, while the
 * two prices are Double.
 */
package com.elnolin.eatery.report.bo;

/**
 * 报表--库存进销历史查询
 * 
 */
public class R004009 extends ReportBase {

    private static final long serialVersionUID = 7275845131369788843L;

    private String            beginDate;

    /**
     * Held as text rather than a number so it can carry several figures joined by "/"; setBeginNum
     * tidies it on the way in.
     */
    private String            beginNum;

    private Double            beginPrice;

    private String            changeNum;

    private String            consumeNum;

    private String            endDate;

    private String            endNum;

    private Double            endPrice;

    private String            inoutNum;

    private String            kindId;

    private String            kindName;

    private String            rawId;

    private String            rawName;

    private String            saleNum;

    private String            unit;

    private String warehouseId;

	private String weightUnit;

    public String getBeginDate() {
        return beginDate;
    }

    public String getBeginNum() {
        return beginNum;
    }

    public Double getBeginPrice() {
        return beginPrice;
    }

    public String getChangeNum() {
        return changeNum;
    }

    public String getConsumeNum() {
        return consumeNum;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndNum() {
        return endNum;
    }

    // Strips trailing ".00" from each "/"-separated quantity
    private String replace00 (String value){
    	// A null value passes through unchanged. A "/" piece that is "0.00" becomes "0"; any other
    	// piece loses a trailing ".00". For example "12.00/3.50/0.00/1.005" becomes
    	// "12/3.50/0/1.005".
    	if (value!=null) {
			// String.split drops trailing empty pieces, so "3.00/" comes back as "3", and "/"
			// alone comes back as an empty string.
			String[] values = value.split("/");
			for (int i = 0; i < values.length; i++) {
				String s = values[i];
				// Only a piece that is exactly 0.00 changes on this branch, because the pattern is
				// anchored at both ends.
				if(s.startsWith("0.00")){
					values[i]=s.replaceAll("^0\\.00$", "0");
				} else {
					// The dot is escaped so it matches a literal point; unescaped, the pattern
					// would also turn a piece such as "1000" into "1".
					values[i]=s.replaceAll("\\.00$", "");
				}
			}
			// Rebuilds the text with "/" between pieces and none after the last, so a value
			// without "/" comes back as its single tidied piece.
			String temp="";
			for (int i = 0; i < values.length; i++) {
				if (i==values.length-1) {
					temp +=values[i];
				}else{
					temp += values[i]+"/";
				}
			}
			return temp;
		}
    	return value;
    	
    }

    public Double getEndPrice() {
        return endPrice;
    }

    public String getInoutNum() {
        return inoutNum;
    }

    public String getKindId() {
        return kindId;
    }

    public String getKindName() {
        return kindName;
    }

    public String getRawId() {
        return rawId;
    }

    public String getRawName() {
        return rawName;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public String getUnit() {
        return unit;
    }

    public String getWarehouseId() {
		return warehouseId;
	}

	public String getWeightUnit() {
		return weightUnit;
	}

	/**
	 * Dates are kept exactly as given; only the quantity fields are tidied.
	 */
	public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setBeginNum(String beginNum) {
        // The value is tidied on every set, so reading it back can differ from what was passed in:
        // setBeginNum("4.00") then getBeginNum() gives "4".
        this.beginNum = replace00(beginNum);
    }

    public void setBeginPrice(Double beginPrice) {
        this.beginPrice = beginPrice;
    }

    public void setChangeNum(String changeNum) {
        this.changeNum = replace00(changeNum);
    }

    public void setConsumeNum(String consumeNum) {
        this.consumeNum = replace00(consumeNum);
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndNum(String endNum) {
        this.endNum = replace00(endNum);
    }

    public void setEndPrice(Double endPrice) {
        this.endPrice = endPrice;
    }

    public void setInoutNum(String inoutNum) {
        this.inoutNum = replace00(inoutNum);
    }

    public void setKindId(String kindId) {
        this.kindId = kindId;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public void setRawId(String rawId) {
        this.rawId = rawId;
    }

    public void setRawName(String rawName) {
        this.rawName = rawName;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = replace00(saleNum);
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setWarehouseId(String warehouseId) {
		this.warehouseId = warehouseId;
	}

	public void setWeightUnit(String weightUnit) {
		this.weightUnit = weightUnit;
	}

}
