/*
 * Holds one report row as a mutable bean on top of ReportBase: three amounts (deductFee, fee,
 * ratioFee), the kind, menu item and user ids and names, the quantities num and buyNum, and two
 * account strings. Each accessor reads or writes its field directly, with no checks, so any field
 * may be null or hold any value.
 */
package com.elnolin.eatery.report.bo;

public class R003002 extends ReportBase{
	/**
	 * Java serialization compares this id with the one in a stream, so changing it stops earlier
	 * serialized instances from loading.
	 */
	private static final long serialVersionUID = 3861569508913847643L;
	/**
	 * Amounts use boxed Double, so an unset value stays null rather than 0.0, and any arithmetic
	 * must check for null before unboxing.
	 */
	private Double deductFee;
    private Double fee;
    private String kindId;
    private String kindName;
    private String menuId;
    private String menuName;
    private Double num;
    private Double ratioFee;
    private String userId;
    private String userName;
    private Double buyNum;
    private String buyAccount;
    private String account;

    public Double getDeductFee() {
        return deductFee;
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

    public String getMenuId() {
        return menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public Double getNum() {
        return num;
    }

    public Double getRatioFee() {
        return ratioFee;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public Double getBuyNum() {
        return buyNum;
    }

    public String getBuyAccount() {
        return buyAccount;
    }

    public String getAccount() {
        return account;
    }

    public void setDeductFee(Double deductFee) {
        this.deductFee = deductFee;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public void setKindId(String kindId) {
        this.kindId = kindId;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setNum(Double num) {
        this.num = num;
    }

    public void setRatioFee(Double ratioFee) {
        this.ratioFee = ratioFee;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setBuyNum(Double buyNum) {
        this.buyNum = buyNum;
    }

    public void setBuyAccount(String buyAccount) {
        this.buyAccount = buyAccount;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Builds the text by string concatenation from the fields declared here only, so a null field
     * prints as null; a row with only fee set to 12.5 shows deductFee=null, fee=12.5 and so on.
     */
    @Override
    public String toString() {
        return "R003002 [deductFee=" + deductFee + ", fee=" + fee
                + ", kindId=" + kindId + ", kindName=" + kindName
                + ", menuId=" + menuId + ", menuName=" + menuName + ", num="
                + num + ", ratioFee=" + ratioFee + ", userId=" + userId
                + ", userName=" + userName + ", buyNum=" + buyNum
                + ", buyAccount=" + buyAccount + ", account=" + account + "]";
    }

}
