package com.elnolin.eatery.style.bo.base;

import com.elnolin.bo.Base;

/**
 * @Description: TODO[饮食业信息系统 > 点菜宝菜单模板管理 ]
 *
 */
public abstract class BaseMenuTemplate extends Base {

    /**
     * The serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 数据表名
     * {@value}
     */
    public static final String TABLE_NAME = "MENUTEMPLATE";

    /**
     * 属性名称：TODO[拼字]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_menu_template_spell 级联名称：拼字]
     * {@value}
     */
    public static final String SPELL = "SPELL";

    /**
     * 属性名称：TODO[编号]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_menu_template_sort_code 级联名称：编号]
     * {@value}
     */
    public static final String SORTCODE = "SORTCODE";

    /**
     * 属性名称：TODO[分店类型ID]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_menu_template_system_type_id 级联名称：分店类型ID]
     * {@value}
     */
    public static final String SYSTEMTYPEID = "SYSTEMTYPEID";

    /**
     * 属性名称：TODO[是否视频]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_menu_template_is_video 级联名称：是否视频]
     * {@value}
     */
    public static final String ISVIDEO = "ISVIDEO";

    /**
     * 属性名称：TODO[是否多语言]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_menu_template_is_language 级联名称：是否多语言]
     * {@value}
     */
    public static final String ISLANGUAGE = "ISLANGUAGE";

    /**
     * 属性名称：TODO[菜单模板类型ID]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_menu_template_kind_menu_template_id 级联名称：菜单模板类型ID]
     * {@value}
     */
    public static final String KINDMENUTEMPLATEID = "KINDMENUTEMPLATEID";

    /**
     * 属性名称：TODO[名称]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_menu_template_name 级联名称：名称]
     * {@value}
     */
    public static final String NAME = "NAME";

    /**
     * 属性名称：TODO[附件]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_menu_template_attachment_id 级联名称：附件]
     * {@value}
     */
    public static final String ATTACHMENTID = "ATTACHMENTID";

    /**
     * 属性名称：TODO[图片宽]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_menu_template_pic_width 级联名称：图片宽]
     * {@value}
     */
    public static final String PICWIDTH = "PICWIDTH";

    /**
     * 属性名称：TODO[图片高]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_menu_template_pic_height 级联名称：图片高]
     * {@value}
     */
    public static final String PICHEIGHT = "PICHEIGHT";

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
     * 属性：TODO[分店类型ID]
     * 属性名称：TODO[分店类型ID]
     * 属性编号：TODO[system_type_id]
     */
    private String systemTypeId;

    /**
     * 属性：TODO[是否视频]
     * 属性名称：TODO[是否视频]
     * 属性编号：TODO[is_video]
     */
    private Short isVideo;

    /**
     * 属性：TODO[是否多语言]
     * 属性名称：TODO[是否多语言]
     * 属性编号：TODO[is_language]
     */
    private Short isLanguage;

    /**
     * 属性：TODO[菜单模板类型ID]
     * 属性名称：TODO[菜单模板类型ID]
     * 属性编号：TODO[kind_menu_template_id]
     */
    private String kindMenuTemplateId;

    /**
     * 属性：TODO[名称]
     * 属性名称：TODO[名称]
     * 属性编号：TODO[name]
     */
    private String name;

    /**
     * 属性：TODO[附件]
     * 属性名称：TODO[附件]
     * 属性编号：TODO[attachment_id]
     */
    private String attachmentId;

    /**
     * 属性：TODO[图片宽]
     * 属性名称：TODO[图片宽]
     * 属性编号：TODO[pic_width]
     */
    private Integer picWidth;

    /**
     * 属性：TODO[图片高]
     * 属性名称：TODO[图片高]
     * 属性编号：TODO[pic_height]
     */
    private Integer picHeight;

    /**
     * 获取 TODO[拼字] 属性值
     *
     * @return spell - TODO[拼字]
     */
    public String getSpell() {
        // Returns null until set. Every field here is stored without validation.
        return spell;
    }

    /**
     * 设置 TODO[拼字] 属性值
     *
     * @param spell : TODO[拼字]
     */
    public void setSpell(String spell) {
        // Not derived from name, so setName leaves spell unchanged.
        this.spell = spell;
    }

    /**
     * 获取 TODO[编号] 属性值
     *
     * @return sortCode - TODO[编号]
     */
    public Integer getSortCode() {
        // Boxed Integer: null when unset, and unboxing it for sorting throws NullPointerException.
        return sortCode;
    }

    /**
     * 设置 TODO[编号] 属性值
     *
     * @param sortCode : TODO[编号]
     */
    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

    /**
     * 获取 TODO[分店类型ID] 属性值
     *
     * @return systemTypeId - TODO[分店类型ID]
     */
    public String getSystemTypeId() {
        return systemTypeId;
    }

    /**
     * 设置 TODO[分店类型ID] 属性值
     *
     * @param systemTypeId : TODO[分店类型ID]
     */
    public void setSystemTypeId(String systemTypeId) {
        // Plain String id; null and empty are both accepted.
        this.systemTypeId = systemTypeId;
    }

    /**
     * 获取 TODO[是否视频] 属性值
     *
     * @return isVideo - TODO[是否视频]
     */
    public Short getIsVideo() {
        // The flag is a Short rather than a Boolean, so any number fits. The meaning of each value
        // is not fixed in this class.
        return isVideo;
    }

    /**
     * 设置 TODO[是否视频] 属性值
     *
     * @param isVideo : TODO[是否视频]
     */
    public void setIsVideo(Short isVideo) {
        // Compare with equals, because == between Short objects only matches cached values from
        // -128 to 127.
        this.isVideo = isVideo;
    }

    /**
     * 获取 TODO[是否多语言] 属性值
     *
     * @return isLanguage - TODO[是否多语言]
     */
    public Short getIsLanguage() {
        return isLanguage;
    }

    /**
     * 设置 TODO[是否多语言] 属性值
     *
     * @param isLanguage : TODO[是否多语言]
     */
    public void setIsLanguage(Short isLanguage) {
        // Like isVideo, any short is stored, and the two flags are set independently.
        this.isLanguage = isLanguage;
    }

    /**
     * 获取 TODO[菜单模板类型ID] 属性值
     *
     * @return kindMenuTemplateId - TODO[菜单模板类型ID]
     */
    public String getKindMenuTemplateId() {
        return kindMenuTemplateId;
    }

    /**
     * 设置 TODO[菜单模板类型ID] 属性值
     *
     * @param kindMenuTemplateId : TODO[菜单模板类型ID]
     */
    public void setKindMenuTemplateId(String kindMenuTemplateId) {
        // Stored as given and not checked against any template kind.
        this.kindMenuTemplateId = kindMenuTemplateId;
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
     * 获取 TODO[附件] 属性值
     *
     * @return attachmentId - TODO[附件]
     */
    public String getAttachmentId() {
        return attachmentId;
    }

    /**
     * 设置 TODO[附件] 属性值
     *
     * @param attachmentId : TODO[附件]
     */
    public void setAttachmentId(String attachmentId) {
        // Kept as an id only: no file is read, and picWidth and picHeight are not updated from it.
        this.attachmentId = attachmentId;
    }

    /**
     * 获取 TODO[图片宽] 属性值
     *
     * @return picWidth - TODO[图片宽]
     */
    public Integer getPicWidth() {
        return picWidth;
    }

    /**
     * 设置 TODO[图片宽] 属性值
     *
     * @param picWidth : TODO[图片宽]
     */
    public void setPicWidth(Integer picWidth) {
        // No range check: 0 or a negative width is stored as given.
        this.picWidth = picWidth;
    }

    /**
     * 获取 TODO[图片高] 属性值
     *
     * @return picHeight - TODO[图片高]
     */
    public Integer getPicHeight() {
        return picHeight;
    }

    /**
     * 设置 TODO[图片高] 属性值
     *
     * @param picHeight : TODO[图片高]
     */
    public void setPicHeight(Integer picHeight) {
        // Set independently of picWidth, so a picWidth of 300 with picHeight 200 can become 300 by
        // 500 through this setter alone.
        this.picHeight = picHeight;
    }
}
