/*
 * Abstract bean for one OUTPUTDEVICE row that describes a print terminal. It holds identity (kind,
 * name, code, IP, model), layout (four margins, characters per line, paper width and height),
 * transport tuning (interface kind, init string, delay, capability, retry, buffer, interval) and
 * behaviour flags (tests before, during and after printing, the finance-printer flag and a backup
 * device id). Every accessor is a plain read or write with no validation, so the codes and ranges
 * noted on the fields are kept only by the code that fills the bean.
 */
package com.elnolin.eatery.produce.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * 终端
 */
public abstract class BaseOutputDevice extends BaseDiff {

	private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "OUTPUTDEVICE";

	/**
	 * Column-name constants. Each is the field name in upper case; for example, isTestBeforePrint
	 * maps to ISTESTBEFOREPRINT.
	 */
	public static final String DEVICEKIND = "DEVICEKIND";
	public static final String NAME = "NAME";
	public static final String CODE = "CODE";
	public static final String IP = "IP";
	public static final String PRINTMODE = "PRINTMODE";
	public static final String MODEL = "MODEL";
	public static final String INTERFACEKIND = "INTERFACEKIND";
	public static final String LEFTMARGIN = "LEFTMARGIN";
	public static final String RIGHTMARGIN = "RIGHTMARGIN";
	public static final String TOPMARGIN = "TOPMARGIN";
	public static final String BOTTOMMARGIN = "BOTTOMMARGIN";
	public static final String INITSTRING = "INITSTRING";
	public static final String CHARCOUNT = "CHARCOUNT";
	public static final String DELAY = "DELAY";
	public static final String CAPABILITY = "CAPABILITY";
	public static final String RETRY = "RETRY";
	public static final String BUFFER = "BUFFER";
	public static final String BACKUPID = "BACKUPID";
	public static final String ISTESTBEFOREPRINT = "ISTESTBEFOREPRINT";
	public static final String ISTESTONPRINT = "ISTESTONPRINT";
	public static final String ISTESTAFTERPRINT = "ISTESTAFTERPRINT";
	public static final String ISFINANCE = "ISFINANCE";
    /**
     * Unlike the other constants, this value is not the field name in upper case: the field
     * interval maps to the column INTERVALTIME. Use this constant rather than building the name
     * from the field.
     */
    public static final String INTERVAL = "INTERVALTIME";
	
	
	
	/**
	 * 终端类型：1触摸屏 2/android点菜宝 3/android平板
	 * ALLOW_NULL 1
	 */
	private Short deviceKind;
	/**
	 * 终端名称
	 * ALLOW_NULL 1
	 */
	private String name;
	/**
	 * 编号
	 * ALLOW_NULL 1
	 */
	private String code;
	/**
	 * 设备IP地址
	 * ALLOW_NULL 1
	 */
	private String ip;
	/**
	 * 打印方式 0图片打印 1格式打印
	 * ALLOW_NULL 1
	 */
	private Short printMode;
	/**
	 * 型号
	 * ALLOW_NULL 1
	 */
	private String model;
	/**
	 * 接口方式
	 * ALLOW_NULL 1
	 */
	private Short interfaceKind;
	/**
	 * 左边距 INT(10)
	 * ALLOW_NULL 1
	 */
	private Integer leftMargin;
	/**
	 * 右边距 INT(10)
	 * ALLOW_NULL 1
	 */
	private Integer rightMargin;
	/**
	 * 顶边距 INT(10)
	 * ALLOW_NULL 1
	 */
	private Integer topMargin;
	/**
	 * 底边距 INT(10)
	 * ALLOW_NULL 1
	 */
	private Integer bottomMargin;
	/**
	 * 初始化类型 VACHAR(100)
	 * ALLOW_NULL 1
	 */
	private String initString;
	/**
	 * 每行字数 INT(10)
	 * ALLOW_NULL 1
	 */
	private Integer charCount;
	/**
	 * 延时时间 INT(10)
	 * ALLOW_NULL 1
	 */
	private Integer delay;
	/**
	 * 单位10us 流量 DECIMAL(10,7)
	 * ALLOW_NULL 1
	 */
	private Double capability;
	/**
	 * 重试次数 INT(10)
	 * ALLOW_NULL 1
	 */
	private Integer retry;
	/**
	 * 缓冲区大小 INT(10)
	 * ALLOW_NULL 1
	 */
	private Integer buffer;
	/**
	 * 备用打印机配置ID
	 * ALLOW_NULL 1
	 */
	private String backupId;
	/**
	 * 打印前是否测试 0否 1是
	 * ALLOW_NULL 1
	 */
	private Short isTestBeforePrint;
	/**
	 * 打印中是否测试 0否 1是
	 * ALLOW_NULL 1
	 */
	private Short isTestOnPrint;
	/**
	 * 打印后是否测试 0否 1是
	 * ALLOW_NULL 1
	 */
	private Short isTestAfterPrint;
	/**
	 * 是否结账打印机 0否 1是
	 * ALLOW_NULL 0
	 */
	private Short isFinance;
    /**
     * 间隔时间
     * ALLOW_NULL 1
     */
    private Integer interval;

    /**
     * 打印纸宽度 0:80 1:58
     * ALLOW_NULL 1
     */
    private Integer paperWidth;

    /**
     * 打印纸高度，单位毫米
     * ALLOW_NULL 0
     */
    private Integer paperHeight;

    /**
	 * 终端类型：1触摸屏 2/android点菜宝 3/android平板
	 * ALLOW_NULL 1
	 */
public Short getDeviceKind(){
		// Kind codes are Short objects: compare them with equals or after unboxing, because ==
		// between two Short objects compares references.
		return deviceKind;
	}

public void setDeviceKind(Short deviceKind){
        this.deviceKind=deviceKind;
	}
    /**
     * 终端名称
     * ALLOW_NULL 1
     */
public String getName(){
		return name;
	}

public void setName(String name){
        this.name=name;
	}
    /**
     * 编号
     * ALLOW_NULL 1
     */
public String getCode(){
		// The code is a free String, and nothing here makes it unique across devices.
		return code;
	}

public void setCode(String code){
        this.code=code;
	}
    /**
     * 设备IP地址
     * ALLOW_NULL 1
     */
public String getIp(){
		return ip;
	}

public void setIp(String ip){
        this.ip=ip;
	}
    /**
     * 打印方式 0图片打印 1格式打印
     * ALLOW_NULL 1
     */
public Short getPrintMode(){
		// The field note gives meanings only for 0 and 1; any other value passes through the
		// setter unchanged.
		return printMode;
	}

public void setPrintMode(Short printMode){
        this.printMode=printMode;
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
     * 接口方式
     * ALLOW_NULL 1
     */
public Short getInterfaceKind(){
		return interfaceKind;
	}

public void setInterfaceKind(Short interfaceKind){
        this.interfaceKind=interfaceKind;
	}
    /**
     * 左边距 INT(10)
     * ALLOW_NULL 1
     */
public Integer getLeftMargin(){
		// The four margins are independent boxed integers. Nothing here relates them to paperWidth
		// or charCount, and a null margin must be handled before any arithmetic on it.
		return leftMargin;
	}

public void setLeftMargin(Integer leftMargin){
        this.leftMargin=leftMargin;
	}
    /**
     * 右边距 INT(10)
     * ALLOW_NULL 1
     */
public Integer getRightMargin(){
		return rightMargin;
	}

public void setRightMargin(Integer rightMargin){
        this.rightMargin=rightMargin;
	}
    /**
     * 顶边距 INT(10)
     * ALLOW_NULL 1
     */
public Integer getTopMargin(){
		return topMargin;
	}

public void setTopMargin(Integer topMargin){
        this.topMargin=topMargin;
	}
    /**
     * 底边距 INT(10)
     * ALLOW_NULL 1
     */
public Integer getBottomMargin(){
		return bottomMargin;
	}

public void setBottomMargin(Integer bottomMargin){
        this.bottomMargin=bottomMargin;
	}
    /**
     * 初始化类型 VACHAR(100)
     * ALLOW_NULL 1
     */
public String getInitString(){
		// The init string is stored as given; the bean does not parse it or check its length.
		return initString;
	}

public void setInitString(String initString){
        this.initString=initString;
	}
    /**
     * 每行字数 INT(10)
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
     * 延时时间 INT(10)
     * ALLOW_NULL 1
     */
public Integer getDelay(){
		// A delay of null and a delay of 0 are both accepted; the bean gives neither a special
		// meaning.
		return delay;
	}

public void setDelay(Integer delay){
        this.delay=delay;
	}
    /**
     * 单位10us 流量 DECIMAL(10,7)
     * ALLOW_NULL 1
     */
public Double getCapability(){
		// Stored as Double to hold a DECIMAL(10,7) value. BasePrinterModel keeps the same-named
		// value as Integer, so copying 12.5 from there to here is exact, but the reverse drops the
		// fraction.
		return capability;
	}

public void setCapability(Double capability){
        this.capability=capability;
	}
    /**
     * 重试次数 INT(10)
     * ALLOW_NULL 1
     */
public Integer getRetry(){
		// Null, zero and negative retry counts are all accepted unchanged; how many attempts they
		// produce is left to the caller.
		return retry;
	}

public void setRetry(Integer retry){
        this.retry=retry;
	}
    /**
     * 缓冲区大小 INT(10)
     * ALLOW_NULL 1
     */
public Integer getBuffer(){
		// The buffer size is stored without a unit or bounds check.
		return buffer;
	}

public void setBuffer(Integer buffer){
        this.buffer=buffer;
	}
    /**
     * 备用打印机配置ID
     * ALLOW_NULL 1
     */
public String getBackupId(){
		// Only the id of another device is held, not the device itself, so following it needs a
		// separate lookup. An id equal to this row's own id is not rejected, so code that walks
		// backups should stop on repeats.
		return backupId;
	}

public void setBackupId(String backupId){
        this.backupId=backupId;
	}
    /**
     * 打印前是否测试 0否 1是
     * ALLOW_NULL 1
     */
public Short getIsTestBeforePrint(){
		// The three test flags are separate Short values, so any combination of before, during and
		// after testing can be set.
		return isTestBeforePrint;
	}

public void setIsTestBeforePrint(Short isTestBeforePrint){
        this.isTestBeforePrint=isTestBeforePrint;
	}
    /**
     * 打印中是否测试 0否 1是
     * ALLOW_NULL 1
     */
public Short getIsTestOnPrint(){
		return isTestOnPrint;
	}

public void setIsTestOnPrint(Short isTestOnPrint){
        this.isTestOnPrint=isTestOnPrint;
	}
    /**
     * 打印后是否测试 0否 1是
     * ALLOW_NULL 1
     */
public Short getIsTestAfterPrint(){
		return isTestAfterPrint;
	}

public void setIsTestAfterPrint(Short isTestAfterPrint){
        this.isTestAfterPrint=isTestAfterPrint;
	}
    /**
     * 是否结账打印机 0否 1是
     * ALLOW_NULL 0
     */
public Short getIsFinance(){
		// Although the field is noted as not nullable, this returns null if the setter was never
		// called or was given null.
		return isFinance;
	}

public void setIsFinance(Short isFinance){
        this.isFinance=isFinance;
	}
    /**
     * 间隔时间
     * ALLOW_NULL 1
     */
    public Integer getInterval(){
        // This value is backed by the INTERVALTIME column named by the INTERVAL constant.
        return interval;
    }

    public void setInterval(Integer interval){
        this.interval=interval;
    }

    /**
     * 打印纸宽度  0:80 1:58
     * ALLOW_NULL 1
     */
    public Integer getPaperWidth(){
        // This is a code, not a width: per the field note, a stored 1 selects 58 and 0 selects 80,
        // and other values are kept as given.
        return paperWidth;
    }

    public void setPaperWidth(Integer paperWidth){
        this.paperWidth=paperWidth;
    }

    public Integer getPaperHeight() {
        // Unlike paperWidth, this is a measurement in millimetres rather than a code, and no
        // column-name constant refers to it in this class.
        return paperHeight;
    }

    public void setPaperHeight(Integer paperHeight) {
        this.paperHeight = paperHeight;
    }




}
