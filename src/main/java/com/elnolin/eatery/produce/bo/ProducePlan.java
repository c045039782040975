/*
 * Production plan business object that carries extra transfer fields beside BaseProducePlan: a
 * selected count, a point rule, and menu and printer data in both string and list form. It also
 * carries kitchen printer settings such as IP, character count, cut and copy count. Each field has
 * a plain getter and setter with no logic.
 */
package com.elnolin.eatery.produce.bo;

import com.elnolin.eatery.menu.bo.MenuProducePlan;
import com.elnolin.eatery.produce.bo.base.BaseProducePlan;

import java.util.List;

public class ProducePlan extends BaseProducePlan {

    private static final long serialVersionUID = 1L;

    //方案选中绑定打印点的菜品数，打印点数量，用于传递 字段
    private Integer isSelected = 0;

    //打印点规则用于传递 字段
    private String pointRule;

    /**
     * Kept apart from menuList; nothing here keeps the string and the list in step.
     */
    private String menus;

    /**
     * Likewise kept apart from printerList, with no sync between the two.
     */
    private String printers;

    /**
     * The list setters store the caller's reference as is, so later changes the caller makes to
     * the list show through this plan.
     */
    private List<MenuProducePlan> menuList;

    //方案绑定打印机集合
    private List<ProducePlanPrinter> printerList;

    //是否自动打印
    private short isAutoPrint;

    //方案绑定后厨打印机ip
    private String printerIp;

    //方案打印机字节数
    private Integer charCount;

    //方案打印机自动裁纸
    private short isCut;

    //方案打印机打印张数
    private Integer printNum;

    /**
     * Kitchen id string, null until set.
     */
    private String pantryId;

    public List<MenuProducePlan> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<MenuProducePlan> menuList) {
        this.menuList = menuList;
    }

    public String getPrinters() {
        return printers;
    }

    public void setPrinters(String printers) {
        this.printers = printers;
    }

    public String getMenus() {
        return menus;
    }

    public void setMenus(String menus) {
        this.menus = menus;
    }

    public Integer getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(Integer isSelected) {
        this.isSelected = isSelected;
    }

    public String getPointRule() {
        return pointRule;
    }

    public void setPointRule(String pointRule) {
        this.pointRule = pointRule;
    }

    public List<ProducePlanPrinter> getPrinterList() {
        return printerList;
    }

    public void setPrinterList(List<ProducePlanPrinter> printerList) {
        this.printerList = printerList;
    }

    /**
     * isAutoPrint is a primitive short, so it reads 0 when never set, unlike the boxed charCount
     * and printNum.
     */
    public short getIsAutoPrint() {
        return isAutoPrint;
    }

    public void setIsAutoPrint(short isAutoPrint) {
        this.isAutoPrint = isAutoPrint;
    }

    public String getPrinterIp() {
        return printerIp;
    }

    public void setPrinterIp(String printerIp) {
        this.printerIp = printerIp;
    }

    /**
     * Boxed Integer, null until set; unboxing it into an int throws NullPointerException.
     */
    public Integer getCharCount() {
        return charCount;
    }

    public void setCharCount(Integer charCount) {
        this.charCount = charCount;
    }

    /**
     * isCut is also a primitive short, so an unset plan reads 0 here.
     */
    public short getIsCut() {
        return isCut;
    }

    public void setIsCut(short isCut) {
        this.isCut = isCut;
    }

    /**
     * Boxed like charCount, so it is null until set rather than defaulting to a copy count.
     */
    public Integer getPrintNum() {
        return printNum;
    }

    public void setPrintNum(Integer printNum) {
        this.printNum = printNum;
    }

    public String getPantryId() {
        return pantryId;
    }

    public void setPantryId(String pantryId) {
        this.pantryId = pantryId;
    }
}
