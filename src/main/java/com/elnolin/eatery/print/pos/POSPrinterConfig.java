/*
 * Holds the settings POSPrinter reads for POS printers: buffer size, flow-control capability in
 * KB, characters per line, model, interface kind, baud rate and three test-print flags. equals and
 * hashCode cover the superclass state plus buffer, capability, charPerLine, model and the three
 * flags. Two configs that differ only in interfaceKind or baudrate are therefore equal and hash
 * alike.
 */
package com.elnolin.eatery.print.pos;

import com.elnolin.eatery.print.PrinterConfig;

/**
 * POS打印机配置
 */
public class POSPrinterConfig extends PrinterConfig {


    private static final long serialVersionUID = -8731586611365451336L;

    /**
     * 缓冲区大小，单位：字节
     */
    private int buffer;
    private int baudrate = 9600;
    /**
     * 数据分包大小，单位：KB
     */
    private double capability;
    /**
     * 每行打印的字节数
     */
    private int charPerLine;
    /**
     * 默认缓冲区大小（字节）：4KB
     */
    private final int DEFAULT_BUFFER_SIZE = 4 * 1024;
    /**
     * 接口类型
     */
    private Short interfaceKind;
    /**
     * 打印机型号
     */
    public String model;
    /**
     * 打印后是否打机打印次数
     */
    private boolean testAfterPrint = false;
    /**
     * 打印前是否打印打印机打印次数
     */
    private boolean testBeforePrint = false;
    /**
     * 打印时是否打印打印机打印次数
     */
    private boolean testOnPrint = false;

    /*
         * (non-Javadoc)
         *
         * @see java.lang.Object#equals(java.lang.Object)
         */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Superclass fields are compared first, so configs whose base settings differ are never
        // equal.
        if (!super.equals(obj))
            return false;
        // Requires the exact same class, so a subclass instance never equals a POSPrinterConfig.
        if (getClass() != obj.getClass())
            return false;
        POSPrinterConfig other = (POSPrinterConfig) obj;
        if (buffer != other.buffer)
            return false;
        // Comparing bit patterns makes NaN equal NaN and keeps 0.0 apart from -0.0, which matches
        // hashCode.
        if (Double.doubleToLongBits(capability) != Double.doubleToLongBits(other.capability))
            return false;
        if (charPerLine != other.charPerLine)
            return false;
        if (model == null) {
            if (other.model != null)
                return false;
        } else if (!model.equals(other.model))
            return false;
        if (testAfterPrint != other.testAfterPrint)
            return false;
        if (testBeforePrint != other.testBeforePrint)
            return false;
        if (testOnPrint != other.testOnPrint)
            return false;
        return true;
    }

    /**
     * @return the buffer
     */
    public int getBuffer() {
        // Zero or a negative value gives 4096. Positive values are returned as set, and
        // POSPrinter caps them at 4096.
        return buffer <= 0 ? DEFAULT_BUFFER_SIZE : buffer;
    }
    /**
     * @return the capability
     */
    public double getCapability() {
        // In kilobytes; POSPrinter multiplies it by 1024 and clamps the result to 0..4096 bytes
        // for flow control.
        return capability;
    }

    /**
     * @return the charPerLine
     */
    public int getCharPerLine() {
        return charPerLine;
    }

    /**
     * @return the interfaceKind
     */
    public Short getInterfaceKind() {
        return interfaceKind;
    }

    /**
     * @return the model
     */
    public String getModel() {
        // POSPrinter chooses its command provider by this value and passes it to the port factory;
        // a GENERIC_ prefix turns off element styling.
        return model;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + buffer;
        long temp;
        temp = Double.doubleToLongBits(capability);
        // Folds the 64 bits of capability into an int, as Double.hashCode does.
        result = prime * result + (int) (temp ^ (temp >>> 32));
        result = prime * result + charPerLine;
        result = prime * result + ((model == null) ? 0 : model.hashCode());
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = prime * result + (testAfterPrint ? 1231 : 1237);
        result = prime * result + (testBeforePrint ? 1231 : 1237);
        result = prime * result + (testOnPrint ? 1231 : 1237);
        return result;
    }

    /**
     * @return the testAfterPrint
     */
    public boolean isTestAfterPrint() {
        return testAfterPrint;
    }

    /**
     * @return the testBeforePrint
     */
    public boolean isTestBeforePrint() {
        return testBeforePrint;
    }

    /**
     * @return the testOnPrint
     */
    public boolean isTestOnPrint() {
        // POSPrinter reads this flag in doPrint to print counter text before and after each job.
        return testOnPrint;
    }

    /**
     * @param buffer the buffer to set
     */
    public void setBuffer(int buffer) {
        this.buffer = buffer;
    }

    /**
     * @param capability the capability to set
     */
    public void setCapability(double capability) {
        this.capability = capability;
    }

    /**
     * @param charPerLine the charPerLine to set
     */
    public void setCharPerLine(int charPerLine) {
        this.charPerLine = charPerLine;
    }

    /**
     * @param interfaceKind the interfaceKind to set
     */
    public void setInterfaceKind(Short interfaceKind) {
        this.interfaceKind = interfaceKind;
    }

    /**
     * @param model the model to set
     */
    public void setModel(String model) {
        this.model = model;
    }

    /**
     * @param testPrintAfter the testAfterPrint to set
     */
    public void setTestAfterPrint(boolean testPrintAfter) {
        this.testAfterPrint = testPrintAfter;
    }

    /**
     * @param testPrintBefore the testBeforePrint to set
     */
    public void setTestBeforePrint(boolean testPrintBefore) {
        this.testBeforePrint = testPrintBefore;
    }

    public void setTestOnPrint(boolean testPrinting) {
        this.testOnPrint = testPrinting;
    }

    /*
         * (non-Javadoc)
         *
         * @see java.lang.Object#toString()
         */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("POSPrinterConfig [");
        builder.append(super.toString());
        builder.append(", buffer=");
        builder.append(buffer);
        builder.append(", capability=");
        builder.append(capability);
        builder.append(", charPerLine=");
        builder.append(charPerLine);
        // Prints the constant default next to the raw buffer field, not getBuffer's result.
        builder.append(", DEFAULT_BUFFER_SIZE=");
        builder.append(DEFAULT_BUFFER_SIZE);
        builder.append(", model=");
        builder.append(model);
        builder.append(", testAfterPrint=");
        builder.append(testAfterPrint);
        builder.append(", testBeforePrint=");
        builder.append(testBeforePrint);
        builder.append(", testOnPrint=");
        builder.append(testOnPrint);

        builder.append("]");
        return builder.toString();
    }

    /**
     * @return baudrate - 端口波特率，未设置或非正数时为 9600
     */
    public int getBaudrate() {
        if (baudrate <= 0) {
            return 9600;
        }
        return baudrate;
    }

    /**
     * @param baudrate 端口波特率
     */
    public void setBaudrate(int baudrate) {
        this.baudrate = baudrate;
    }


}
