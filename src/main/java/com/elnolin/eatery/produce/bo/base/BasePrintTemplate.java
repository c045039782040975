/*
 * Abstract bean for one PRINTTEMPLATE row; unlike the other beans here, it extends Base. It holds
 * a template's name and type, two attachment references each paired with a version number (its own
 * and the provider's), a preview attachment, a sort code and default flag, a template version
 * string, a category-specific template id, and the print mode and line width the template targets.
 * All accessors are plain reads and writes with no checks.
 */
package com.elnolin.eatery.produce.bo.base;

import com.elnolin.bo.Base;

/**
 * 打印模板
 */
public abstract class BasePrintTemplate extends Base {

	private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "PRINTTEMPLATE";

	/**
	 * Constants are the field names in upper case; for example, sortcode and isdefault map to
	 * SORTCODE and ISDEFAULT.
	 */
	public static final String NAME = "NAME";
	public static final String TEMPLATETYPE = "TEMPLATETYPE";
	public static final String ATTACHMENTID = "ATTACHMENTID";
	public static final String ATTACHMENTVER = "ATTACHMENTVER";
	public static final String PROVIDERATTACHMENTVER = "PROVIDERATTACHMENTVER";
	public static final String SYSTEMTYPEID = "SYSTEMTYPEID";
	public static final String TYPE = "TYPE";
	public static final String PREVIEWID = "PREVIEWID";
	public static final String SORTCODE = "SORTCODE";
	public static final String ISDEFAULT = "ISDEFAULT";
	public static final String PROVIDERATTACHMENTID = "PROVIDERATTACHMENTID";
	public static final String TEMPLATEVERSION = "TEMPLATEVERSION";
	public static final String KINDPRINTTEMPLATEID = "KINDPRINTTEMPLATEID";
	public static final String PRINTMODE = "PRINTMODE";
	public static final String LINEWIDTH = "LINEWIDTH";
	
	
	
	/**
	 * 名称
	 * ALLOW_NULL 0
	 */
	private String name;
	/**
	 * 模板类型
	 * ALLOW_NULL 0
	 */
	private String templateType;
	/**
	 * 附件ID
	 * ALLOW_NULL 0
	 */
	private String attachmentId;
	/**
	 * 附件版本号
	 * ALLOW_NULL 0
	 */
	private Integer attachmentVer;
	/**
	 * 服务商附件版本号
	 * ALLOW_NULL 0
	 */
	private Integer providerAttachmentVer;
	/**
	 * 体系外键
	 * ALLOW_NULL 0
	 */
	private String systemTypeId;
	/**
	 * 0系统 1自定义
	 * ALLOW_NULL 0
	 */
	private Short type;
	/**
	 * 预览图附件id
	 * ALLOW_NULL 0
	 */
	private String previewId;
	/**
	 * 排序码
	 * ALLOW_NULL 0
	 */
	private Integer sortcode;
	/**
	 * 0非默认 1默认
	 * ALLOW_NULL 0
	 */
	private Short isdefault;
	/**
	 * 服务商附件id
	 * ALLOW_NULL 0
	 */
	private String providerAttachmentId;
	/**
	 * 模板版本
	 * ALLOW_NULL 0
	 */
	private String templateVersion;
	/**
	 * 品类专用模板id
	 * ALLOW_NULL 0
	 */
	private String kindPrintTemplateId;



	/**
	 * 打印机打印模式 0图片 1格式
	 * ALLOW_NULL 1
	 */
	private Short printMode;
	/**
	 * 打印纸张宽度
	 * ALLOW_NULL 1
	 */
	private Integer lineWidth;

    /**
     * 名称
     * ALLOW_NULL 0
     */
public String getName(){
		return name;
	}

public void setName(String name){
        this.name=name;
	}
    /**
     * 模板类型
     * ALLOW_NULL 0
     */
public String getTemplateType(){
		return templateType;
	}

public void setTemplateType(String templateType){
        this.templateType=templateType;
	}
    /**
     * 附件ID
     * ALLOW_NULL 0
     */
public String getAttachmentId(){
		// Only the attachment id is held; loading the attachment content happens elsewhere.
		return attachmentId;
	}

public void setAttachmentId(String attachmentId){
        this.attachmentId=attachmentId;
	}
    /**
     * 附件版本号
     * ALLOW_NULL 0
     */
public Integer getAttachmentVer(){
		// Each version number sits beside its attachment id, but the two are independent fields.
		// Changing attachmentId leaves attachmentVer as it was, so set both together.
		return attachmentVer;
	}

public void setAttachmentVer(Integer attachmentVer){
        this.attachmentVer=attachmentVer;
	}
    /**
     * 服务商附件版本号
     * ALLOW_NULL 0
     */
public Integer getProviderAttachmentVer(){
		// This pairs with providerAttachmentId in the same way that attachmentVer pairs with
		// attachmentId.
		return providerAttachmentVer;
	}

public void setProviderAttachmentVer(Integer providerAttachmentVer){
        this.providerAttachmentVer=providerAttachmentVer;
	}
    /**
     * 体系外键
     * ALLOW_NULL 0
     */
public String getSystemTypeId(){
		return systemTypeId;
	}

public void setSystemTypeId(String systemTypeId){
        this.systemTypeId=systemTypeId;
	}
    /**
     * 0系统 1自定义
     * ALLOW_NULL 0
     */
public Short getType(){
		// Both type and isdefault are Short codes. Check them for null before comparing them with
		// a number, because unboxing null throws NullPointerException.
		return type;
	}

public void setType(Short type){
        this.type=type;
	}
    /**
     * 预览图附件id
     * ALLOW_NULL 0
     */
public String getPreviewId(){
		return previewId;
	}

public void setPreviewId(String previewId){
        this.previewId=previewId;
	}
    /**
     * 排序码
     * ALLOW_NULL 0
     */
public Integer getSortcode(){
		// The sort code is boxed, so a comparator over it must deal with null, for example through
		// Comparator.nullsLast.
		return sortcode;
	}

public void setSortcode(Integer sortcode){
        this.sortcode=sortcode;
	}
    /**
     * 0非默认 1默认
     * ALLOW_NULL 0
     */
public Short getIsdefault(){
		// Nothing here stops several templates from all holding the default code at once.
		return isdefault;
	}

public void setIsdefault(Short isdefault){
        this.isdefault=isdefault;
	}
    /**
     * 服务商附件id
     * ALLOW_NULL 0
     */
public String getProviderAttachmentId(){
		return providerAttachmentId;
	}

public void setProviderAttachmentId(String providerAttachmentId){
        this.providerAttachmentId=providerAttachmentId;
	}
    /**
     * 模板版本
     * ALLOW_NULL 0
     */
public String getTemplateVersion(){
		// The version is a String, so compareTo orders by characters: "10" sorts before "9". Parse
		// the version first if numeric order is needed.
		return templateVersion;
	}

public void setTemplateVersion(String templateVersion){
        this.templateVersion=templateVersion;
	}
    /**
     * 品类专用模板id
     * ALLOW_NULL 0
     */
public String getKindPrintTemplateId(){
		// Only an id is stored; the category template itself is not loaded by this bean.
		return kindPrintTemplateId;
	}

public void setKindPrintTemplateId(String kindPrintTemplateId){
        this.kindPrintTemplateId=kindPrintTemplateId;
	}

    /**
     * 打印机打印模式 0图片 1格式
     * ALLOW_NULL 1
     */
    public Short getPrintMode(){
        // The 0/1 coding matches printMode on BaseOutputDevice and BasePrinterModel, so a
        // template's value can be compared directly with a device's.
        return printMode;
    }

    public void setPrintMode(Short printMode){
        this.printMode=printMode;
    }

    /**
     * 打印纸张宽度 最大字符数
     * ALLOW_NULL 1
     */
    public Integer getLineWidth(){
        // The value is stored without bounds, and nothing here relates it to a device's charCount.
        return lineWidth;
    }

    public void setLineWidth(Integer lineWidth){
        this.lineWidth=lineWidth;
    }


}
