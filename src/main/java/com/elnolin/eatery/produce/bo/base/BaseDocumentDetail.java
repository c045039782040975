/*
 * Abstract bean for one DOCUMENTDETAIL line that ties a document id to a bill, a product instance,
 * two quantities, a handling status and an operator. Unlike most beans here, it extends
 * BaseEntity. The accessors do no checking, so the nullability noted on each field is kept only by
 * whoever fills the bean; for example, documentId can still be read back as null.
 */
package com.elnolin.eatery.produce.bo.base;

import com.elnolin.bo.BaseEntity;

/**
 * 单据详情
 */
public abstract class BaseDocumentDetail extends BaseEntity {

	private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "DOCUMENTDETAIL";

	/**
	 * Each constant is the column name for the field with the same letters in upper case; for
	 * example, printbillId maps to PRINTBILLID.
	 */
	public static final String DOCUMENTID = "DOCUMENTID";
	public static final String BILLTYPE = "BILLTYPE";
	public static final String PRINTBILLID = "PRINTBILLID";
	public static final String INSTANCEID = "INSTANCEID";
	public static final String ACCOUNTNUMBER = "ACCOUNTNUMBER";
	public static final String BUYNUMBER = "BUYNUMBER";
	public static final String STATUS = "STATUS";
	public static final String OPERATORID = "OPERATORID";
	
	
	
	/**
	 * 单据id
	 * ALLOW_NULL 0
	 */
	private String documentId;
	/**
	 * 单据类型
	 * ALLOW_NULL 1
	 */
	private String billType;
	/**
	 * 账单id
	 * ALLOW_NULL 1
	 */
	private String printbillId;
	/**
	 * 产品id
	 * ALLOW_NULL 1
	 */
	private String instanceId;
	/**
	 * 实际数量
	 * ALLOW_NULL 1
	 */
	private Double accountNumber;
	/**
	 * 购买数量
	 * ALLOW_NULL 1
	 */
	private Double buyNumber;
	/**
	 * 处理状态
	 * ALLOW_NULL 1
	 */
	private Short status;
	/**
	 * 处理人id
	 * ALLOW_NULL 1
	 */
	private String operatorId;

    /**
     * 单据id
     * ALLOW_NULL 0
     */
public String getDocumentId(){
		// The getter returns whatever was last set, so it is null on a fresh instance even though
		// the field is noted as not nullable.
		return documentId;
	}

public void setDocumentId(String documentId){
        this.documentId=documentId;
	}
    /**
     * 单据类型
     * ALLOW_NULL 1
     */
public String getBillType(){
		return billType;
	}

public void setBillType(String billType){
        this.billType=billType;
	}
    /**
     * 账单id
     * ALLOW_NULL 1
     */
public String getPrintbillId(){
		return printbillId;
	}

public void setPrintbillId(String printbillId){
        this.printbillId=printbillId;
	}
    /**
     * 产品id
     * ALLOW_NULL 1
     */
public String getInstanceId(){
		return instanceId;
	}

public void setInstanceId(String instanceId){
        this.instanceId=instanceId;
	}
    /**
     * 实际数量
     * ALLOW_NULL 1
     */
public Double getAccountNumber(){
		// Both quantities are Double, so fractional amounts such as 1.5 fit. They are separate
		// fields, and nothing here keeps accountNumber in step with buyNumber.
		return accountNumber;
	}

public void setAccountNumber(Double accountNumber){
        this.accountNumber=accountNumber;
	}
    /**
     * 购买数量
     * ALLOW_NULL 1
     */
public Double getBuyNumber(){
		// A null quantity cannot take part in arithmetic directly, because unboxing it throws
		// NullPointerException, so check it first.
		return buyNumber;
	}

public void setBuyNumber(Double buyNumber){
        this.buyNumber=buyNumber;
	}
    /**
     * 处理状态
     * ALLOW_NULL 1
     */
public Short getStatus(){
		// Status is a Short code with no values listed here. Test it for null before comparing it
		// with a number, because unboxing null throws NullPointerException.
		return status;
	}

public void setStatus(Short status){
        this.status=status;
	}
    /**
     * 处理人id
     * ALLOW_NULL 1
     */
public String getOperatorId(){
		// The field holds only the operator's id, and the getter does no lookup.
		return operatorId;
	}

public void setOperatorId(String operatorId){
        this.operatorId=operatorId;
	}
	
}
