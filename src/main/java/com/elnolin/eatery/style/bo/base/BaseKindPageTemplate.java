package com.elnolin.eatery.style.bo.base;

import com.elnolin.bo.Base;

/**
 * @Description: TODO[饮食业信息系统 > 菜单模板类型 ]
 *
 */
public abstract class BaseKindPageTemplate extends Base {

    /**
     * The serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 数据表名
     * {@value}
     */
    public static final String TABLE_NAME = "KINDPAGETEMPLATE";

    /**
     * 属性名称：TODO[名称]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_kind_page_template_name 级联名称：名称]
     * {@value}
     */
    public static final String NAME = "NAME";

    /**
     * 属性名称：TODO[宽度]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_kind_page_template_width_len 级联名称：宽度]
     * {@value}
     */
    public static final String WIDTHLEN = "WIDTHLEN";

    /**
     * 属性名称：TODO[高度]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_kind_page_template_height_len 级联名称：高度]
     * {@value}
     */
    public static final String HEIGHTLEN = "HEIGHTLEN";

    /**
     * 属性名称：TODO[上级数据ID]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_kind_page_template_parent_id 级联名称：上级数据ID]
     * {@value}
     */
    public static final String PARENTID = "PARENTID";

    /**
     * 属性名称：TODO[拼音]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_kind_page_template_spell 级联名称：拼音]
     * {@value}
     */
    public static final String SPELL = "SPELL";

    /**
     * 属性名称：TODO[编号]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_kind_page_template_sort_code 级联名称：编号]
     * {@value}
     */
    public static final String SORTCODE = "SORTCODE";

    /**
     * 属性名称：TODO[分辨率]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_kind_page_template_resolution 级联名称：分辨率]
     * {@value}
     */
    public static final String RESOLUTION = "RESOLUTION";

    /**
     * 属性名称：TODO[所属分店类型]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_kind_page_template_system_type_id 级联名称：所属分店类型]
     * {@value}
     */
    public static final String SYSTEMTYPEID = "SYSTEMTYPEID";

    /**
     * 属性：TODO[名称]
     * 属性名称：TODO[名称]
     * 属性编号：TODO[name]
     */
    private String name;

    /**
     * 属性：TODO[宽度]
     * 属性名称：TODO[宽度]
     * 属性编号：TODO[width_len]
     */
    private Integer widthLen;

    /**
     * 属性：TODO[高度]
     * 属性名称：TODO[高度]
     * 属性编号：TODO[height_len]
     */
    private Integer heightLen;

    /**
     * 属性：TODO[上级数据ID]
     * 属性名称：TODO[上级数据ID]
     * 属性编号：TODO[parent_id]
     */
    private String parentId;

    /**
     * 属性：TODO[拼字]
     * 属性名称：TODO[拼字]
     * 属性编号：TODO[spell]
     */
    private String spell;

    /**
     * 属性：TODO[编号]
     * 属性名称：TODO[编号]
     * 属性编号：TODO[sort_code]
     */
    private Integer sortCode;

    /**
     * 属性：TODO[分辨率]
     * 属性名称：TODO[分辨率]
     * 属性编号：TODO[resolution]
     */
    private String resolution;

    /**
     * 属性：TODO[所属分店类型]
     * 属性名称：TODO[所属分店类型]
     * 属性编号：TODO[system_type_id]
     */
    private String systemTypeId;

    /**
     * 获取 TODO[名称] 属性值
     *
     * @return name - TODO[名称]
     */
    public String getName() {
        // Returns null until set. Nothing here checks for an empty name.
        return name;
    }

    /**
     * 设置 TODO[名称] 属性值
     *
     * @param name : TODO[名称]
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获取 TODO[宽度] 属性值
     *
     * @return widthLen - TODO[宽度]
     */
    public Integer getWidthLen() {
        // Boxed Integer, so an unset width is null and unboxing it throws NullPointerException.
        return widthLen;
    }

    /**
     * 设置 TODO[宽度] 属性值
     *
     * @param widthLen : TODO[宽度]
     */
    public void setWidthLen(Integer widthLen) {
        // No range check: 0 or a negative width is stored as given.
        this.widthLen = widthLen;
    }

    /**
     * 获取 TODO[高度] 属性值
     *
     * @return heightLen - TODO[高度]
     */
    public Integer getHeightLen() {
        return heightLen;
    }

    /**
     * 设置 TODO[高度] 属性值
     *
     * @param heightLen : TODO[高度]
     */
    public void setHeightLen(Integer heightLen) {
        // Set independently of widthLen, so no aspect ratio is kept between the two.
        this.heightLen = heightLen;
    }

    /**
     * 获取 TODO[上级数据ID] 属性值
     *
     * @return parentId - TODO[上级数据ID]
     */
    public String getParentId() {
        // Links this record to another by id. KindPageTemplate, which implements ITreeNode,
        // inherits this field.
        return parentId;
    }

    /**
     * 设置 TODO[上级数据ID] 属性值
     *
     * @param parentId : TODO[上级数据ID]
     */
    public void setParentId(String parentId) {
        // No check that the id exists or differs from this record's own id, so a record can be
        // stored as its own parent.
        this.parentId = parentId;
    }

    /**
     * 获取 TODO[拼字] 属性值
     *
     * @return spell - TODO[拼字]
     */
    public String getSpell() {
        return spell;
    }

    /**
     * 设置 TODO[拼字] 属性值
     *
     * @param spell : TODO[拼字]
     */
    public void setSpell(String spell) {
        // Not derived from name, so changing name leaves spell as it was.
        this.spell = spell;
    }

    /**
     * 获取 TODO[编号] 属性值
     *
     * @return sortCode - TODO[编号]
     */
    public Integer getSortCode() {
        return sortCode;
    }

    /**
     * 设置 TODO[编号] 属性值
     *
     * @param sortCode : TODO[编号]
     */
    public void setSortCode(Integer sortCode) {
        // Boxed Integer; duplicates and null are both accepted.
        this.sortCode = sortCode;
    }

    /**
     * 获取 TODO[分辨率] 属性值
     *
     * @return resolution - TODO[分辨率]
     */
    public String getResolution() {
        return resolution;
    }

    /**
     * 设置 TODO[分辨率] 属性值
     *
     * @param resolution : TODO[分辨率]
     */
    public void setResolution(String resolution) {
        // Free text with no enforced format, and it is not checked against widthLen or heightLen.
        this.resolution = resolution;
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
        // Stored as given, null included.
        this.systemTypeId = systemTypeId;
    }
}
