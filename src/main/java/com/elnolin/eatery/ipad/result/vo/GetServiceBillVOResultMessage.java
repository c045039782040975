/*
 * Result for settling a bill. It carries the bill amounts in a ServiceBillVO, a discount ratio and
 * the list of PayDetailVO payment lines, next to the success flag and message passed to
 * ResultMessage. Each of the three fields stays null until its setter is called.
 */
package com.elnolin.eatery.ipad.result.vo;

import com.elnolin.eatery.server.vo.PayDetailVO;
import com.elnolin.eatery.util.ResultMessage;
import com.elnolin.eatery.vo.ServiceBillVO;

import java.util.List;

/**
 * 账单金额、折扣比例及支付明细
 */
public class GetServiceBillVOResultMessage extends ResultMessage {

	private static final long serialVersionUID = 1L;
	/**
	 * Boxed Double, so null means no ratio was set; unboxing it without a check throws
	 * NullPointerException.
	 */
	private Double ratio;
	private ServiceBillVO serviceBillVO;
	private List<PayDetailVO> payDetailVOs;

	public GetServiceBillVOResultMessage(Boolean success, String message) {
		super(success, message);
	}

	public Double getRatio() {
		return ratio;
	}

	public void setRatio(Double ratio) {
		this.ratio = ratio;
	}

	public ServiceBillVO getServiceBillVO() {
		return serviceBillVO;
	}

	public void setServiceBillVO(ServiceBillVO serviceBillVO) {
		this.serviceBillVO = serviceBillVO;
	}

	public List<PayDetailVO> getPayDetailVOs() {
		return payDetailVOs;
	}

	public void setPayDetailVOs(List<PayDetailVO> payDetailVOs) {
		this.payDetailVOs = payDetailVOs;
	}
}
