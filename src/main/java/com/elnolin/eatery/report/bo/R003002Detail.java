/*
 * Has the same fields as R003002 except that there is no deductFee and there is an Integer opKind.
 * Every accessor is a bare field read or write with no validation or derived value. The inherited
 * ReportBase fields are left out of toString.
 */
package com.elnolin.eatery.report.bo;

public class R003002Detail extends ReportBase {
    private static final long serialVersionUID = -8061674662706489488L;
    private Double fee;
    private String kindId;
    private String kindName;
    private String menuId;
    private String menuName;
    private Double num;
    /**
     * opKind is a boxed Integer with no range check; it holds whatever code the filling code
     * supplies, and null means it was never set.
     */
    private Integer opKind;
    private Double ratioFee;
    private String userId;
    private String userName;
    /**
     * buyNum is kept apart from num, and nothing here relates the two or keeps them consistent.
     */
    private Double buyNum;
    private String buyAccount;
    private String account;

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

    public Integer getOpKind() {
        return opKind;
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

    public void setOpKind(Integer opKind) {
        this.opKind = opKind;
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
     * Concatenates fields in declaration order, so a null opKind prints as opKind=null and a set
     * one as its decimal value, for example opKind=2.
     */
    @Override
    public String toString() {
        return "R003002Detail [fee=" + fee + ", kindId=" + kindId
                + ", kindName=" + kindName + ", menuId=" + menuId
                + ", menuName=" + menuName + ", num=" + num + ", opKind="
                + opKind + ", ratioFee=" + ratioFee + ", userId=" + userId
                + ", userName=" + userName + ", buyNum=" + buyNum
                + ", buyAccount=" + buyAccount + ", account=" + account + "]";
    }
}
