/*
 * Extends KindMenuStyle with strings for display: a template name, a category name, and paired ids
 * and template ids for a PDA side and a PC side. Each side's values sit in separate fields, so
 * setting one side leaves the other unchanged.
 */
package com.elnolin.eatery.emenu.vo;

import com.elnolin.eatery.style.bo.KindMenuStyle;

public class KindMenuStyleVO extends KindMenuStyle {

	private static final long serialVersionUID = 7621451452301319609L;

	//模板名称
	private String styleName;

	//品类名称
	private String kindMenuName;

	/**
	 * pdaId and pcId are kept apart from pdaStyleId and pcStyleId; only the latter two are marked
	 * as template ids.
	 */
	private String pdaId;

	private String pcId;

	//模板ID
	private String pdaStyleId;
	
	//模板ID
	private String pcStyleId;
	
	public String getStyleName() {
		return styleName;
	}

	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}

	public String getKindMenuName() {
		return kindMenuName;
	}

	public void setKindMenuName(String kindMenuName) {
		this.kindMenuName = kindMenuName;
	}

	public String getPdaId() {
		return pdaId;
	}

	public void setPdaId(String pdaId) {
		this.pdaId = pdaId;
	}

	public String getPcId() {
		return pcId;
	}

	public void setPcId(String pcId) {
		this.pcId = pcId;
	}

	public String getPcStyleId() {
		return this.pcStyleId;
	}

	public void setPcStyleId(String pcStyleId) {
		this.pcStyleId = pcStyleId;
	}

	public String getPdaStyleId() {
		return pdaStyleId;
	}

	public void setPdaStyleId(String pdaStyleId) {
		this.pdaStyleId = pdaStyleId;
	}

	
}
