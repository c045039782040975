/*
 * Builds a fixed lookup from byte names to values for printer command text: every decimal string
 * from 0 to 255 maps to its own value, and each annotated constant adds its control-character
 * name, so both 27 and ESC give 27. The map is filled once in the static initializer and exposed
 * read-only through getValues.
 */
package com.elnolin.eatery.print.pos;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 打印机命令中可用的字节名称：控制字符的名称，以及 "0" 到 "255" 的十进制写法
 */
public final class Ascii {

    @Description("NUL")
    public static final int NUL = 0;

    @Description("SOH")
    public static final int SOH = 1;

    @Description("STX")
    public static final int STX = 2;

    @Description("ETX")
    public static final int ETX = 3;

    @Description("EOT")
    public static final int EOT = 4;

    @Description("ENQ")
    public static final int ENQ = 5;

    @Description("ACK")
    public static final int ACK = 6;

    @Description("BEL")
    public static final int BEL = 7;

    @Description("BS")
    public static final int BS = 8;

    @Description("HT")
    public static final int HT = 9;

    @Description("LF")
    public static final int LF = 10;

    @Description("VT")
    public static final int VT = 11;

    @Description("FF")
    public static final int FF = 12;

    @Description("CR")
    public static final int CR = 13;

    @Description("SO")
    public static final int SO = 14;

    @Description("SI")
    public static final int SI = 15;

    @Description("DLE")
    public static final int DLE = 16;

    @Description("DC1")
    public static final int DC1 = 17;

    @Description("DC2")
    public static final int DC2 = 18;

    @Description("DC3")
    public static final int DC3 = 19;

    @Description("DC4")
    public static final int DC4 = 20;

    @Description("NAK")
    public static final int NAK = 21;

    @Description("SYN")
    public static final int SYN = 22;

    @Description("ETB")
    public static final int ETB = 23;

    @Description("CAN")
    public static final int CAN = 24;

    @Description("EM")
    public static final int EM = 25;

    @Description("SUB")
    public static final int SUB = 26;

    @Description("ESC")
    public static final int ESC = 27;

    @Description("FS")
    public static final int FS = 28;

    @Description("GS")
    public static final int GS = 29;

    @Description("RS")
    public static final int RS = 30;

    @Description("US")
    public static final int US = 31;

    @Description("SP")
    public static final int SP = 32;

    @Description("DEL")
    public static final int DEL = 127;

    private static final Map<String, Integer> VALUES;

    static {
        Map<String, Integer> values = new HashMap<String, Integer>();
        // Numeric keys go in first; no Description value here is a decimal string, so the names
        // added next never replace them.
        for (int i = 0; i < 256; i++) {
            values.put(String.valueOf(i), i);
        }
        // getFields lists only public fields, so a constant must stay public, and the annotation
        // must be kept at runtime for getAnnotation to see it.
        for (Field field : Ascii.class.getFields()) {
            Description description = field.getAnnotation(Description.class);
            // The static check skips any instance field carrying the annotation, since
            // getInt(null) needs a static field.
            if (description != null && Modifier.isStatic(field.getModifiers())) {
                try {
                    values.put(description.value(), field.getInt(null));
                } catch (IllegalAccessException e) {
                    // A failure here happens during class initialisation, so the first use of
                    // Ascii fails with an ExceptionInInitializerError.
                    throw new IllegalStateException(e);
                }
            }
        }
        VALUES = Collections.unmodifiableMap(values);
    }

    private Ascii() {
    }

    /**
     * 名称到字节值的映射
     */
    public static Map<String, Integer> getValues() {
        // Keys are case-sensitive: ESC is found, esc is not.
        return VALUES;
    }
}
