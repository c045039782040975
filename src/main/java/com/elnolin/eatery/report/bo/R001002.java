/*
 * Carries one bill-level row of the daily business report: the cashier, money amounts such as
 * paid, payable, original price, discount, service and opening fees, plus seat, waiter, payment
 * and people details. Six of the string setters also split their input on a vertical bar or a
 * comma and keep the pieces in a parallel array, so each piece can be read on its own. The nested
 * TimeArrangeVO is a separate holder for a named time span.
 */
package com.elnolin.eatery.report.bo;

import java.io.Serializable;

/*
 * 用于经营日报综合信息报表
 */
public class R001002 extends ReportBase {

	private static final long serialVersionUID = -8567712461841865894L;

	private String cashier;           //收银员
	private String codeStr;           //菜码,数据库中存储的是pos号实际意义上的菜码
	private Double fee;               //付款金额
	/**
	 * A primitive int, so it reads 0 rather than null until setRowCount is called.
	 */
	private int rowCount;             //记录满足条件的所有结果记录数


	private String idStr;			  //台位码，存储在数据库中，不知道有什么用，现在页面上不显示
	private Double invoice;			  //应付款
	private String invoiceCode;		  //发票信息
	private Double serverfee;
	private Double discountfee;		  //优惠金额
	private Double sourceFee;         //原价
	private String payStr;			  //付款方式及付款金额
	private String peopleCount;		  //人数
	private Double profit;			  //毛利
	private String seatName;		  //台位名称
	private Integer status;			  //状态，0:正常，1:结帐(等出单)

	private Double ratio;// 抹零
	private Double outfee;// 应付开台费

	 // 支付流水id
	private String totalpayId;

	private String workerName;				  //服务员

	/**
	 * These arrays have no setters of their own. Each is rebuilt only when its source string is
	 * set through setCodeStr, setIdStr, setSeatName, setPeopleCount, setWorkerName or setPayStr,
	 * and it stays null until then. Setting the string any other way leaves the array out of date.
	 * Nothing forces the arrays to have the same length.
	 */
	private String[] codes;
	private String[] ids;
	private String[] seats;
	private String[] peopleCounts;
	private String[] workers;
	private String[] pays;

	/**
	 * Static nested class, so it carries no link to an enclosing report row. Hours and minutes are
	 * kept as separate strings and are neither parsed nor range-checked.
	 */
	public static class TimeArrangeVO implements Serializable {

		private static final long serialVersionUID = -1675581945632279991L;

		private String endH;
		private String endM;

		private String fixed;
		private String id;
		private String name;
		private String startH;
		private String startM;

		public String getEndH() {
			return endH;
		}

		public String getEndM() {
			return endM;
		}

		public String getFixed() {
			return fixed;
		}

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getStartH() {
			return startH;
		}

		public String getStartM() {
			return startM;
		}

		public void setEndH(String endH) {
			this.endH = endH;
		}

		public void setEndM(String endM) {
			this.endM = endM;
		}

		public void setFixed(String fixed) {
			this.fixed = fixed;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setStartH(String startH) {
			this.startH = startH;
		}

		public void setStartM(String startM) {
			this.startM = startM;
		}
	}
	
	public Double getRatio() {
		return ratio;
	}

	public void setRatio(Double ratio) {
		this.ratio = ratio;
	}

	public Double getOutfee() {
		return outfee;
	}

	public void setOutfee(Double outfee) {
		this.outfee = outfee;
	}

	public String getCashier() {
		return cashier;
	}
	public String getCodeStr() {
		return codeStr;
	}
	public Double getFee() {
		return fee;
	}
	public String getIdStr() {
		return idStr;
	}
	public Double getInvoice() {
		return invoice;
	}
	public String getPayStr() {
		return payStr;
	}
	public String getPeopleCount() {
		return peopleCount;
	}
	public Double getProfit() {
		return profit;
	}
	public String getSeatName() {
		return seatName;
	}
	public Integer getStatus() {
		return status;
	}
	
	public String getTotalpayId() {
		return totalpayId;
	}
	public String getWorkerName() {
		return workerName;
	}
	public String[] getCodes() {
		return codes;
	}
	public String[] getIds() {
		return ids;
	}
	public String[] getSeats() {
		return seats;
	}

	public String[] getPeopleCounts() {
		return peopleCounts;
	}

	public String[] getPays() {
		return pays;
	}

	public String[] getWorkers() {
		return workers;
	}

	public void setCashier(String cashier) {
		this.cashier = cashier;
	}
	/**
	 * The regex splits on either a vertical bar or a comma, so "A01|B02,C03" gives {"A01", "B02",
	 * "C03"}. Adjacent separators keep an empty piece ("A||B" gives three entries). String.split
	 * drops trailing empty pieces, so "A|B|" gives two.
	 */
	public void setCodeStr(String codeStr) {
		this.codeStr = codeStr;
		// Null becomes a one-element array holding an empty string, so code that loops over codes
		// sees one blank cell instead of a null array. An empty string splits to the same result.
		if(codeStr == null){
			codes = new String[]{""};
		}else{
			codes = codeStr.split("\\||,");
		}
	}
	public void setFee(Double fee) {
		this.fee = fee;
	}
	public void setIdStr(String idStr) {
		this.idStr = idStr;
		if(idStr == null){
			ids = new String[]{""};
		}else{
			ids = idStr.split("\\||,");
		}
	}
	public void setInvoice(Double invoice) {
		this.invoice = invoice;
	}
	public String getInvoiceCode() {
		return invoiceCode;
	}
	public void setInvoiceCode(String invoicecode) {
		this.invoiceCode = invoicecode;
	}
	/**
	 * Same splitting and null handling as setCodeStr, with the pieces stored in pays.
	 */
	public void setPayStr(String payStr) {
		this.payStr = payStr;
		if(payStr == null){
			pays = new String[]{""};
		}else{
			pays = payStr.split("\\||,");
		}
	}
	public void setPeopleCount(String peopleCount) {
		this.peopleCount = peopleCount;
		if(peopleCount == null){
			peopleCounts = new String[]{""};
		}else{
			peopleCounts = peopleCount.split("\\||,");
		}
	}
	public void setProfit(Double profit) {
		this.profit = profit;
	}
	public void setSeatName(String seatName) {
		this.seatName = seatName;
		if(seatName == null){
			seats = new String[]{""};
		}else{
			seats = seatName.split("\\||,");
		}
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	
	public void setTotalpayId(String totalpayId) {
		this.totalpayId = totalpayId;
	}
	public void setWorkerName(String workerName) {
		this.workerName = workerName;
		if(workerName == null){
			workers = new String[]{""};
		}else{
			workers = workerName.split("\\||,");
		}
	}

	public int getRowCount() {
		return rowCount;
	}

	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}

	public Double getServerfee() {
		return serverfee;
	}

	public void setServerfee(Double serverfee) {
		this.serverfee = serverfee;
	}

	public Double getDiscountfee() {
		return discountfee;
	}

	public void setDiscountfee(Double discountfee) {
		this.discountfee = discountfee;
	}

	public Double getSourceFee() {
		return sourceFee;
	}

	public void setSourceFee(Double sourceFee) {
		this.sourceFee = sourceFee;
	}
}
