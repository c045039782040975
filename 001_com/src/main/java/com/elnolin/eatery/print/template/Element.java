/*
 * Holds one printable template segment: text pieces appended through setValue, an optional format,
 * a style, an alignment and widths. getFormattedValue passes each stored piece through
 * formatValue. formatValue tries number formats, then date patterns, and otherwise returns the raw
 * text. toAttributedString wraps the result in font attributes from the style and a Font built by
 * createFont. getMinWidth works out a per-character width from the text bytes and the style's pos
 * font size, and caches it in minWidth.
 */
package com.elnolin.eatery.print.template;

import com.elnolin.eatery.utils.StringUtil;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.text.AttributedString;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

public class Element implements Cloneable {

	private Element$Align align = Element$Align.LEFT;
	private String format;
	private Style style;
	/**
	 * Starts empty and grows by one slot per setValue call; getValue and getFormattedValue join
	 * the slots in insertion order.
	 */
	private String[] values = new String[0];
	private int width;

	/**
	 * Cache for getMinWidth: a value above zero is returned as is, so a later setValue does not
	 * change it unless setMinWidth resets it.
	 */
	private int minWidth;

	/**
	 * 增加段落的值
	 */
	public void setValue(String value) {

		// Appends rather than replaces: calling it with "a" and then "b" leaves values as
		// {"a","b"}, and getValue then returns "ab".
		values = Arrays.copyOf(values, values.length + 1);
		values[values.length - 1] = value;
	}

	/**
	 * 获取打印段落的值
	 */
	public String getValue() {
		// No pieces gives "", and a single null piece also gives "", so this method never returns
		// null.
		if (values.length == 0) {
			return "";
		} else if (values.length == 1) {
			if (values[0] != null) {
				return values[0];
			} else {
				return "";
			}
		}
		StringBuffer sb = new StringBuffer();
		for (String text : values) {
			sb.append(text);
		}
		return sb.toString();
	}
	
	/**
	 * 获取格式化后的值
	 */
	public final String getFormattedValue(){
		String format;
		// When StringUtil.isEmpty reports no format, the plain getValue text is returned.
		// Otherwise each non-null piece is formatted on its own and null pieces add nothing:
		// pieces "1.5" and "2" with format "0.00" give "1.502.00".
		if(StringUtil.isEmpty(format=this.getFormat())){
			return this.getValue();
		}
		StringBuffer sb = new StringBuffer();
		for (String val:this.values) {
			sb.append(val == null ? "" : formatValue(format,val));
		}
		return sb.toString();
	}
	

	@Override
	public Object clone() throws CloneNotSupportedException {
		// super.clone copies fields shallowly, so style stays shared with the original; only the
		// values array is duplicated below.
		Element copy = (Element) super.clone();
		if (values != null) {
			copy.values = (String[]) values.clone();
		}
		return copy;
	}

	public final AttributedString toAttributedString() {

		String text = getFormattedValue();
		// Empty text yields null instead of an AttributedString, because adding attributes to
		// zero-length text would throw; callers must check for null.
		if (text == null || text.length() == 0) {
			return null;
		}
		AttributedString attrStr = new AttributedString(text);

		Style style = getStyle();
		// Family, size, weight, posture and colour are added only when the style names a non-blank
		// family. On this path getFontWeight and getFontStyle must be non-null.
		if (style != null && style.getFontFamily() != null
				&& style.getFontFamily().trim().length() > 0) {
			if (style.getFontFamily() != null) {
				attrStr.addAttribute(TextAttribute.FAMILY, style
						.getFontFamily().trim());
			}
			if (style.getFontSize() != null
					&& style.getFontSize().trim().length() > 0) {
				// Size defaults to 9, and the regex strips "pt" or "px", so "12pt" becomes 12.
				// Text that still fails to parse, such as "12PT", leaves 9.
				int fontSize = 9;
				try {
					fontSize = Integer.parseInt(style.getFontSize()
							.replaceAll("p(t|x)", "").trim());
				} catch (Exception e) {

				}
				attrStr.addAttribute(TextAttribute.SIZE, fontSize);
			}
			attrStr.addAttribute(TextAttribute.WEIGHT, style.getFontWeight()
					.getTextAttribute());
			attrStr.addAttribute(TextAttribute.POSTURE, style.getFontStyle()
					.getTextAttribute());
			attrStr.addAttribute(TextAttribute.FOREGROUND, style.getColor());
		}
		// Added in every case, including when there is no style, and spans the whole text.
		attrStr.addAttribute(TextAttribute.FONT, createFont());
		return attrStr;
	}


	private Font createFont() {
		Style style = null;
		if (this.getStyle() != null) {
			style = this.getStyle();
		}

		// Fixed family used only when there is no style; when a style exists, its family is taken
		// as is, even if blank.
		String family = "MULTI_001118";
		if (style != null) {
			family = style.getFontFamily();
		}

		// The bits add up to the java.awt.Font style constants: ITALIC is 2 and BOLD is 1, so bold
		// italic gives 3.
		int textAttribute = 0;
		if (style != null && style.getFontStyle() == Style$FontStyle.ITALIC) {
			textAttribute += 0x2;
		}
		if (style != null && style.getFontWeight() == Style$FontWeight.BOLD) {
			textAttribute += 0x1;
		}
		int fontSize = 9;
		if (style != null && style.getFontSize() != null
				&& style.getFontSize().trim().length() > 0) {
			try {
				// Unlike toAttributedString, this lower-cases first, so "12PT" parses as 12 here;
				// an unparsable size keeps 9.
				fontSize = Integer.parseInt(style.getFontSize().toLowerCase()
						.replaceAll("px", "").replaceAll("pt", "").trim());
			} catch (Exception e) {

			}
		}

		return new Font(family, textAttribute, fontSize);

	}

	public Element$Align getAlign() {
		return align;
	}

	/**
	 * Tries each strategy in turn and returns the first one that does not throw. Any failure moves
	 * on to the next, and if all fail the value comes back unchanged.
	 */
	private static String formatValue(String format, String value) {
		try {
			Double toD = new Double(value);
			// A format with '%' is first tried with String.format, for example "%.2f".
			if (format.indexOf("%") >= 0) {
				try {
					return String.format(format, toD);
				} catch (Exception e0) {
				}
			}

			boolean flag = true;
			NumberFormat f = null;
			// A '#' or '0' anywhere selects DecimalFormat, so "0.##" and "#0.00" both use it.
			if (format.indexOf("#") >= 0 || format.indexOf("0") >= 0) {
				flag = true;
			} else {
				flag = false;
			}
			if (flag) {
				f = new DecimalFormat(format);
			} else {
				// Neither '#' nor '0' is present, for example "yyyy", so the default-locale
				// instance is used with 0 to 2 fraction digits and at most 10 integer digits. In a
				// '.' locale, "3.456" gives "3.46" and "5" gives "5".
				f = NumberFormat.getInstance();
			}

			if (!flag) {
				f.setMinimumFractionDigits(0);
				f.setMaximumFractionDigits(2);
				f.setMaximumIntegerDigits(10);
				f.setMinimumIntegerDigits(0);

			}
			return f.format(toD);

		} catch (Exception e) {
		}

		// Reached only when the first block threw, either from a non-numeric value or from a
		// rejected DecimalFormat pattern; with a non-numeric value this block fails at once too.
		try {
			Double toD = new Double(value);
			String format2 = String.format(format, toD);
			return format2;

		} catch (Exception e) {
		}
		// 按照这个格式yyyy-MM-dd HH:mm:ss
		try {
			// Text in the "yyyy-MM-dd HH:mm:ss" form is parsed and reprinted with format as a date
			// pattern, so "MM/dd" keeps just month and day.
			SimpleDateFormat format2 = new SimpleDateFormat(format);

			return format2.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.parse(value));
		} catch (Exception e) {
		}

		// 按照这个格式yyyy-MM-dd HH:mm:ss
		try {
			// The same parsed Date is passed to String.format, for patterns such as "%tF" that
			// take a date argument.
			return String.format(format,
					new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(value));
		} catch (Exception e) {
		}

		// 按照这个格式Thu Feb 13 17:29:35 GMT+08:00 2014
		try {

			// Parses Date.toString output using the US locale, so English day and month names are
			// read whatever the default locale is.
			SimpleDateFormat format2 = new SimpleDateFormat(format);
			return format2
					.format(new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy",
							Locale.US).parse(value));
		} catch (Exception e) {
		}

		// 按照这个格式Thu Feb 13 17:29:35 GMT+08:00 2014
		try {
			return String.format(
					format,
					new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy",
							Locale.US).parse(value));
		} catch (Exception e) {
		}

		return value;

	}

	public String getFormat() {
		return format;
	}

	public Style getStyle() {
		return style;
	}

	public String[] getValues() {
		return values;
	}

	/**
	 * Uses the same fields as equals; minWidth is left out of both, so its cached value never
	 * affects equality.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((align == null) ? 0 : align.hashCode());
		result = prime * result + ((format == null) ? 0 : format.hashCode());
		result = prime * result + ((style == null) ? 0 : style.hashCode());
		result = prime * result + Arrays.hashCode(values);
		result = prime * result + width;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Element other = (Element) obj;
		if (align != other.align)
			return false;
		if (format == null) {
			if (other.format != null)
				return false;
		} else if (!format.equals(other.format))
			return false;
		if (style == null) {
			if (other.style != null)
				return false;
		} else if (!style.equals(other.style))
			return false;
		if (!Arrays.equals(values, other.values))
			return false;
		if (width != other.width)
			return false;
		return true;
	}

	public void setAlign(Element$Align align) {
		this.align = align;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setStyle(Style style) {
		this.style = style;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getWidth() {
		return width;
	}

	@Override
	public String toString() {
		// Calls getMinWidth, so printing an element can compute and store its cached width.
		return "Element [align=" + align + ", format=" + format + ", style="
				+ style + ", values=" + Arrays.toString(values) + ", width="
				+ width + ", minWidth=" + getMinWidth() + "]";
	}

	// Reads the leading factor of a "NxM" size spec; falls back to 1.
	private static int parsePosition(String pos) {
		if (pos == null || pos.trim().length() == 0) {
			return 1;
		}

		// Anything other than exactly one 'x' separator, such as "2" or "2x2x2", gives 1.
		String[] split = pos.split("x");
		if (split.length != 2) {
			return 1;
		}
		try {
			int bit = Integer.parseInt(split[0].trim()) % 6;
			return bit;
		} catch (Exception e) {
			return 1;
		}
	}

	/**
	 * For non-empty text, takes the widest character's byte count, times the factor from
	 * parsePosition, and stores it. With "2x2" and a character that encodes to 3 bytes, the result
	 * is 3 * 2 = 6. A zero result is not treated as cached.
	 */
	public int getMinWidth() {
		if (minWidth > 0) {
			return minWidth;
		}
		if (getValue() == null || getValue().isEmpty()) {
			minWidth = 0;
			return minWidth;
		}

		// With no style the factor is 1; a leading number of 6 or more wraps around, so "7x1"
		// gives 1.
		int position = parsePosition(this.style == null ? "1x1" : this.style
				.getPosFontSize());

		for (int i = 0; i < getValue().length(); i++) {
			char c = getValue().charAt(i);
			String substring = new String(new char[] { c });
			// getBytes uses the platform default charset, so the same text can yield different
			// widths under different defaults.
			int length2 = substring.getBytes().length;
			minWidth = Math.max(minWidth, length2 * position);
		}
		return minWidth;
	}

	public void setMinWidth(int minWidth) {
		this.minWidth = minWidth;
	}
}
