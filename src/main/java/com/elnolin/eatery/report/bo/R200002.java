/*
 * Holds one shop's report row for a period string on top of ReportBase: people count, payment
 * text, fee, discount fee, profit, invoice amount, shop id, code and name. Members are plain
 * accessors except setPayItemDetailStr. That method takes no argument and fills payItemDetailStr
 * from the inherited getItems map, so it has to be called after the items are set; before that,
 * getPayItemDetailStr returns null.
 */
package com.elnolin.eatery.report.bo;

import java.util.Map;

public class R200002 extends ReportBase {
	private static final long serialVersionUID = -1145653617294497710L;
	private String period;
	private String shopEntityId;
	private String shopName;
	private Integer peopleCount;
	private String payStr;
	private Double fee;
	private Double discountfee;
	private Double profit;
	private Double invoice;
	private String shopCode;
	private String payItemDetailStr;
	public String getPeriod() {
		return period;
	}
	public void setPeriod(String period) {
		this.period = period;
	}
	public String getShopEntityId() {
		return shopEntityId;
	}
	public void setShopEntityId(String shopEntityId) {
		this.shopEntityId = shopEntityId;
	}
	public String getShopName() {
		return shopName;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	
	public Integer getPeopleCount() {
		return peopleCount;
	}
	public void setPeopleCount(Integer peopleCount) {
		this.peopleCount = peopleCount;
	}
	public String getPayStr() {
		return payStr;
	}
	public void setPayStr(String payStr) {
		this.payStr = payStr;
	}
	public Double getFee() {
		return fee;
	}
	public void setFee(Double fee) {
		this.fee = fee;
	}
	public Double getDiscountfee() {
		return discountfee;
	}
	public void setDiscountfee(Double discountfee) {
		this.discountfee = discountfee;
	}
	public Double getProfit() {
		return profit;
	}
	public void setProfit(Double profit) {
		this.profit = profit;
	}
	public Double getInvoice() {
		return invoice;
	}
	public void setInvoice(Double invoice) {
		this.invoice = invoice;
	}
	/**
	 * Builds one line per map entry; a null or empty map stores an empty string, not null.
	 */
	public void setPayItemDetailStr() {
		StringBuilder sb=new StringBuilder();
		Map<String,Object> map=this.getItems();
		if(map!=null&&map.size()>0){
			for(Map.Entry<String, Object> entry:map.entrySet()){
					String key=entry.getKey();
					// Each value must be non-null because toString is called on it directly.
					String value=entry.getValue().toString();
					if(sb.length()==0){
						// %1$-16s pads the key on the right to 16 characters and %2$-1s prints the
						// value as it is. Key "Tea" with value 2.5 gives "Tea", 13 spaces, "2.5".
						// Keys longer than 16 are not cut, so the value then follows with no gap.
						sb.append(String.format("%1$-16s%2$-1s", key,value));
					}else{
							sb.append("\n").append(String.format("%1$-16s%2$-1s", key,value));
					}
			}
		}
		this.payItemDetailStr=sb.toString();
	}
	public String getPayItemDetailStr() {
		return payItemDetailStr;
	}
	public String getShopCode() {
		return shopCode;
	}
	public void setShopCode(String shopCode) {
		this.shopCode = shopCode;
	}
	
	
}
