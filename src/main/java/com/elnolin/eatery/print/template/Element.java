/*
 * One printable cell of a template line, holding string values, an optional format, a style, an
 * alignment, a width and an image. formatedValue joins the values, running each one through
 * numeric or date formatting when a format is set. createAttributedString and createFont turn the
 * style into AWT text attributes and a Font. getMinWidth estimates the narrowest column width from
 * character byte lengths and the POS font size, and caches the result. clone copies the values
 * array but shares the style and image with the original.
 */
package com.elnolin.eatery.print.template;

import com.elnolin.eatery.utils.StringUtil;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.awt.image.BufferedImage;
import java.text.AttributedString;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

public class Element implements Cloneable {

    public enum Align {
        CENTER, LEFT, RIGHT
    }

    private Align align = Align.LEFT;
    private String format;            //value format
    private BufferedImage image;
    private Style style; //style
    /**
     * Starts empty rather than null; addValue and setValue only append to it.
     */
    private String[] values = new String[0]; //values
    private int width;              //width
    /**
     * 0 means not yet computed; getMinWidth fills and caches it.
     */
    private int minWidth; //min width

    public void addValue(String value) {
        // Unlike Line and Block, a null value is appended as well; getValue and formatedValue deal
        // with nulls later.
        String[] temps = new String[this.values.length + 1];
        System.arraycopy(this.values, 0, temps, 0, this.values.length);
        temps[this.values.length] = value;
        this.values = temps;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {

        Element element = (Element) super.clone();
        if (this.values != null) {
            // Strings are immutable, so copying the array is enough for the values, but the style
            // and image objects stay shared with the original.
            element.values = this.values.clone();
        }

        return element;
    }


    public AttributedString createAttributedString() {
        String value = formatedValue();
        // Returns null for an empty result, so callers must handle a missing attributed string.
        if (value == null || value.length() == 0) {
            return null;
        }
        AttributedString attributedString = new AttributedString(value);
        Style style = this.getStyle();
        // A non-blank font family is needed before any style attribute is applied; without one,
        // only the FONT attribute below is set.
        if (style != null && style.getFontFamily() != null && style.getFontFamily().trim().length() > 0) {
            if (style.getFontFamily() != null) {
                attributedString.addAttribute(TextAttribute.FAMILY, style.getFontFamily().trim());
            }
            if (style.getFontSize() != null && style.getFontSize().trim().length() > 0) {
                int size = 9;
                try {
                    // Strips a lowercase "pt" or "px" suffix, so "12pt" gives 12; text that still
                    // fails to parse, such as "12PT", leaves the size at 9.
                    size = Integer.parseInt(style.getFontSize().replaceAll("p(t|x)", "").trim());
                } catch (Exception e) {

                }
                attributedString.addAttribute(TextAttribute.SIZE, size);
            }
            attributedString.addAttribute(TextAttribute.WEIGHT, style.getFontWeight().getTextAttribute());
            attributedString.addAttribute(TextAttribute.POSTURE, style.getFontStyle().getTextAttribute());
            attributedString.addAttribute(TextAttribute.FOREGROUND, style.getColor());
        }
        // Added after the individual attributes; AWT lets a FONT attribute take precedence over
        // family, size, weight and posture, so the Font from createFont decides the result.
        attributedString.addAttribute(TextAttribute.FONT, createFont());
        return attributedString;
    }

    public Font createFont() {
        Style style = this.getStyle() != null ? this.getStyle() : null;
        // Without a style, the literal font name and plain 9-point style are used. With a style,
        // italic and bold are combined with a bitwise OR, so italic plus bold gives ITALIC|BOLD.
        String fontName = style == null ? "MULTI_001118" : style.getFontFamily();
        int fontStyle = style == null ? 0 : (style.getFontStyle() == Style.FontStyle.ITALIC ? Font.ITALIC : 0);
        fontStyle |= (style == null ? 0 : (style.getFontWeight() == Style.FontWeight.BOLD ? Font.BOLD : 0));
        int fontSize = 9;
        if (style != null && style.getFontSize() != null && style.getFontSize().trim().length() > 0) {
            try {
                // Lowercases first, so "12PX" and "12pt" both give 12; anything unparsable keeps
                // 9.
                fontSize = Integer.parseInt(style.getFontSize().toLowerCase().replaceAll("px", "")
                        .replaceAll("pt", "").trim());
            } catch (Exception e) {

            }
        }
        return new Font(fontName, fontStyle, fontSize);
    }

    /**
     * Compares align, format, style, values and width but not image or minWidth, the same fields
     * that hashCode uses.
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
        Element other = (Element) obj;
        if (this.align != other.align) {
            return false;
        }
        if (this.format == null) {
            if (other.format != null) {
                return false;
            }
        } else if (!this.format.equals(other.format)) {
            return false;
        }
        if (this.style == null) {
            if (other.style != null) {
                return false;
            }
        } else if (!this.style.equals(other.style)) {
            return false;
        }
        if (!Arrays.equals(this.values, other.values)) {
            return false;
        }
        if (this.width != other.width) {
            return false;
        }
        return true;
    }

    public String formatedValue() {
        String format = getFormat();
        // With no format, the raw joined value is returned; otherwise each non-null value is
        // formatted and each null adds nothing.
        if (StringUtil.isEmpty(format)) {
            return getValue();
        }
        StringBuffer buffer = new StringBuffer();
        for (String value : this.values) {
            buffer.append(value == null ? "" : format(format, value));
        }
        return buffer.toString();
    }

    public Align getAlign() {
        return this.align;
    }

    /**
     * @return values
     */
    public String getValue() {
        // No values give "" and a single null gives "", but with two or more values a null is
        // appended as the text "null".
        if (this.values.length == 0) {
            return "";
        } else if (this.values.length == 1) {
            return this.values[0] != null ? this.values[0] : "";
        }
        StringBuffer buffer = new StringBuffer();
        for (String value : this.values) {
            buffer.append(value);
        }
        return buffer.toString();
    }

    public int getWidth() {
        return this.width;
    }

    private String format(String format, String value) {
        try {
            // A value that is not numeric throws here and falls through to the date attempts in
            // the catch below.
            Double v = new Double(value);
            // A format with '%' is first tried with String.format, for example "%.2f".
            if (format.indexOf("%") >= 0) {
                try {
                    return String.format(format, v);
                } catch (Exception e0) {
                }
            }
            // A '#' or '0' anywhere selects DecimalFormat, for example "0.##" turns 3.14159 into
            // "3.14".
            boolean flag = format.indexOf("#") >= 0 || format.indexOf("0") >= 0;
            // With no '#' or '0', the default-locale number format is used with 0 to 2 fraction
            // digits and at most 10 integer digits; for example, 1234.5678 becomes "1,234.57"
            // under an English locale.
            NumberFormat numberFormat = flag ? new DecimalFormat(format) : NumberFormat.getInstance();
            if (!flag) {
                numberFormat.setMinimumFractionDigits(0);
                numberFormat.setMaximumFractionDigits(2);
                numberFormat.setMaximumIntegerDigits(10);
                numberFormat.setMinimumIntegerDigits(0);
            }
            return numberFormat.format(v);
        } catch (Exception e) {
            // The fallbacks are tried in order: the number through String.format; a "yyyy-MM-dd
            // HH:mm:ss" date reformatted with the pattern, then passed to String.format; the same
            // two steps for an English Date.toString-style text; and finally the raw value. For
            // example, value "abc" with format "x" fails every step and returns "abc".
            try {
                return String.format(format, new Double(value));
            } catch (Exception e1) {
                try {
                    return new SimpleDateFormat(format).format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(value));
                } catch (Exception e2) {
                    try {
                        return String.format(format, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(value));
                    } catch (Exception e3) {
                        try {
                            return new SimpleDateFormat(format).format(new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(value));
                        } catch (Exception e4) {
                            try {
                                return String.format(format, new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(value));
                            } catch (Exception e5) {
                                return value;
                            }
                        }
                    }
                }
            }
        }
    }

    public String getFormat() {
        return this.format;
    }

    public Style getStyle() {
        return this.style;
    }

    public String[] getValues() {
        return this.values;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = 1;
        result = 31 * result + (this.align == null ? 0 : this.align.hashCode());
        result = 31 * result + (this.format == null ? 0 : this.format.hashCode());
        result = 31 * result + (this.style == null ? 0 : this.style.hashCode());
        result = 31 * result + Arrays.hashCode(this.values);
        result = 31 * result + this.width;
        return result;
    }

    public void setAlign(Align align) {
        this.align = align;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setStyle(Style driverStyle) {
        this.style = driverStyle;
    }

    /**
     * @param value values
     */
    public void setValue(String value) {
        addValue(value);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "Element [align=" + this.align + ", format=" + this.format + ", style=" + this.style
                + ", values=" + Arrays.toString(this.values) + ", width=" + this.width + ", minWidth="
                + getMinWidth() + "]";
    }

    /**
     * Parses an "NxM" size and keeps N modulo 6, so "2x2" gives 2 and "6x1" gives 0; a size of any
     * other shape, or an unparsable number, gives 1.
     */
    private int getFontWidth(String fontSize) {
        if (fontSize != null && fontSize.trim().length() > 0) {
            String[] values = fontSize.split("x");
            if (values.length == 2) {
                try {
                    return Integer.parseInt(values[0].trim()) % 6;//字宽倍数对6取模
                } catch (Exception e) {
                    return 1;
                }
            }
        }
        return 1;
    }

    public int getMinWidth() {
        // A positive stored value is returned as the cached result; a result of 0 is recomputed on
        // each call.
        if (this.minWidth > 0) {
            return this.minWidth;
        }
        if (this.getValue() == null || this.getValue().isEmpty()) {
            this.minWidth = 0;
            return 0;
        }
        // Without a style, "1x1" is used, which gives a factor of 1.
        String fontSize = this.style == null ? "1x1" : this.style.getPosFontSize();
        int w = getFontWidth(fontSize);

        for (int i = 0; i < this.getValue().length(); i++) {
            char c = this.getValue().charAt(i);
            // Counts bytes in the platform default charset and keeps the widest single character
            // times the factor, not the sum over all characters. For example, "ab" with "2x2"
            // gives 1 × 2 = 2.
            int length = new String(new char[]{c}).getBytes().length;
            this.minWidth = Math.max(this.minWidth, length * w);
        }
        return this.minWidth;
    }

    /**
     * A positive value overrides the computed width; setting 0 makes getMinWidth compute it again.
     */
    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public BufferedImage getImage() {
        return image;
    }

    public void setImage(BufferedImage image) {
        this.image = image;
    }
}
