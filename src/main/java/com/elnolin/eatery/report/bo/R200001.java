/*
 * Carries one shop's report figures on top of ReportBase: people count, fee, discount fee, profit,
 * invoice amount, shop id, code and name, plus payment and menu text. Every member except one is a
 * plain accessor. payItemDetailStr has no setter that takes a value. It is built instead by
 * setPayItemDetailStr from the items map that getItems supplies, so that method must run after the
 * items are filled; until then getPayItemDetailStr returns null.
 */
package com.elnolin.eatery.report.bo;

import java.util.Map;

public class R200001 extends ReportBase{

	private static final long serialVersionUID = -8567712461841865894L;
		//门店id
		private String shopEntityId;
		private String shopName;
		private Integer peopleCount;
		private Double  fee;
		private Double  discountfee;
		private Double  profit;
		private Double  invoice;
		private String  payStr;//付款详情
		private String  payItemDetailStr;//餐谱详情
		private String shopCode;
		
		public Double getDiscountfee() {
			return discountfee;
		}
		public Double getFee() {
			return fee;
		}
		public Double getInvoice() {
			return invoice;
		}
	
		public Integer getPeopleCount() {
			return peopleCount;
		}
		public Double getProfit() {
			return profit;
		}

		public String getShopEntityId() {
			return shopEntityId;
		}
		public String getShopName() {
			return shopName;
		}
	
		public void setDiscountfee(Double discountfee) {
			this.discountfee = discountfee;
		}
		public void setFee(Double fee) {
			this.fee = fee;
		}
		public void setInvoice(Double invoice) {
			this.invoice = invoice;
		}
		public void setPeopleCount(Integer peopleCount) {
			this.peopleCount = peopleCount;
		}
		public void setProfit(Double profit) {
			this.profit = profit;
		}
		public void setShopEntityId(String shopEntityId) {
			this.shopEntityId = shopEntityId;
		}
		public void setShopName(String shopName) {
			this.shopName = shopName;
		}

		public String getPayStr() {
			return payStr;
		}
		public void setPayStr(String payStr) {
			this.payStr = payStr;
		}
		/**
		 * Writes one line per items entry in the map's iteration order: the key left-justified and
		 * padded to 16 characters, then the value's toString. Key "Rice" with value 3 gives
		 * "Rice", 12 spaces, "3". A null or empty map leaves an empty string.
		 */
		public void setPayItemDetailStr() {
			StringBuilder sb=new StringBuilder();
			Map<String,Object> map=this.getItems();
			if(map!=null&&map.size()>0){
				for(Map.Entry<String, Object> entry:map.entrySet()){
					String key=entry.getKey();
					// toString is called on every value, so each value in the map must be
					// non-null.
					String value=entry.getValue().toString();
					// Only entries after the first get a leading newline, so lines are joined with
					// no trailing break.
					if(sb.length()==0){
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
