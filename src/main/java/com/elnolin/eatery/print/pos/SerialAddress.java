/*
 * Describes a serial port and its line settings as an immutable SocketAddress. Each setting is one
 * of four enums whose constants carry the matching RXTX SerialPort code, and the ForRXTX getters
 * hand those codes out for calls into the RXTX library. Equality and hashing take in all six
 * fields, so two addresses match only when the name and every setting agree.
 */
package com.elnolin.eatery.print.pos;

import gnu.io.SerialPort;

import java.net.SocketAddress;

/**
 * 串口地址及串口参数
 */
public class SerialAddress extends SocketAddress {

    private static final long serialVersionUID = 5367327812354219617L;

    /** 数据位 */
    public enum DataBits {
        /**
         * value is the RXTX constant for this choice and is read only by getDataBitsForRXTX;
         * StopBits, Parity and FlowControl follow the same pattern with their own getters.
         */
        DATABITS_5(SerialPort.DATABITS_5),
        DATABITS_6(SerialPort.DATABITS_6),
        DATABITS_7(SerialPort.DATABITS_7),
        DATABITS_8(SerialPort.DATABITS_8);

        private final int value;

        DataBits(int value) {
            this.value = value;
        }
    }

    /** 停止位 */
    public enum StopBits {
        BITS_1(SerialPort.STOPBITS_1),
        BITS_2(SerialPort.STOPBITS_2),
        BITS_1_5(SerialPort.STOPBITS_1_5);

        private final int value;

        StopBits(int value) {
            this.value = value;
        }
    }

    /** 校验位 */
    public enum Parity {
        NONE(SerialPort.PARITY_NONE),
        ODD(SerialPort.PARITY_ODD),
        EVEN(SerialPort.PARITY_EVEN),
        MARK(SerialPort.PARITY_MARK),
        SPACE(SerialPort.PARITY_SPACE);

        private final int value;

        Parity(int value) {
            this.value = value;
        }
    }

    /** 流控 */
    public enum FlowControl {
        NONE(SerialPort.FLOWCONTROL_NONE),
        /**
         * Input and output bits are ORed together, so the chosen handshake is requested in both
         * directions.
         */
        RTSCTS(SerialPort.FLOWCONTROL_RTSCTS_IN | SerialPort.FLOWCONTROL_RTSCTS_OUT),
        XONXOFF(SerialPort.FLOWCONTROL_XONXOFF_IN | SerialPort.FLOWCONTROL_XONXOFF_OUT);

        private final int value;

        FlowControl(int value) {
            this.value = value;
        }
    }

    private final String name;

    /**
     * Stored as given, e.g. 9600; no range check is made.
     */
    private final int bauds;

    private final DataBits dataBits;

    private final StopBits stopBits;

    private final Parity parity;

    private final FlowControl flowControl;

    /**
     * The enum arguments must not be null: hashCode and the ForRXTX getters dereference them.
     */
    public SerialAddress(String name, int bauds, DataBits dataBits, StopBits stopBits, Parity parity,
                         FlowControl flowControl) {
        this.name = name;
        this.bauds = bauds;
        this.dataBits = dataBits;
        this.stopBits = stopBits;
        this.parity = parity;
        this.flowControl = flowControl;
    }

    public String getName() {
        return name;
    }

    public int getBauds() {
        return bauds;
    }

    public DataBits getDataBits() {
        return dataBits;
    }

    public StopBits getStopBits() {
        return stopBits;
    }

    public Parity getParity() {
        return parity;
    }

    public FlowControl getFlowControl() {
        return flowControl;
    }

    public int getDataBitsForRXTX() {
        return dataBits.value;
    }

    public int getStopBitsForRXTX() {
        return stopBits.value;
    }

    public int getParityForRXTX() {
        return parity.value;
    }

    public int getFlowControlForRXTX() {
        return flowControl.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SerialAddress)) {
            return false;
        }
        SerialAddress other = (SerialAddress) obj;
        // Enums compare by identity, the name by equals with null allowed.
        return (name == null ? other.name == null : name.equals(other.name)) && bauds == other.bauds
                && dataBits == other.dataBits && stopBits == other.stopBits && parity == other.parity
                && flowControl == other.flowControl;
    }

    @Override
    public int hashCode() {
        // Built from the same six fields as equals; enum hash codes are identity-based, so the
        // value is stable within one run but may differ between runs.
        int result = name == null ? 0 : name.hashCode();
        result = 31 * result + bauds;
        result = 31 * result + dataBits.hashCode();
        result = 31 * result + stopBits.hashCode();
        result = 31 * result + parity.hashCode();
        result = 31 * result + flowControl.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Parity comes before stop bits here, e.g. COM1(9600,DATABITS_8,NONE,BITS_1,NONE).
        return name + "(" + bauds + "," + dataBits + "," + parity + "," + stopBits + "," + flowControl + ")";
    }
}
