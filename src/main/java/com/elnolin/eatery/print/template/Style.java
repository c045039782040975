package com.elnolin.eatery.print.template;

import java.awt.font.TextAttribute;

/**
 * Holds the print style of one template element. Defaults are TEXT, BLACK, font size "9", NORMAL
 * style and weight, and POS size "1x1". The font family starts as null.
 */
public class Style {
	/**
	 * 打印内容类型
	 * 
	 */
	public static enum ContentType {
		/**
		 * The text. 文本
		 */
		TEXT,
		/**
		 * The image. 图片
		 */
		IMAGE
	}

	/**
	 * 打印颜色
	 */
	public static enum Color {
		/**
		 * The black. 黑
		 */
		BLACK,

		/**
		 * The red. 红
		 */
		RED
	}

	/**
	 * 字体样式
	 */
	public static enum FontStyle {
		/** 斜体  */
		ITALIC,
		/** 正常  */
		NORMAL;
		public int getStyle() {
			if (this == ITALIC)
				return java.awt.Font.ITALIC;
			return java.awt.Font.PLAIN;
		}

		/**
		 * Gives the value for TextAttribute.POSTURE. getStyle gives java.awt.Font style bits that
		 * can be OR'ed with FontWeight.getStyle().
		 */
		public float getTextAttribute() {
			if (this == ITALIC)
				return TextAttribute.POSTURE_OBLIQUE;
			return TextAttribute.POSTURE_REGULAR;
		}
	}

	/**
	 * 字体粗细
	 */
	public static enum FontWeight {
		/** The bold. 加粗 */
		BOLD,
		/** 正常*/
		NORMAL;
		public int getStyle() {
			if (this == BOLD)
				return java.awt.Font.BOLD;
			return java.awt.Font.PLAIN;
		}

		/**
		 * For TextAttribute.WEIGHT, BOLD maps to WEIGHT_MEDIUM, while getStyle maps it to
		 * Font.BOLD.
		 */
		public float getTextAttribute() {
			if (this == BOLD)
				return TextAttribute.WEIGHT_MEDIUM;
			return TextAttribute.WEIGHT_REGULAR;
		}
	}

	/** The font size. */
	private static final String DEFAULT_FONT_SIZE = "9";

	/**
	 * POS sizes are written as "WxH" multipliers. TemplateContentHandler2 sets "2x1", "1x2" and
	 * "2x2".
	 */
	public static final String DEFAULT_POS_FONT_SIZE = "1x1";

	/** The content type. */
	private ContentType contentType = ContentType.TEXT;

	/** The color. 颜色 */
	private Color color = Color.BLACK;

	/** The font family. 字体名 */
	private String fontFamily;

	/** 字体大小 */
	private String fontSize = DEFAULT_FONT_SIZE;

	/** The font style. */
	private FontStyle fontStyle = FontStyle.NORMAL;

	/** The font weight. */
	private FontWeight fontWeight = FontWeight.NORMAL;

	/** POS机的打印字体大小. */
	private String posFontSize = DEFAULT_POS_FONT_SIZE;

	/**
	 * (non-Javadoc).
	 * 
	 * @param obj
	 *            the obj
	 * @return true, if equals
	 * @see java.lang.Object#equals(java.lang.Object)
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
		Style other = (Style) obj;
		// contentType takes no part in equality. Two styles that differ only in text or image
		// content are equal, and hashCode leaves it out too, so the two stay consistent.
		if (color != other.color) {
			return false;
		}
		if (fontFamily == null) {
			if (other.fontFamily != null) {
				return false;
			}
		} else if (!fontFamily.equals(other.fontFamily)) {
			return false;
		}
		if (fontSize == null) {
			if (other.fontSize != null) {
				return false;
			}
		} else if (!fontSize.equals(other.fontSize)) {
			return false;
		}
		if (fontStyle != other.fontStyle) {
			return false;
		}
		if (fontWeight != other.fontWeight) {
			return false;
		}
		if (posFontSize == null) {
			if (other.posFontSize != null) {
				return false;
			}
		} else if (!posFontSize.equals(other.posFontSize)) {
			return false;
		}
		return true;
	}

	/**
	 * Gets the color.
	 * 
	 * @return the color
	 */
	public Color getColor() {
		return color;
	}

	/**
	 * Gets the font family.
	 * 
	 * @return the font family
	 */
	public String getFontFamily() {
		return fontFamily;
	}

	/**
	 * Gets the font size.
	 * 
	 * @return the font size
	 */
	public String getFontSize() {
		return fontSize;
	}

	/**
	 * Gets the font style.
	 * 
	 * @return the font style
	 */
	public FontStyle getFontStyle() {
		return fontStyle;
	}

	/**
	 * Gets the font weight.
	 * 
	 * @return the font weight
	 */
	public FontWeight getFontWeight() {
		return fontWeight;
	}

	/**
	 * Gets the pos font size.
	 * 
	 * @return the pos font size
	 */
	public String getPosFontSize() {
		return posFontSize;
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @return the int
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hashes the same six fields that equals compares. Any field added to one must be added to
		// the other.
		result = prime * result + ((color == null) ? 0 : color.hashCode());
		result = prime * result
				+ ((fontFamily == null) ? 0 : fontFamily.hashCode());
		result = prime * result
				+ ((fontSize == null) ? 0 : fontSize.hashCode());
		result = prime * result
				+ ((fontStyle == null) ? 0 : fontStyle.hashCode());
		result = prime * result
				+ ((fontWeight == null) ? 0 : fontWeight.hashCode());
		result = prime * result
				+ ((posFontSize == null) ? 0 : posFontSize.hashCode());
		return result;
	}

	/**
	 * Sets the color.
	 * 
	 * @param color
	 *            the new color
	 */
	public void setColor(Color color) {
		// A null argument keeps the current value, so color, fontStyle and fontWeight are never
		// null. The String setters and setContentType do accept null.
		if (color != null) {
			this.color = color;
		}
	}

	/**
	 * Sets the font family.
	 * 
	 * @param fontFamily
	 *            the new font family
	 */
	public void setFontFamily(String fontFamily) {
		this.fontFamily = fontFamily;
	}

	/**
	 * Sets the font size.
	 * 
	 * @param fontSize
	 *            the new font size
	 */
	public void setFontSize(String fontSize) {
		this.fontSize = fontSize;
	}

	/**
	 * Sets the font style.
	 * 
	 * @param fontStyle
	 *            the new font style
	 */
	public void setFontStyle(FontStyle fontStyle) {
		if (fontStyle != null) {
			this.fontStyle = fontStyle;
		}
	}

	/**
	 * Sets the font weight.
	 * 
	 * @param fontWeight
	 *            the new font weight
	 */
	public void setFontWeight(FontWeight fontWeight) {
		if (fontWeight != null) {
			this.fontWeight = fontWeight;
		}
	}

	/**
	 * Sets the pos font size.
	 * 
	 * @param fontSize
	 *            the new pos font size
	 */
	public void setPosFontSize(String fontSize) {
		this.posFontSize = fontSize;
	}

	/**
	 * 描述信息.
	 * 
	 * @return the string
	 */
	@Override
	public String toString() {
		return "Style [color=" + color + ", fontFamily=" + fontFamily
				+ ", fontSize=" + fontSize + ", fontStyle=" + fontStyle
				+ ", fontWeight=" + fontWeight + ", posFontSize=" + posFontSize
				+ "]";
	}

	/**
	 * 获取打印内容类型（文本，图片）.
	 * 
	 * @return the content type
	 */
	public ContentType getContentType() {
		return contentType;
	}

	/**
	 * 设定打印内容类型（文本，图片）.
	 * 
	 * @param contentType
	 *            the new content type
	 */
	public void setContentType(ContentType contentType) {
		this.contentType = contentType;
	}
}
