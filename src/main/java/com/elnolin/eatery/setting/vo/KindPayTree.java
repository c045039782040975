/*
 * Wraps either a KindPay or a KindPayDetail as a node of a two-level tree through ITreeNode. Each
 * constructor copies id and name from its source, sets parentId to place the node, and stores flag
 * 1 for a category or 2 for a detail. Categories hang under the node whose id is "root", and
 * details hang under their own category. Passing null to either constructor throws
 * NullPointerException at the first getter call.
 */
package com.elnolin.eatery.setting.vo;

import com.elnolin.eatery.pay.bo.KindPay;
import com.elnolin.eatery.pay.bo.KindPayDetail;
import com.elnolin.eatery.tree.ITreeNode;

import java.io.Serializable;

/**
 * 支付方式分类树
 */
public class KindPayTree implements Serializable, ITreeNode {

	private static final long serialVersionUID = 1094603573355743837L;

	private String id;

	private String name;

	private String parentId;

	/**
	 * 1 when built from a KindPay, 2 when built from a KindPayDetail; it tells which of kindPay
	 * and kindPayDetail holds the source object.
	 */
	private Short flag;

	private KindPay kindPay;

	private KindPayDetail kindPayDetail;

	public KindPayTree(KindPay kindPay) {
		this.id = kindPay.getId();
		this.name = kindPay.getName();
		this.flag = (short) 1;
		// A KindPay whose id is "root" gets no parent and becomes the top node; any other is put
		// under "root". For example, id "k1" gives parentId "root", while id "root" leaves
		// parentId null.
		if (!"root".equals(kindPay.getId())) {
			this.parentId = "root";
		}
		this.kindPay = kindPay;
	}

	public KindPayTree(KindPayDetail kindPayDetail) {
		this.id = kindPayDetail.getId();
		this.name = kindPayDetail.getName();
		// Uses the detail's KindPay id as its parent, which matches the id of the category node
		// built from that KindPay, so details nest one level below categories.
		this.parentId = kindPayDetail.getKindPayId();
		this.flag = (short) 2;
		this.kindPayDetail = kindPayDetail;
	}

	public KindPay getKindPay() {
		return kindPay;
	}

	public void setKindPay(KindPay kindPay) {
		this.kindPay = kindPay;
	}

	public KindPayDetail getKindPayDetail() {
		return kindPayDetail;
	}

	public void setKindPayDetail(KindPayDetail kindPayDetail) {
		this.kindPayDetail = kindPayDetail;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getParentId() {
		return parentId;
	}

	@Override
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public Short getFlag() {
		return flag;
	}

	public void setFlag(Short flag) {
		this.flag = flag;
	}

}
