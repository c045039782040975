/*
 * Serializable, cloneable settings for a single printer, whose setters store values as given,
 * except the character set, which changes only to a supported name. Identity rests on four values,
 * the port, delay time, id and retry count, which alone drive equals, hashCode and toString;
 * model, beep flag, environment id and charset are ignored by all three.
 */
package com.elnolin.eatery.print;

import java.io.Serializable;
import java.nio.charset.Charset;

/**
 * 打印机配置
 *
 */
public class PrinterConfig implements Serializable, Cloneable {

    private static final long serialVersionUID = 9060264033991888220L;

    /**
     * 默认的字符编码
     */
    private static final String DEFAULT_CHARSET = "GBK";

    /**
     * 打印机串口或其他类型的台标
     **/
    private String port;

    /**
     * 端口或串口等超时时间
     */
    private int delayTime;

    /**
     * UUID,Uniquely Identifies
     */
    private String id;

    /**
     * 重试次数
     */
    private int retryTimes;

    /**
     * 打印机型号
     **/
    private Short printerMode;

    /**
     * 是否打印开口音,默认不打开
     */
    private boolean printerBeep = false;

    /**
     * 所属环境ID
     */
    private String contextId;

    /**
     * 打印使用的字符集
     */
    private String charSet = DEFAULT_CHARSET;

    /**
     * Object.clone makes a field-by-field copy; every field holds a primitive, a String or a
     * Short, so a copy and its source share no mutable state.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Compares exact classes, so a subclass instance never equals a plain PrinterConfig holding
     * the same values; a null port or id equals only another null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        PrinterConfig other = (PrinterConfig) obj;
        if (this.port == null) {
            if (other.port != null) {
                return false;
            }
        } else if (!this.port.equals(other.port)) {
            return false;
        }
        if (this.delayTime != other.delayTime) {
            return false;
        }
        if (this.id == null) {
            if (other.id != null) {
                return false;
            }
        } else if (!this.id.equals(other.id)) {
            return false;
        }
        if (this.retryTimes != other.retryTimes) {
            return false;
        }
        return true;
    }

    /**
     * 获取打印机串口或其他类型的台标
     */
    public String getPort() {
        return this.port;
    }

    /**
     * 获取端口或串口等超时时间
     */
    public int getDelayTime() {
        return this.delayTime;
    }

    /**
     * 获取UUID
     */
    public String getId() {
        return this.id;
    }

    /**
     * 获取打印机型号
     */
    public Short getPrinterMode() {
        return printerMode;
    }

    /**
     * 获取重试次数
     */
    public int getRetryTimes() {
        return this.retryTimes;
    }

    @Override
    public int hashCode() {
        // Hashes the same four values that equals compares, so equal configurations get equal
        // hashes; Integer.valueOf(retryTimes).hashCode() is simply retryTimes.
        int prime = 31;
        int result = 1;
        result = prime * result + (this.port == null ? 0 : this.port.hashCode());
        result = prime * result + this.delayTime;
        result = prime * result + (this.id == null ? 0 : this.id.hashCode());
        result = prime * result + Integer.valueOf(this.retryTimes).hashCode();
        return result;
    }

    /**
     * 设置打印机串口或其他类型的台标
     */
    public void setPort(String code) {
        this.port = code;
    }

    /**
     * 设置端口或串口等超时时间
     */
    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * 设置UUID
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 设置打印机型号
     */
    public void setPrinterMode(Short printerMode) {
        this.printerMode = printerMode;
    }

    /**
     * 设置重试次数
     */
    public void setRetryTimes(int times) {
        this.retryTimes = times;
    }

    @Override
    public String toString() {
        // Labels the port as code and omits model, beep flag, environment id and charset.
        return "PrinterConfig [code=" + this.port + ", delayTime="
                + this.delayTime + ", id=" + this.id + ", retryTimes="
                + this.retryTimes + "]";
    }

    public String getContextId() {
        return contextId;
    }

    public void setContextId(String contextid) {
        this.contextId = contextid;
    }

    public boolean isPrinterBeep() {
        return printerBeep;
    }

    public void setPrinterBeep(boolean printerBeep) {
        this.printerBeep = printerBeep;
    }

    /**
     * @return 返回charSet
     */
    public String getCharSet() {
        return charSet;
    }

    /**
     * 设置打印的字符编码.如果不存在该编码,设置失败.
     */
    public void setCharSet(String charSet) {
        // A null, unsupported or illegal name leaves the current value, GBK unless changed
        // earlier; Charset.isSupported throws for illegal names and the catch turns that into a
        // silent no-op, so setCharSet("UTF-8") applies but setCharSet("bad name") does not.
        try {
            if (null != charSet && Charset.isSupported(charSet)) {
                this.charSet = charSet;
            }
        } catch (Exception e) {
            // 如果编码出错,就不设置该编码.
        }
    }

}
