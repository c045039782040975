/*
 * Abstract field holder for one row of table METATEMPLATE. Each row describes an element on a menu
 * template: its owning menuTemplateId, a name and a code, a position and size, and a font name,
 * size, style and colour. The public String constants give the column name of each field, and
 * MENUTEMPLATEID is the same column name that BasePageMenuTemplate uses for its link. Accessors
 * store and return values as given, with no range or format checks.
 */
package com.elnolin.eatery.style.bo.base;

import com.elnolin.bo.Base;

/**
 * 点菜宝菜单模板
 * Object:BaseMetaTemplate 表METATEMPLATE
 */
public abstract class BaseMetaTemplate extends Base {

    private static final long serialVersionUID = 1L;

    /** TABLE_NAME */
    public static final String TABLE_NAME = "METATEMPLATE";
    /** 菜单模板ID */
    public static final String MENUTEMPLATEID = "MENUTEMPLATEID";
    /** 名称 */
    public static final String NAME = "NAME";
    /** 编码 */
    public static final String CODE = "CODE";
    /** 横坐标 */
    public static final String POSX = "POSX";
    /** 纵坐标 */
    public static final String POSY = "POSY";
    /** 宽度 */
    public static final String WIDTH = "WIDTH";
    /** 高度 */
    public static final String HEIGHT = "HEIGHT";
    /** 字体名称 */
    public static final String FONTNAME = "FONTNAME";
    /** 字体大小 */
    public static final String FONTSIZE = "FONTSIZE";
    /** 字体样式 */
    public static final String FONTTYPE = "FONTTYPE";
    /** 字体颜色 */
    public static final String FONTCOLOR = "FONTCOLOR";

    /** 菜单模板ID */
    private String menuTemplateId;
    /** 名称 */
    private String name;
    /** 编码 */
    private String code;
    /** 横坐标 */
    private Integer posX;
    /** 纵坐标 */
    private Integer posY;
    /** 宽度 */
    private Integer width;
    /** 高度 */
    private Integer height;
    /** 字体名称 */
    private String fontName;
    /** 字体大小 */
    private Integer fontSize;
    /** 字体样式 */
    private Integer fontType;
    /** 字体颜色 */
    private String fontColor;

    public BaseMetaTemplate() {
    }

    public String getMenuTemplateId() {
        return this.menuTemplateId;
    }

    public void setMenuTemplateId(String menuTemplateId) {
        this.menuTemplateId = menuTemplateId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * posX, posY, width and height are boxed Integers with no unit fixed by this class, and any of
     * them is null while a row leaves it unset.
     */
    public Integer getPosX() {
        return this.posX;
    }

    public void setPosX(Integer posX) {
        this.posX = posX;
    }

    public Integer getPosY() {
        return this.posY;
    }

    public void setPosY(Integer posY) {
        this.posY = posY;
    }

    public Integer getWidth() {
        return this.width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return this.height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public String getFontName() {
        return this.fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    /**
     * fontSize and fontType are Integers, while fontName and fontColor are Strings, so the colour
     * is kept in whatever text form the caller wrote rather than being parsed.
     */
    public Integer getFontSize() {
        return this.fontSize;
    }

    public void setFontSize(Integer fontSize) {
        this.fontSize = fontSize;
    }

    public Integer getFontType() {
        return this.fontType;
    }

    /**
     * fontType holds a numeric style code, and this class gives no meaning to its values.
     */
    public void setFontType(Integer fontType) {
        this.fontType = fontType;
    }

    public String getFontColor() {
        return this.fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

}
