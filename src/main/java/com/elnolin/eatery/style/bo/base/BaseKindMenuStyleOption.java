package com.elnolin.eatery.style.bo.base;

import com.elnolin.bo.Base;

/**
 * @Description: TODO[饮食业信息系统 > 风格模板选项 ]
 *
 */
public abstract class BaseKindMenuStyleOption extends Base {

    /**
     * The serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 数据表名
     * {@value}
     */
    public static final String TABLE_NAME = "KINDMENUSTYLEOPTION";

    /**
     * 属性名称：TODO[所属分店类型]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_kind_menu_style_option_system_type_id 级联名称：所属分店类型]
     * {@value}
     */
    public static final String SYSTEMTYPEID = "SYSTEMTYPEID";

    /**
     * 属性名称：TODO[编号]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_kind_menu_style_option_sort_code 级联名称：编号]
     * {@value}
     */
    public static final String SORTCODE = "SORTCODE";

    /**
     * 属性名称：TODO[是否启用]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_kind_menu_style_option_is_used 级联名称：是否启用]
     * {@value}
     */
    public static final String ISUSED = "ISUSED";

    /**
     * 属性名称：TODO[附件]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_kind_menu_style_option_attachment_id 级联名称：附件]
     * {@value}
     */
    public static final String ATTACHMENTID = "ATTACHMENTID";

    /**
     * 属性名称：TODO[适用范围]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_kind_menu_style_option_usage 级联名称：适用范围]
     * {@value}
     */
    public static final String USAGE = "USAGE";

    /**
     * 属性名称：TODO[名称]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_kind_menu_style_option_name 级联名称：名称]
     * {@value}
     */
    public static final String NAME = "NAME";

    /**
     * 属性名称：TODO[编码]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_kind_menu_style_option_code 级联名称：编码]
     * {@value}
     */
    public static final String CODE = "CODE";

    /**
     * 属性名称：TODO[分页数据量]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_kind_menu_style_option_page_size 级联名称：分页数据量]
     * {@value}
     */
    public static final String PAGESIZE = "PAGESIZE";

    /**
     * 属性：TODO[所属分店类型]
     * 属性名称：TODO[所属分店类型]
     * 属性编号：TODO[system_type_id]
     */
    private String systemTypeId;

    /**
     * 属性：TODO[编号]
     * 属性名称：TODO[编号]
     * 属性编号：TODO[sort_code]
     */
    private Integer sortCode;

    /**
     * 属性：TODO[是否启用]
     * 属性名称：TODO[是否启用]
     * 属性编号：TODO[is_used]
     */
    private Short isUsed;

    /**
     * 属性：TODO[附件]
     * 属性名称：TODO[附件]
     * 属性编号：TODO[attachment_id]
     */
    private String attachmentId;

    /**
     * 属性：TODO[适用范围]
     * 属性名称：TODO[适用范围]
     * 属性编号：TODO[usage]
     */
    private Short usage;

    /**
     * 属性：TODO[名称]
     * 属性名称：TODO[名称]
     * 属性编号：TODO[name]
     */
    private String name;

    /**
     * 属性：TODO[编码]
     * 属性名称：TODO[编码]
     * 属性编号：TODO[code]
     */
    private String code;

    /**
     * 属性：TODO[分页数据量]
     * 属性名称：TODO[分页数据量]
     * 属性编号：TODO[page_size]
     */
    private Integer pageSize;

    /**
     * 获取 TODO[所属分店类型] 属性值
     *
     * @return systemTypeId - TODO[所属分店类型]
     */
    public String getSystemTypeId() {
        // Returns null until set. Like every field here, the value is stored with no validation.
        return systemTypeId;
    }

    /**
     * 设置 TODO[所属分店类型] 属性值
     *
     * @param systemTypeId : TODO[所属分店类型]
     */
    public void setSystemTypeId(String systemTypeId) {
        this.systemTypeId = systemTypeId;
    }

    /**
     * 获取 TODO[编号] 属性值
     *
     * @return sortCode - TODO[编号]
     */
    public Integer getSortCode() {
        // Boxed Integer: null when unset, and unboxing it for arithmetic or sorting throws
        // NullPointerException.
        return sortCode;
    }

    /**
     * 设置 TODO[编号] 属性值
     *
     * @param sortCode : TODO[编号]
     */
    public void setSortCode(Integer sortCode) {
        // Duplicates are not prevented here, so two options may carry the same sortCode.
        this.sortCode = sortCode;
    }

    /**
     * 获取 TODO[是否启用] 属性值
     *
     * @return isUsed - TODO[是否启用]
     */
    public Short getIsUsed() {
        // A Short rather than a Boolean, so any number fits. Compare with equals, because == on
        // Short objects only matches cached values from -128 to 127.
        return isUsed;
    }

    /**
     * 设置 TODO[是否启用] 属性值
     *
     * @param isUsed : TODO[是否启用]
     */
    public void setIsUsed(Short isUsed) {
        this.isUsed = isUsed;
    }

    /**
     * 获取 TODO[附件] 属性值
     *
     * @return attachmentId - TODO[附件]
     */
    public String getAttachmentId() {
        // The attachment id is kept as a plain String, and nothing is loaded or checked here.
        return attachmentId;
    }

    /**
     * 设置 TODO[附件] 属性值
     *
     * @param attachmentId : TODO[附件]
     */
    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    /**
     * 获取 TODO[适用范围] 属性值
     *
     * @return usage - TODO[适用范围]
     */
    public Short getUsage() {
        // Any short is accepted, because this class defines no allowed values for usage.
        return usage;
    }

    /**
     * 设置 TODO[适用范围] 属性值
     *
     * @param usage : TODO[适用范围]
     */
    public void setUsage(Short usage) {
        this.usage = usage;
    }

    /**
     * 获取 TODO[名称] 属性值
     *
     * @return name - TODO[名称]
     */
    public String getName() {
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
     * 获取 TODO[编码] 属性值
     *
     * @return code - TODO[编码]
     */
    public String getCode() {
        // name and code are independent, and setting one never changes the other.
        return code;
    }

    /**
     * 设置 TODO[编码] 属性值
     *
     * @param code : TODO[编码]
     */
    public void setCode(String code) {
        // Empty and null codes are both stored as given.
        this.code = code;
    }

    /**
     * 获取 TODO[分页数据量] 属性值
     *
     * @return pageSize - TODO[分页数据量]
     */
    public Integer getPageSize() {
        // May be null. No check keeps it positive, so 0 or a negative size is stored as given.
        return pageSize;
    }

    /**
     * 设置 TODO[分页数据量] 属性值
     *
     * @param pageSize : TODO[分页数据量]
     */
    public void setPageSize(Integer pageSize) {
        // Stored unchanged, and integer division by a stored 0 throws ArithmeticException.
        this.pageSize = pageSize;
    }
}
