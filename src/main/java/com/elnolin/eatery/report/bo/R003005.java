/*
 * Holds one consumption row for a menu item. It stores the item's pantry point and menu category
 * ids and names, its own id, code and name, and the counts num and accountNum. It also keeps
 * per-unit and total standard and actual usage, with their differences and over-rates. Every
 * value, including the diffs and rates, is stored as given, and no getter computes anything. The
 * row is therefore only as consistent as the code that fills it.
 */
package com.elnolin.eatery.report.bo;

public class R003005 extends ReportBase {

	private static final long serialVersionUID = 5982996428410085771L;
	/**
	 * 后厨点ID
	 */
	private String pantryPointId;
	/**
	 * 后厨点名称
	 */
	private String pantryName;
	/**
	 * 餐牌分类ID标识
	 */
	private String kindMenuId;
	/**
	 * 餐牌分类名称
	 */
	private String kindMenuName;
	/**
	 * 菜品ID
	 */
	private String menuId;
	/**
	 * 菜品名称
	 */
	private String menuName;
	/**
	 * 数量
	 */
	private Double num;
	/**
	 * A second Double count beside num, with no comment; neither setter changes the other field.
	 */
	private Double accountNum;
	/**
	 * 标准用量
	 */
	private Integer standard;
	/**
	 * 实际用量
	 */
	private Double consume;
	/**
	 * 菜品编码
	 */
	private String menuCode;
	/**
	 * 原料单位
	 */
	private String unit;
	/**
	 * 标准总量
	 */
	private Integer totalStandard;
	/**
	 * 实际总量
	 */
	private Double totalConsume;
	/**
	 * 差异值
	 */
	private Double diff;
	/**
	 * 总差异值
	 */
	private Double totalDiff;
	/**
	 * 超出比率
	 */
	private Double overRate;
	/**
	 * 总超出比率
	 */
	private Double totalRate;

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public Integer getTotalStandard() {
		return totalStandard;
	}

	public void setTotalStandard(Integer totalStandard) {
		this.totalStandard = totalStandard;
	}

	public Double getTotalConsume() {
		return totalConsume;
	}

	public void setTotalConsume(Double totalConsume) {
		this.totalConsume = totalConsume;
	}

	public Double getDiff() {
		return diff;
	}

	/**
	 * Stores diff as given; setting consume or standard later leaves diff, totalDiff, overRate and
	 * totalRate at their old values, so they have to be updated together.
	 */
	public void setDiff(Double diff) {
		this.diff = diff;
	}

	public Double getTotalDiff() {
		return totalDiff;
	}

	public void setTotalDiff(Double totalDiff) {
		this.totalDiff = totalDiff;
	}

	public Double getOverRate() {
		return overRate;
	}

	public void setOverRate(Double overRate) {
		this.overRate = overRate;
	}

	public Double getTotalRate() {
		return totalRate;
	}

	public void setTotalRate(Double totalRate) {
		this.totalRate = totalRate;
	}

	public String getPantryPointId() {
		return pantryPointId;
	}

	public void setPantryPointId(String pantryPointId) {
		this.pantryPointId = pantryPointId;
	}

	public String getPantryName() {
		return pantryName;
	}

	public void setPantryName(String pantryName) {
		this.pantryName = pantryName;
	}

	public String getKindMenuId() {
		return kindMenuId;
	}

	public void setKindMenuId(String kindMenuId) {
		this.kindMenuId = kindMenuId;
	}

	public String getKindMenuName() {
		return kindMenuName;
	}

	public void setKindMenuName(String kindMenuName) {
		this.kindMenuName = kindMenuName;
	}

	public String getMenuId() {
		return menuId;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public Double getNum() {
		return num;
	}

	public void setNum(Double num) {
		this.num = num;
	}

	public Double getAccountNum() {
		return accountNum;
	}

	public void setAccountNum(Double accountNum) {
		this.accountNum = accountNum;
	}

	public Integer getStandard() {
		return standard;
	}

	/**
	 * standard and totalStandard are Integer while consume and totalConsume are Double, so a
	 * fractional standard amount such as 2.5 cannot be held here and would have to be rounded
	 * before it is set.
	 */
	public void setStandard(Integer standard) {
		this.standard = standard;
	}

	public Double getConsume() {
		return consume;
	}

	public void setConsume(Double consume) {
		this.consume = consume;
	}
}
