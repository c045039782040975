/*
 * Holds one row of the NOTIFICATION table as plain fields. Each field has a string constant whose
 * value is that field's name in upper case, so other code can name columns without typing
 * literals. Each setter stores its argument unchanged and each getter returns it, so every field
 * stays null until its setter runs.
 */
package com.elnolin.eatery.reserve.bo.base;

import com.elnolin.bo.BaseEntity;

import java.util.Date;

/**
 * 消息通知
 */
public abstract class BaseNotification extends BaseEntity {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The column constants below pair with this table name; keep them in step with the field names
	 * whenever either side is renamed.
	 */
	public static final String TABLE_NAME=  "NOTIFICATION";
	/**
	 * 属性名称
	 */
	public static final String NAME = "NAME"; 
	/**
	 * 备注
	 */
	public static final String MEMO = "MEMO"; 
	/**
	 * 发送时间
	 */
	public static final String SENDDATE = "SENDDATE"; 
	/**
	 * 粉丝卡类型
	 */
	public static final String KINDCARDID = "KINDCARDID";
	/**
	 * 附件id
	 */
	public static final String ATTACHMENTID = "ATTACHMENTID";

	private String name;
	private String memo;
	/**
	 * The setter keeps the caller's own Date object rather than a copy, so a later change to that
	 * Date also shows through getSendDate.
	 */
	private Date sendDate;
	private String kindCardId;
	private String attachmentId;
	/**
	 * 属性名称
	 */	 
	public String getName(){
		return this.name;
	}
	/**
	 * 属性名称
	 */	 
	public void setName(String name){		   
		this.name=name;
	}
	/**
	 * 备注
	 */	 
	public String getMemo(){
		return this.memo;
	}
	/**
	 * 备注
	 */	 
	public void setMemo(String memo){		   
		this.memo=memo;
	}
	/**
	 * 发送时间
	 */	 
	public Date getSendDate(){
		return this.sendDate;
	}
	/**
	 * 发送时间
	 */	 
	public void setSendDate(Date sendDate){		   
		this.sendDate=sendDate;
	}
	/**
	 * 粉丝卡类型
	 */	 
	public String getKindCardId(){
		return this.kindCardId;
	}
	/**
	 * 粉丝卡类型
	 */	 
	public void setKindCardId(String kindCardId){		   
		this.kindCardId=kindCardId;
	}
	/**
	 * 附件id
	 */	 
	public String getAttachmentId(){
		return this.attachmentId;
	}
	/**
	 * 附件id
	 */	 
	public void setAttachmentId(String attachmentId){		   
		this.attachmentId=attachmentId;
	}
}
