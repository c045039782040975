package com.elnolin.eatery.style.bo.base;

import com.elnolin.bo.Base;

/**
 * @Description: TODO[饮食业信息系统 > 信息位置 ]
 *
 */
public abstract class BaseExtraPosition extends Base {

    /**
     * The serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 数据表名
     * {@value}
     */
    public static final String TABLE_NAME = "EXTRAPOSITION";

    /**
     * 属性名称：TODO[菜单模板]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_extra_position_menu_template_id 级联名称：菜单模板ID]
     * {@value}
     */
    public static final String MENUTEMPLATEID = "MENUTEMPLATEID";

    /**
     * 属性名称：TODO[种类]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_extra_position_kind 级联名称：种类]
     * {@value}
     */
    public static final String KIND = "KIND";

    /**
     * 属性名称：TODO[位置X]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_extra_position_pos_x 级联名称：位置X]
     * {@value}
     */
    public static final String POSX = "POSX";

    /**
     * 属性名称：TODO[位置Y]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_extra_position_pos_y 级联名称：位置Y]
     * {@value}
     */
    public static final String POSY = "POSY";

    /**
     * 属性名称：TODO[宽度]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_extra_position_width 级联名称：宽度]
     * {@value}
     */
    public static final String WIDTH = "WIDTH";

    /**
     * 属性名称：TODO[高度]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_extra_position_height 级联名称：高度]
     * {@value}
     */
    public static final String HEIGHT = "HEIGHT";

    /**
     * 属性名称：TODO[所属分店类型]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_extra_position_system_type_id 级联名称：所属分店类型]
     * {@value}
     */
    public static final String SYSTEMTYPEID = "SYSTEMTYPEID";

    /**
     * 属性：TODO[菜单模板]
     * 属性名称：TODO[菜单模板]
     * 属性编号：TODO[menu_template_id]
     */
    private String menuTemplateId;

    /**
     * 属性：TODO[种类]
     * 属性名称：TODO[种类]
     * 属性编号：TODO[kind]
     */
    private Short kind;

    /**
     * 属性：TODO[位置X]
     * 属性名称：TODO[位置X]
     * 属性编号：TODO[pos_x]
     */
    private Integer posX;

    /**
     * 属性：TODO[位置Y]
     * 属性名称：TODO[位置Y]
     * 属性编号：TODO[pos_y]
     */
    private Integer posY;

    /**
     * 属性：TODO[宽度]
     * 属性名称：TODO[宽度]
     * 属性编号：TODO[width]
     */
    private Integer width;

    /**
     * 属性：TODO[高度]
     * 属性名称：TODO[高度]
     * 属性编号：TODO[height]
     */
    private Integer height;

    /**
     * 属性：TODO[所属分店类型]
     * 属性名称：TODO[所属分店类型]
     * 属性编号：TODO[system_type_id]
     */
    private String systemTypeId;

    /**
     * 获取 TODO[菜单模板] 属性值
     *
     * @return menuTemplateId - TODO[菜单模板]
     */
    public String getMenuTemplateId() {
        // Returns null until set. Nothing here checks the id against a template row.
        return menuTemplateId;
    }

    /**
     * 设置 TODO[菜单模板] 属性值
     *
     * @param menuTemplateId : TODO[菜单模板]
     */
    public void setMenuTemplateId(String menuTemplateId) {
        this.menuTemplateId = menuTemplateId;
    }

    /**
     * 获取 TODO[种类] 属性值
     *
     * @return kind - TODO[种类]
     */
    public Short getKind() {
        // Boxed Short, so compare with equals. == between Short objects only holds for the cached
        // values from -128 to 127.
        return kind;
    }

    /**
     * 设置 TODO[种类] 属性值
     *
     * @param kind : TODO[种类]
     */
    public void setKind(Short kind) {
        // Any short value is accepted, and nothing here limits kind to a fixed set.
        this.kind = kind;
    }

    /**
     * 获取 TODO[位置X] 属性值
     *
     * @return posX - TODO[位置X]
     */
    public Integer getPosX() {
        // posX and posY are set separately, so a half-set position such as x 10 with y null is
        // possible.
        return posX;
    }

    /**
     * 设置 TODO[位置X] 属性值
     *
     * @param posX : TODO[位置X]
     */
    public void setPosX(Integer posX) {
        // Position and size are boxed Integers, so each may be null on its own. Unboxing a null
        // one throws NullPointerException.
        this.posX = posX;
    }

    /**
     * 获取 TODO[位置Y] 属性值
     *
     * @return posY - TODO[位置Y]
     */
    public Integer getPosY() {
        return posY;
    }

    /**
     * 设置 TODO[位置Y] 属性值
     *
     * @param posY : TODO[位置Y]
     */
    public void setPosY(Integer posY) {
        this.posY = posY;
    }

    /**
     * 获取 TODO[宽度] 属性值
     *
     * @return width - TODO[宽度]
     */
    public Integer getWidth() {
        return width;
    }

    /**
     * 设置 TODO[宽度] 属性值
     *
     * @param width : TODO[宽度]
     */
    public void setWidth(Integer width) {
        // No check that width is positive, so 0 or a negative value is stored as given.
        this.width = width;
    }

    /**
     * 获取 TODO[高度] 属性值
     *
     * @return height - TODO[高度]
     */
    public Integer getHeight() {
        return height;
    }

    /**
     * 设置 TODO[高度] 属性值
     *
     * @param height : TODO[高度]
     */
    public void setHeight(Integer height) {
        // As with width, height is stored with no range check.
        this.height = height;
    }

    /**
     * 获取 TODO[所属分店类型] 属性值
     *
     * @return systemTypeId - TODO[所属分店类型]
     */
    public String getSystemTypeId() {
        return systemTypeId;
    }

    /**
     * 设置 TODO[所属分店类型] 属性值
     *
     * @param systemTypeId : TODO[所属分店类型]
     */
    public void setSystemTypeId(String systemTypeId) {
        // Plain String id; null and empty are both accepted.
        this.systemTypeId = systemTypeId;
    }
}
