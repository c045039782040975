/*
 * Holds one BOOKMENU record as an abstract bean, with a private field, a matching upper-case
 * string constant, and a getter and setter pair for each value. The accessors store and return
 * values unchanged and do no validation, conversion or defaulting. Every boxed field therefore
 * starts as null and stays null until it is set.
 */
package com.elnolin.eatery.menu.bo.base;

import com.elnolin.bo.BaseDiff;

public abstract class BaseBookMenu extends BaseDiff {

    /**
     * The serial version is fixed, so adding or retyping fields here changes the serialized form
     * without changing this number. Old serialized instances then fail to load, or load with
     * missing values.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This table name sits beside the per-field strings below, which are the field names in upper
     * case; for example, the field kindBookMenuId pairs with KINDBOOKMENUID.
     */
    public static final String TABLE_NAME = "BOOKMENU";
    public static final String MENUID = "MENUID"; // 属性名
    public static final String BOOKID = "BOOKID"; // 属性名
    public static final String KINDBOOKMENUID = "KINDBOOKMENUID"; // 属性名
    public static final String PRICE = "PRICE"; // 属性名
    public static final String SPECIALPRICE = "SPECIALPRICE"; // 属性名
    public static final String ISINCLUDE = "ISINCLUDE"; // 属性名
    public static final String ISSTYLE = "ISSTYLE"; // 属性名
    public static final String ISRATIO = "ISRATIO"; // 属性名
    public static final String ISGIVE = "ISGIVE"; // 属性名
    public static final String ISSELF = "ISSELF"; // 属性名
    public static final String ISCHANGEPRICE = "ISCHANGEPRICE"; // 属性名
    public static final String SORTCODE = "SORTCODE"; // 属性名
    public static final String ISSPECIAL = "ISSPECIAL"; // 属性名
    public static final String MEMBERPRICE = "MEMBERPRICE"; // 属性名

    private String menuId;
    private String bookId;
    private String kindBookMenuId;
    /**
     * The three price fields are independent boxed Doubles, and nothing here enforces any link
     * between them. A caller that unboxes one to double gets a NullPointerException if it was
     * never set.
     */
    private Double price;
    private Double specialPrice;
    /**
     * The seven is-prefixed flags are Short, not boolean, and no setter limits their range, so any
     * short value or null is stored as given.
     */
    private Short isInclude;
    private Short isStyle;
    private Short isRatio;
    private Short isGive;
    private Short isSelf;
    private Short isChangeprice;
    private Integer sortCode;
    private Short isSpecial;
    private Double memberPrice;

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String value) {
        this.menuId = value;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String value) {
        this.bookId = value;
    }

    public String getKindBookMenuId() {
        return kindBookMenuId;
    }

    public void setKindBookMenuId(String value) {
        this.kindBookMenuId = value;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double value) {
        this.price = value;
    }

    public Double getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(Double value) {
        this.specialPrice = value;
    }

    public Short getIsInclude() {
        return isInclude;
    }

    public void setIsInclude(Short value) {
        this.isInclude = value;
    }

    public Short getIsStyle() {
        return isStyle;
    }

    public void setIsStyle(Short value) {
        this.isStyle = value;
    }

    public Short getIsRatio() {
        return isRatio;
    }

    public void setIsRatio(Short value) {
        this.isRatio = value;
    }

    public Short getIsGive() {
        return isGive;
    }

    public void setIsGive(Short value) {
        this.isGive = value;
    }

    public Short getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(Short value) {
        this.isSelf = value;
    }

    public Short getIsChangeprice() {
        return isChangeprice;
    }

    public void setIsChangeprice(Short value) {
        this.isChangeprice = value;
    }

    public Integer getSortCode() {
        return sortCode;
    }

    public void setSortCode(Integer value) {
        this.sortCode = value;
    }

    public Short getIsSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(Short value) {
        this.isSpecial = value;
    }

    public Double getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(Double value) {
        this.memberPrice = value;
    }

}
