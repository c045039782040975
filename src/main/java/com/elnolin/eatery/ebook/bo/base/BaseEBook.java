/*
 * Abstract e-book record on BaseDiff holding model and kind codes, a book id, a name, and cover
 * and back attachment ids. Each field has an uppercase key constant beside TABLE_NAME; accessors
 * pass values through without checks.
 */
package com.elnolin.eatery.ebook.bo.base;

import com.elnolin.bo.BaseDiff;

public abstract class BaseEBook extends BaseDiff {
	
	private static final long serialVersionUID = 1L;

	public static final String TABLE_NAME = "EBOOK";
	
	public static final String MODEL = "MODEL";
	public static final String KIND = "KIND";
	public static final String BOOKID = "BOOKID";
	public static final String NAME = "NAME";
	public static final String COVERATTACHMENTID = "COVERATTACHMENTID";
	public static final String BACKATTACHMENTID = "BACKATTACHMENTID";

	/**
	 * model and kind are Short codes whose allowed values are not defined here; null means unset,
	 * and unboxing null throws.
	 */
	private Short model;
	private Short kind;
	private String bookId;
	private String name;
	/**
	 * Cover and back images are held as separate attachment ids, set independently of each other.
	 */
	private String coverAttachmentId;
	private String backAttachmentId;

	public Short getModel() {
		return this.model;
	}

	public void setModel(Short model) {
		this.model = model;
	}

	public Short getKind() {
		return this.kind;
	}

	public void setKind(Short kind) {
		this.kind = kind;
	}

	public String getBookId() {
		return this.bookId;
	}

	public void setBookId(String bookId) {
		this.bookId = bookId;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCoverAttachmentId() {
		return this.coverAttachmentId;
	}

	public void setCoverAttachmentId(String coverAttachmentId) {
		this.coverAttachmentId = coverAttachmentId;
	}

	public String getBackAttachmentId() {
		return this.backAttachmentId;
	}

	public void setBackAttachmentId(String backAttachmentId) {
		this.backAttachmentId = backAttachmentId;
	}

}
