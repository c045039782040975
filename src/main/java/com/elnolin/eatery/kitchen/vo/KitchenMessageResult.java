/*
 * One batch of kitchen messages from an incremental fetch. It holds the messages and the version
 * of the last one, which the caller passes back to fetch only newer messages the next time.
 */
package com.elnolin.eatery.kitchen.vo;

import com.elnolin.core.IKeepClassMember;
import com.elnolin.eatery.vo.KitchenMessage;

import java.io.Serializable;

/**
 * 增量取到的厨房消息及最后一条的时间
 */
public class KitchenMessageResult implements Serializable, IKeepClassMember {

	private static final long serialVersionUID = 1L;
	/**
	 * Boxed Long, so it is null when the object is built with the no-argument constructor and
	 * never set.
	 */
	private Long lastMsgVersion;
	private KitchenMessage[] messages;

	public KitchenMessageResult() {
	}

	/**
	 * @param lastMsgVersion 最后一条消息的操作时间，下次增量查询从此开始
	 */
	public KitchenMessageResult(Long lastMsgVersion, KitchenMessage[] messages) {
		this.lastMsgVersion = lastMsgVersion;
		this.messages = messages;
	}

	public Long getLastMsgVersion() {
		return lastMsgVersion;
	}

	public void setLastMsgVersion(Long lastMsgVersion) {
		this.lastMsgVersion = lastMsgVersion;
	}

	/**
	 * Returns the stored array itself rather than a copy.
	 */
	public KitchenMessage[] getMessages() {
		return messages;
	}

	public void setMessages(KitchenMessage[] messages) {
		this.messages = messages;
	}
}
