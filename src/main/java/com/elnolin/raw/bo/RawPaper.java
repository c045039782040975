/*
 * Raw-material document record that adds several kinds of constant and some extra fields. The
 * constants are paper-type codes, two parallel code and name arrays, print-type codes with their
 * report template paths, and approval status values. The extra fields are query filters (keyword
 * and an operation-date range), display names, an input paper id and an export file path.
 * getOperateDate converts the inherited operation time into a java.sql.Date.
 */
package com.elnolin.raw.bo;

import com.elnolin.raw.bo.base.BaseRawPaper;

import java.sql.Date;

public class RawPaper extends BaseRawPaper {
	private static final long serialVersionUID = 1L;

	/**
	 * 原料单据 RAWPAPER_ALL 所有 RAWPAPER_IN 入库(通过供应商新增) RAWPAPER_STORE 理想库存
	 * RAWPAPER_BUY 采购 RAWPAPER_CHANGE 调仓(调出仓库) RAWPAPER_GET 调仓(调入仓库)
	 * RAWPAPER_OUT 出库(仓库销售出库) RAWPAPER_LOSE 丢失（报损） RAWPAPER_ACCOUNT_STORE 盘点
	 */
	public static final Short RAWPAPER_ALL = -1;
	/**
	 * Paper-type codes are not assigned in order: loss is 2, placed after the others, and no shown
	 * code uses 0. Do not reuse a number when adding a type.
	 */
	public static final Short RAWPAPER_IN = 1;
	public static final Short RAWPAPER_STORE = 3;
	public static final Short RAWPAPER_BUY = 4;
	public static final Short RAWPAPER_CHANGE = 5;
	public static final Short RAWPAPER_GET = 6;
	public static final Short RAWPAPER_OUT = 7;
	public static final Short RAWPAPER_LOSE = 2;
	public static final Short RAWPAPER_ACCOUNT_STORE = 8;
	/**
	 * 原料头
	 */
	public static final String[] PAPERCODE = { "RK", "BS", "PC", "CG", "TZ", "HB", "TH",
			"HSPC" };
	/**
	 * PAPERNAME has eight entries, the same count as PAPERCODE above, so the two arrays line up by
	 * position; add or remove entries in both at once.
	 */
	public static final String[] PAPERNAME = { "MULTI_000308",
			"MULTI_000016", "MULTI_000262", "MULTI_000044",
			"MULTI_000125", "MULTI_000175", "MULTI_000350",
			"MULTI_000172"};

	/**
	 * 详情打印类型
	 */
	public static final Short RAWPAPER_PRINT_IN = 0;
	/**
	 * Print-type codes are a separate numbering from the paper types. For example, loss is print
	 * type 1 but paper type 2, so do not pass one where the other is expected.
	 */
	public static final Short RAWPAPER_PRINT_LOSE = 1;
	public static final Short RAWPAPER_PRINT_STORE_IDEAL = 2;
	public static final Short RAWPAPER_PRINT_STORE = 3;
	public static final Short RAWPAPER_PRINT_BUY = 4;
	public static final Short RAWPAPER_PRINT_CHANGE = 5;
	public static final Short RAWPAPER_PRINT_GET = 6;
	public static final Short RAWPAPER_PRINT_OUT = 7;
	public static final Short RAWPAPER_PRINT_ACCOUNT_STORE = 8;
	/**
	 * Nine template paths, one position for each print-type value 0 through 8. Index 1 holds the
	 * loss template and index 8 the stock-count template, so keep the order and count in step with
	 * the print-type constants.
	 */
	public static final String[] paperLocation = {
			"WEB-INF/jasperTemplet/rawPaperDetailInList",
			"WEB-INF/jasperTemplet/rawPaperDetailLoseList",
			"WEB-INF/jasperTemplet/rawPaperDetailStoreShowList",
			"WEB-INF/jasperTemplet/rawPaperDetailStoreNotShowList",
			"WEB-INF/jasperTemplet/rawPaperDetailBuyList",
			"WEB-INF/jasperTemplet/rawPaperDetailChangeList",
			"WEB-INF/jasperTemplet/rawPaperDetailGetList",
			"WEB-INF/jasperTemplet/rawPaperDetailOutList",
			"WEB-INF/jasperTemplet/rawPaperDetailAccountStoreShowList" };

	/*
	 * 单据的状态(0 没有提交 1 已提交待审核 2 没有通过审核 9 通过审核)
	 */
	public static final int NO_COMMIT = 0;
	/**
	 * Status values are plain ints, unlike the Short codes above: 0, 1 and 2, then a gap up to 9
	 * for approved.
	 */
	public static final int NO_VERIFY = 1;
	public static final int NOPASS_VERIFY = 2;
	public static final int PASS_VERIFY = 9;
	/**
	 * keyword, opDateBegin and opDateEnd have no setters on the base class. They carry search
	 * filters: a keyword and a start and end operation time, held as Longs and null when not
	 * given.
	 */
	private String keyword;

	// 操作时间 起始
	private Long opDateBegin;
	private Long opDateEnd;
	private String supplyName;
	private String fromRWName;
	private String toRWName;

	// 添加原料需要的入库单Id
	private String inputPaperId;

	// 导出图片
	private String filePath;

	// 操作日期转换
	private Long addOpDate;

	// 关键字
	public static final String KEYWORD = "KEYWORD";
	/**
	 * NO_ID is the string "-1". KEYWORD above is a plain key name, not a column of the base table.
	 */
	public static final String NO_ID = "-1";

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public Long getOpDateBegin() {
		return opDateBegin;
	}

	public void setOpDateBegin(Long opDateBegin) {
		this.opDateBegin = opDateBegin;
	}

	public Long getOpDateEnd() {
		return opDateEnd;
	}

	public void setOpDateEnd(Long opDateEnd) {
		this.opDateEnd = opDateEnd;
	}

	public String getSupplyName() {
		return supplyName;
	}

	public void setSupplyName(String supplyName) {
		this.supplyName = supplyName;
	}

	public String getFromRWName() {
		return fromRWName;
	}

	public void setFromRWName(String fromRWName) {
		this.fromRWName = fromRWName;
	}

	public String getToRWName() {
		return toRWName;
	}

	public void setToRWName(String toRWName) {
		this.toRWName = toRWName;
	}

	public String getInputPaperId() {
		return inputPaperId;
	}

	public void setInputPaperId(String inputPaperId) {
		this.inputPaperId = inputPaperId;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * opDate is a reference type, so the null check is what keeps the value from being unboxed
	 * when it is null. Otherwise the value is treated as milliseconds since the epoch; for
	 * example, 0 gives the epoch date.
	 */
	public Date getOperateDate() {
		if (this.getOpDate() != null) {
			return new Date(this.getOpDate());
		} else {
			return null;
		}
	}

	/**
	 * addOpDate is held separately from the inherited opDate. getOperateDate reads only opDate,
	 * never this field.
	 */
	public Long getAddOpDate() {
		return addOpDate;
	}

	public void setAddOpDate(Long addOpDate) {
		this.addOpDate = addOpDate;
	}

}
