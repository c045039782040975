package com.elnolin.eatery.style.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * @Description: TODO[饮食业信息系统 > 菜单种类风格 ]
 *
 */
public abstract class BaseKindMenuStyle extends BaseDiff {

    /**
     * The serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 数据表名
     * {@value}
     */
    public static final String TABLE_NAME = "KINDMENUSTYLE";

    /**
     * 属性名称：TODO[套餐风格]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_kind_menu_style_type_set 级联名称：套餐风格]
     * {@value}
     */
    public static final String TYPESET = "TYPESET";

    /**
     * 属性名称：TODO[类型]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_kind_menu_style_type 级联名称：类型]
     * {@value}
     */
    public static final String TYPE = "TYPE";

    /**
     * 属性名称：TODO[种类]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_kind_menu_style_kind 级联名称：种类]
     * {@value}
     */
    public static final String KIND = "KIND";

    /**
     * 属性名称：TODO[菜谱|菜单ID]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_kind_menu_style_book_id 级联名称：菜谱|菜单ID]
     * {@value}
     */
    public static final String BOOKID = "BOOKID";

    /**
     * 属性名称：TODO[分类ID]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_kind_menu_style_kind_id 级联名称：分类ID]
     * {@value}
     */
    public static final String KINDID = "KINDID";

    /**
     * 属性名称：TODO[使用方]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_kind_menu_style_usage 级联名称：使用方]
     * {@value}
     */
    public static final String USAGE = "USAGE";

    /**
     * 属性名称：TODO[模板风格ID]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_kind_menu_style_style_id 级联名称：模板风格ID]
     * {@value}
     */
    public static final String STYLEID = "STYLEID";

    /**
     * 属性：TODO[套餐风格]
     * 属性名称：TODO[套餐风格]
     * 属性编号：TODO[type_set]
     */
    private Short typeSet;

    /**
     * 属性：TODO[类型]
     * 属性名称：TODO[类型]
     * 属性编号：TODO[type]
     */
    private Short type;

    /**
     * 属性：TODO[种类]
     * 属性名称：TODO[种类]
     * 属性编号：TODO[kind]
     */
    private Short kind;

    /**
     * 属性：TODO[菜谱|菜单ID]
     * 属性名称：TODO[菜谱|菜单ID]
     * 属性编号：TODO[book_id]
     */
    private String bookId;

    /**
     * 属性：TODO[分类ID]
     * 属性名称：TODO[分类ID]
     * 属性编号：TODO[kind_id]
     */
    private String kindId;

    /**
     * 属性：TODO[使用方]
     * 属性名称：TODO[使用方]
     * 属性编号：TODO[usage]
     */
    private Short usage;

    /**
     * 属性：TODO[模板风格ID]
     * 属性名称：TODO[模板风格ID]
     * 属性编号：TODO[style_id]
     */
    private String styleId;

    /**
     * 获取 TODO[套餐风格] 属性值
     *
     * @return typeSet - TODO[套餐风格]
     */
    public Short getTypeSet() {
        // KindMenuStyle defines TYPE_SET_NORMAL 1, TYPE_SET_SELF 2 and TYPE_SET_TEMPLATE 3, but
        // the setter accepts any short.
        return typeSet;
    }

    /**
     * 设置 TODO[套餐风格] 属性值
     *
     * @param typeSet : TODO[套餐风格]
     */
    public void setTypeSet(Short typeSet) {
        this.typeSet = typeSet;
    }

    /**
     * 获取 TODO[类型] 属性值
     *
     * @return type - TODO[类型]
     */
    public Short getType() {
        // KindMenuStyle defines TYPE_CHARACTERISTIC 1, TYPE_SPECIAL 2, TYPE_NORMAL 3 and
        // TYPE_DEFAULT 4. The numeric order differs from the order they are declared there.
        return type;
    }

    /**
     * 设置 TODO[类型] 属性值
     *
     * @param type : TODO[类型]
     */
    public void setType(Short type) {
        // Those constants are boxed Shorts, so compare with equals. == only matches for values
        // cached between -128 and 127.
        this.type = type;
    }

    /**
     * 获取 TODO[种类] 属性值
     *
     * @return kind - TODO[种类]
     */
    public Short getKind() {
        // KindMenuStyle defines KIND_MENU 1 and KIND_BOOK 2, though other values are stored
        // unchecked.
        return kind;
    }

    /**
     * 设置 TODO[种类] 属性值
     *
     * @param kind : TODO[种类]
     */
    public void setKind(Short kind) {
        this.kind = kind;
    }

    /**
     * 获取 TODO[菜谱|菜单ID] 属性值
     *
     * @return bookId - TODO[菜谱|菜单ID]
     */
    public String getBookId() {
        return bookId;
    }

    /**
     * 设置 TODO[菜谱|菜单ID] 属性值
     *
     * @param bookId : TODO[菜谱|菜单ID]
     */
    public void setBookId(String bookId) {
        // kind and bookId are set by separate setters, and nothing here keeps the two consistent.
        this.bookId = bookId;
    }

    /**
     * 获取 TODO[分类ID] 属性值
     *
     * @return kindId - TODO[分类ID]
     */
    public String getKindId() {
        return kindId;
    }

    /**
     * 设置 TODO[分类ID] 属性值
     *
     * @param kindId : TODO[分类ID]
     */
    public void setKindId(String kindId) {
        this.kindId = kindId;
    }

    /**
     * 获取 TODO[使用方] 属性值
     *
     * @return usage - TODO[使用方]
     */
    public Short getUsage() {
        // KindMenuStyle defines USAGE_PC 1 and USAGE_PDA 2. Other values are stored unchecked.
        return usage;
    }

    /**
     * 设置 TODO[使用方] 属性值
     *
     * @param usage : TODO[使用方]
     */
    public void setUsage(Short usage) {
        this.usage = usage;
    }

    /**
     * 获取 TODO[模板风格ID] 属性值
     *
     * @return styleId - TODO[模板风格ID]
     */
    public String getStyleId() {
        return styleId;
    }

    /**
     * 设置 TODO[模板风格ID] 属性值
     *
     * @param styleId : TODO[模板风格ID]
     */
    public void setStyleId(String styleId) {
        // Stored as given, with no check that the style id exists.
        this.styleId = styleId;
    }
}
