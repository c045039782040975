/*
 * Abstract bean for one PRINTERMODEL row that holds a printer model's settings: print mode, paper
 * size and margins, interface kind, characters per line, baud rate, capability, buffer size, and
 * the model and display names. Most of these fields also appear on BaseOutputDevice under the same
 * names, but baudRate exists only here and capability has a different type. The accessors do no
 * validation.
 */
package com.elnolin.eatery.produce.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 厨打打印模式
 */
public abstract class BasePrinterModel extends BaseDiff {

	private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "PRINTERMODEL";

	/**
	 * Constants are the field names in upper case; for example, baudRate maps to BAUDRATE.
	 */
	public static final String PRINTMODE = "PRINTMODE";
	public static final String PAPERWIDTH = "PAPERWIDTH";
	public static final String PAPERHEIGHT = "PAPERHEIGHT";
	public static final String LEFTMARGIN = "LEFTMARGIN";
	public static final String RIGHTMARGIN = "RIGHTMARGIN";
	public static final String TOPMARGIN = "TOPMARGIN";
	public static final String BOTTOMMARGIN = "BOTTOMMARGIN";
	public static final String INTERFACEKIND = "INTERFACEKIND";
	public static final String MODEL = "MODEL";
	public static final String ISTESTONPRINT = "ISTESTONPRINT";
	public static final String CHARCOUNT = "CHARCOUNT";
	public static final String BAUDRATE = "BAUDRATE";
	public static final String CAPABILITY = "CAPABILITY";
	public static final String BUFFER = "BUFFER";
	public static final String NAME = "NAME";
	
	
	
	/**
	 * 打印机打印模式 0图片 1格式
	 * ALLOW_NULL 1
	 */
	private Short printMode;
	/**
	 * 打印纸张宽度
	 * ALLOW_NULL 1
	 */
	private Integer paperWidth;
	/**
	 * 打印纸张高度
	 * ALLOW_NULL 1
	 */
	private Integer paperHeight;
	/**
	 * 打印纸左边距
	 * ALLOW_NULL 1
	 */
	private Integer leftMargin;
	/**
	 * 打印纸右边距
	 * ALLOW_NULL 1
	 */
	private Integer rightMargin;
	/**
	 * 打印纸顶边距
	 * ALLOW_NULL 1
	 */
	private Integer topMargin;
	/**
	 * 打印纸底边距
	 * ALLOW_NULL 1
	 */
	private Integer bottomMargin;
	/**
	 * 接口方式 1USB 2串口 3并口 4有线 5无线 6蓝牙
	 * ALLOW_NULL 1
	 */
	private Short interfaceKind;
	/**
	 * 型号
	 * ALLOW_NULL 1
	 */
	private String model;
	/**
	 * 是否打印时测试 0否 1是
	 * ALLOW_NULL 1
	 */
	private Short isTestOnPrint;
	/**
	 * 打印机单行字符数
	 * ALLOW_NULL 1
	 */
	private Integer charCount;
	/**
	 * 波特率
	 * ALLOW_NULL 1
	 */
	private Double baudRate;
	/**
	 * 单位10us 流量
	 * ALLOW_NULL 1
	 */
	private Integer capability;
	/**
	 * 缓冲区大小 INT(10)
	 * ALLOW_NULL 1
	 */
	private Integer buffer;

	/**
	 * 型号名称
	 * ALLOW_NULL 1
	 */
	private String name;


    /**
     * 打印机打印模式 0图片 1格式
     * ALLOW_NULL 1
     */
    public Short getPrintMode(){
        // Uses the same 0/1 coding as printMode on BaseOutputDevice and BasePrintTemplate.
        return printMode;
    }

    public void setPrintMode(Short printMode){
        this.printMode=printMode;
    }
    /**
     * 打印纸张宽度
     * ALLOW_NULL 1
     */
    public Integer getPaperWidth(){
        // Here the width carries no code mapping, whereas BaseOutputDevice.paperWidth holds a 0/1
        // code that selects 80 or 58. A value copied between the two must be translated.
        return paperWidth;
    }

    public void setPaperWidth(Integer paperWidth){
        this.paperWidth=paperWidth;
    }
    /**
     * 打印纸张高度
     * ALLOW_NULL 1
     */
    public Integer getPaperHeight(){
        return paperHeight;
    }

    public void setPaperHeight(Integer paperHeight){
        this.paperHeight=paperHeight;
    }
    /**
     * 打印纸左边距
     * ALLOW_NULL 1
     */
    public Integer getLeftMargin(){
        // The margins are independent boxed integers, and a null margin must be handled before any
        // arithmetic on it.
        return leftMargin;
    }

    public void setLeftMargin(Integer leftMargin){
        this.leftMargin=leftMargin;
    }
    /**
     * 打印纸右边距
     * ALLOW_NULL 1
     */
    public Integer getRightMargin(){
        return rightMargin;
    }

    public void setRightMargin(Integer rightMargin){
        this.rightMargin=rightMargin;
    }
    /**
     * 打印纸顶边距
     * ALLOW_NULL 1
     */
    public Integer getTopMargin(){
        return topMargin;
    }

    public void setTopMargin(Integer topMargin){
        this.topMargin=topMargin;
    }
    /**
     * 打印纸底边距
     * ALLOW_NULL 1
     */
    public Integer getBottomMargin(){
        return bottomMargin;
    }

    public void setBottomMargin(Integer bottomMargin){
        this.bottomMargin=bottomMargin;
    }
    /**
     * 接口方式 1USB 2串口 3并口 4有线 5无线 6蓝牙
     * ALLOW_NULL 1
     */
    public Short getInterfaceKind(){
        // Codes outside the listed ones are accepted unchanged by the setter.
        return interfaceKind;
    }

    public void setInterfaceKind(Short interfaceKind){
        this.interfaceKind=interfaceKind;
    }
    /**
     * 型号
     * ALLOW_NULL 1
     */
    public String getModel(){
        return model;
    }

    public void setModel(String model){
        this.model=model;
    }
    /**
     * 是否打印时测试 0否 1是
     * ALLOW_NULL 1
     */
    public Short getIsTestOnPrint(){
        return isTestOnPrint;
    }

    public void setIsTestOnPrint(Short isTestOnPrint){
        this.isTestOnPrint=isTestOnPrint;
    }
    /**
     * 打印机单行字符数
     * ALLOW_NULL 1
     */
    public Integer getCharCount(){
        // Characters per line is stored apart from paperWidth; neither value is derived from the
        // other here.
        return charCount;
    }

    public void setCharCount(Integer charCount){
        this.charCount=charCount;
    }
    /**
     * 波特率
     * ALLOW_NULL 1
     */
    public Double getBaudRate(){
        // Stored as Double even though rates such as 9600 are whole numbers. Check for null, then
        // use intValue() where an int is needed.
        return baudRate;
    }

    public void setBaudRate(Double baudRate){
        this.baudRate=baudRate;
    }
    /**
     * 单位10us 流量
     * ALLOW_NULL 1
     */
    public Integer getCapability(){
        // This is an Integer here but a Double on BaseOutputDevice, so moving 12.5 from a device
        // into this field would become 12 through intValue().
        return capability;
    }

    public void setCapability(Integer capability){
        this.capability=capability;
    }
    /**
     * 缓冲区大小 INT(10)
     * ALLOW_NULL 1
     */
    public Integer getBuffer(){
        return buffer;
    }

    public void setBuffer(Integer buffer){
        this.buffer=buffer;
    }

    /**
     * 打印机型号名称
     * ALLOW_NULL 1
     */
    public String getName() {
        // This is the model's display name, separate from the model field, which holds the model
        // string.
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
