/*
 * Abstract header for a stock paper, recording where goods are placed (warehouseId,
 * fromWarehouseId), what the paper is (name, code, kind, supplyId), when and by whom it was
 * entered (opDate, inputDate, inputUser), plus memo and status. Eleven nullable fields match
 * eleven key constants, and every accessor passes values through unchanged.
 */
package com.elnolin.raw.bo.base;

import com.elnolin.bo.BaseDiff;

public abstract class BaseRawPaper extends BaseDiff {
    private static final long serialVersionUID = 1L;
    public static final String TABLE_NAME = "RAWPAPER";
    public static final String WAREHOUSEID = "WAREHOUSEID";
    public static final String FROMWAREHOUSEID = "FROMWAREHOUSEID";
    public static final String NAME = "NAME";
    public static final String CODE = "CODE";
    public static final String KIND = "KIND";
    public static final String SUPPLYID = "SUPPLYID";
    public static final String OPDATE = "OPDATE";
    public static final String INPUTDATE = "INPUTDATE";
    public static final String INPUTUSER = "INPUTUSER";
    public static final String MEMO = "MEMO";
    public static final String STATUS = "STATUS";

    private String warehouseId;
    /**
     * fromWarehouseId is a separate field from warehouseId; nothing here requires either one to be
     * set, or stops the two from being equal.
     */
    private String fromWarehouseId;
    private String name;
    private String code;
    private Short kind;
    private String supplyId;
    /**
     * opDate and inputDate are distinct Long values with no ordering enforced between them, so an
     * inputDate earlier than opDate is accepted.
     */
    private Long opDate;
    private Long inputDate;
    /**
     * inputUser is stored as an arbitrary String, with no lookup or format check here.
     */
    private String inputUser;
    private String memo;
    /**
     * status and kind are boxed Shorts with no range check; a status change is a plain setStatus
     * call, and this class has no transition rules.
     */
    private Short status;

    /**
     * The constructor leaves every field null.
     */
    public BaseRawPaper() {
    }

    public String getWarehouseId() {
        return this.warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getFromWarehouseId() {
        return this.fromWarehouseId;
    }

    public void setFromWarehouseId(String fromWarehouseId) {
        this.fromWarehouseId = fromWarehouseId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Short getKind() {
        return this.kind;
    }

    public void setKind(Short kind) {
        this.kind = kind;
    }

    public String getSupplyId() {
        return this.supplyId;
    }

    public void setSupplyId(String supplyId) {
        this.supplyId = supplyId;
    }

    public Long getOpDate() {
        return this.opDate;
    }

    public void setOpDate(Long opDate) {
        this.opDate = opDate;
    }

    public Long getInputDate() {
        return this.inputDate;
    }

    public void setInputDate(Long inputDate) {
        this.inputDate = inputDate;
    }

    public String getInputUser() {
        return this.inputUser;
    }

    public void setInputUser(String inputUser) {
        this.inputUser = inputUser;
    }

    public String getMemo() {
        return this.memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Short getStatus() {
        return this.status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

}
