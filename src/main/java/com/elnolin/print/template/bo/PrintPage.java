/*
 * Print page object that adds two plain string properties, a kind print template name and a page
 * demo id, each with a simple getter and setter.
 */
package com.elnolin.print.template.bo;

import com.elnolin.print.template.bo.base.BasePrintPage;

public class PrintPage extends BasePrintPage {

	private static final long serialVersionUID = 1L;

	private String kindPrintTemplateName;

	private String pageDemoId;

	public String getKindPrintTemplateName() {
		return kindPrintTemplateName;
	}

	public void setKindPrintTemplateName(String kindPrintTemplateName) {
		this.kindPrintTemplateName = kindPrintTemplateName;
	}

	public String getPageDemoId() {
		return pageDemoId;
	}

	public void setPageDemoId(String pageDemoId) {
		this.pageDemoId = pageDemoId;
	}
}
