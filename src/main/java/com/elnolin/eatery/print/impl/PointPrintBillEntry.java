package com.elnolin.eatery.print.impl;

import com.elnolin.eatery.produce.bo.ProducePlanPrinter;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.work.bo.Area;
import com.elnolin.eatery.work.bo.DocumentInfo;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.Seat;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 点的打印最小原子操作。 <br>
 * <p>
 * 作为队列的入口数据对象。 <br>
 * </p>
 *
 */
public class PointPrintBillEntry implements Serializable,Comparable {

	/**
	 * 序列号
	 * 
	 * @see java.io.Serializable
	 */
	private static final long serialVersionUID = -9126184443707023676L;

	/**
	 * logger
	 */
	private transient final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * 内容项。
	 */
	private PrintBillEntry[] items = new PrintBillEntry[0];

	/**
	 * 添加内容项。
	 */
	public final void addItem(PrintBillEntry printBill) {
		if (logger.isDebugEnabled()) {
			logger.debug("addItem(PointPrintBill) - start"); //$NON-NLS-1$
		}

		// Null is rejected, so items never holds a null element.
		if (printBill == null) {
			throw new IllegalArgumentException(" PrintBill printBill is null !");
		}
		synchronized (this) {
			// Items are copy-on-write: under the lock a new array one longer replaces the old one.
			// Concurrent adds are not lost, and an array already returned by getItems is never
			// modified.
			PrintBillEntry[] objects = new PrintBillEntry[this.items.length + 1];
			System.arraycopy(this.items, 0, objects, 0, this.items.length);
			objects[this.items.length] = printBill;

			this.items = objects;
		}

		// 未设置操作人时取内容项的操作人
		if (operator == null && printBill.getOperator() != null) {
			setOperator(printBill.getOperator());
		}

		if (logger.isDebugEnabled()) {
			logger.debug("addItem(PointPrintBill) - end"); //$NON-NLS-1$
		}
	}

	/**
	 * @return 返回 action。 <br>
	 */
	public int getAction() {
		// changeType must be set first, otherwise this throws NullPointerException.
		return changeType.getAction();
	}

	/**
	 * 区。
	 */
	private Area area;

	/**
	 * 打印内容。
	 */
	private byte[] binaryContent;

	/**
	 * 具体操作类型。
	 */
	private ChangeType changeType;

	/**
	 * 文档信息对象。
	 */
	private DocumentInfo documentInfo;

	/**
	 * html内容。
	 */
	private String htmlContent;

	/**
	 * 原区。
	 */
	private Area oldArea;

	/**
	 * 原帐单。
	 */
	private Order oldOrder;

	/**
	 * 原座位。
	 */
	private Seat oldSeat;

	/**
	 * 操作人。
	 */
	private User operator;

	/**
	 * 帐单。
	 */
	private Order order;

	/**
	 * 出品计划点。
	 */
	private ProducePlanPrinter producePlanPrinter;

	/**
	 * 座位对象。
	 */
	private Seat seat;

	/**
	 * 文本内容。
	 */
	private String textContent;

	/**
	 * 服务员。
	 */
	private User waiter;

	/**
	 * @return 返回 area。 <br>
	 */
	public Area getArea() {
		return area;
	}

	/**
	 * @return 返回 binaryContent。 <br>
	 */
	public byte[] getBinaryContent() {
		return binaryContent;
	}

	/**
	 * @return 返回 changeType。 <br>
	 */
	public ChangeType getChangeType() {
		return changeType;
	}

	/**
	 * @return 返回 documentInfo。 <br>
	 */
	public DocumentInfo getDocumentInfo() {
		return documentInfo;
	}

	/**
	 * @return 返回 htmlContent。 <br>
	 */
	public String getHtmlContent() {
		return htmlContent;
	}

	/**
	 * @return 返回 items。 <br>
	 */
	public PrintBillEntry[] getItems() {
		// Returns the current array itself. A later addItem replaces the field, so the caller
		// keeps the older snapshot.
		return items;
	}

	/**
	 * @return 返回 oldArea。 <br>
	 */
	public Area getOldArea() {
		return oldArea;
	}

	/**
	 * @return 返回 oldOrder。 <br>
	 */
	public Order getOldOrder() {
		return oldOrder;
	}

	/**
	 * @return 返回 oldSeat。 <br>
	 */
	public Seat getOldSeat() {
		return oldSeat;
	}

	/**
	 * @return 返回 operator。 <br>
	 */
	public User getOperator() {
		return operator;
	}

	/**
	 * @return 返回 order。 <br>
	 */
	public Order getOrder() {
		return order;
	}

	/**
	 * @return 返回 producePlanPrinter。 <br>
	 */
	public ProducePlanPrinter getProducePlanPrinter() {
		return producePlanPrinter;
	}

	/**
	 * @return 返回 seat。 <br>
	 */
	public Seat getSeat() {
		return seat;
	}

	/**
	 * @return 返回 textContent。 <br>
	 */
	public String getTextContent() {
		return textContent;
	}

	/**
	 * @return 返回 waiter。 <br>
	 */
	public User getWaiter() {
		return waiter;
	}

	/**
	 * @param area
	 *          设置 area。.
	 */
	public void setArea(Area area) {
		this.area = area;
	}

	/**
	 * @param binaryContent
	 *          设置 binaryContent。.
	 */
	public void setBinaryContent(byte[] binaryContent) {
		this.binaryContent = binaryContent;
	}

	/**
	 * @param changeType
	 *          设置 changeType。.
	 */
	public void setChangeType(ChangeType changeType) {
		this.changeType = changeType;
	}

	/**
	 * @param documentInfo
	 *          设置 documentInfo。.
	 */
	public void setDocumentInfo(DocumentInfo documentInfo) {
		this.documentInfo = documentInfo;
	}

	/**
	 * @param htmlContent
	 *          设置 htmlContent。.
	 */
	public void setHtmlContent(String htmlContent) {
		this.htmlContent = htmlContent;
	}

	/**
	 * @param oldArea
	 *          设置 oldArea。.
	 */
	public void setOldArea(Area oldArea) {
		this.oldArea = oldArea;
	}

	/**
	 * @param oldOrder
	 *          设置 oldOrder。.
	 */
	public void setOldOrder(Order oldOrder) {
		this.oldOrder = oldOrder;
	}

	/**
	 * @param oldSeat
	 *          设置 oldSeat。.
	 */
	public void setOldSeat(Seat oldSeat) {
		this.oldSeat = oldSeat;
	}

	/**
	 * @param operator
	 *          设置 operator。.
	 */
	public void setOperator(User operator) {
		this.operator = operator;
	}

	/**
	 * @param order
	 *          设置 order。.
	 */
	public void setOrder(Order order) {
		this.order = order;
	}

	/**
	 * @param producePlanPrinter
	 *          设置 producePlanPrinter。.
	 */
	public void setProducePlanPrinter(ProducePlanPrinter producePlanPrinter) {
		this.producePlanPrinter = producePlanPrinter;
	}

	/**
	 * @param seat
	 *          设置 seat。.
	 */
	public void setSeat(Seat seat) {
		this.seat = seat;
	}

	/**
	 * @param textContent
	 *          设置 textContent。.
	 */
	public void setTextContent(String textContent) {
		this.textContent = textContent;
	}

	/**
	 * @param waiter
	 *          设置 waiter。.
	 */
	public void setWaiter(User waiter) {
		this.waiter = waiter;
	}

	/**
	 * 来源打印单的创建时间。
	 */
	private Long createTime;

	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	@Override
	public int compareTo(Object o) {
		
		return 0;
	}

}
