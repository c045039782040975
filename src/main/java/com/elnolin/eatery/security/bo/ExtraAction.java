/*
 * Extra action object that holds its ExtraActionOption children in a list with a plain getter and
 * setter. The list is null until it is set.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.eatery.security.bo.base.BaseExtraAction;

import java.util.List;

public class ExtraAction extends BaseExtraAction{/*Generated:zm*/
	private static final long serialVersionUID = 1L;
	
	private List<ExtraActionOption> extraActionOptions;
	
	public List<ExtraActionOption> getExtraActionOptions() {
		return extraActionOptions;
	}
	public void setExtraActionOptions(List<ExtraActionOption> extraActionOptions) {
		this.extraActionOptions = extraActionOptions;
	}
	
}//end ExtraAction
