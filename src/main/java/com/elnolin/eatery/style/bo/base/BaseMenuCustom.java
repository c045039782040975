package com.elnolin.eatery.style.bo.base;

import com.elnolin.bo.BaseDiff;

/**
 * @Description: TODO[饮食业信息系统 > 菜品适应模板管理 ]
 *
 */
public abstract class BaseMenuCustom extends BaseDiff {

    /**
     * The serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 数据表名
     * {@value}
     */
    public static final String TABLE_NAME = "MENUCUSTOM";

    /**
     * 属性名称：TODO[菜品风格]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_menu_custom_menu_kind_custom_id 级联名称：MenuKindCustomID]
     * {@value}
     */
    public static final String MENUKINDCUSTOMID = "MENUKINDCUSTOMID";

    /**
     * 属性名称：TODO[菜品ID]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_menu_custom_menu_id 级联名称：MenuID]
     * {@value}
     */
    public static final String MENUID = "MENUID";

    /**
     * 属性名称：TODO[图片宽度]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_menu_custom_img_lengh 级联名称：ImgLength]
     * {@value}
     */
    public static final String IMGLENGH = "IMGLENGH";

    /**
     * 属性名称：TODO[图片高度]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_menu_custom_img_high 级联名称：ImgHigh]
     * {@value}
     */
    public static final String IMGHIGH = "IMGHIGH";

    /**
     * 属性名称：TODO[图片位置X]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_menu_custom_img_pos_x 级联名称：ImgPosX]
     * {@value}
     */
    public static final String IMGPOSX = "IMGPOSX";

    /**
     * 属性名称：TODO[图片位置Y]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_menu_custom_img_pos_y 级联名称：ImgPosY]
     * {@value}
     */
    public static final String IMGPOSY = "IMGPOSY";

    /**
     * 属性名称：TODO[图片]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_menu_custom_attachment_id 级联名称：AttachmentID]
     * {@value}
     */
    public static final String ATTACHMENTID = "ATTACHMENTID";

    /**
     * 属性名称：TODO[图片版本号]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_menu_custom_attachment_ver 级联名称：AttachmentVer]
     * {@value}
     */
    public static final String ATTACHMENTVER = "ATTACHMENTVER";

    /**
     * 属性名称：TODO[图片说明]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_menu_custom_img_note 级联名称：ImgNote]
     * {@value}
     */
    public static final String IMGNOTE = "IMGNOTE";

    /**
     * 属性名称：TODO[菜单模板ID]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_menu_custom_menu_template_id 级联名称：MenuTemplateID]
     * {@value}
     */
    public static final String MENUTEMPLATEID = "MENUTEMPLATEID";

    /**
     * 属性名称：TODO[原图ID]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_menu_custom_source_attachment_id 级联名称：SourceAttachmentID]
     * {@value}
     */
    public static final String SOURCEATTACHMENTID = "SOURCEATTACHMENTID";

    /**
     * 属性名称：TODO[编号]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_menu_custom_sort_code 级联名称：SortCode]
     * {@value}
     */
    public static final String SORTCODE = "SORTCODE";

    /**
     * 属性名称：TODO[实际样式]
     * 对应级联：TODO[系统：eatery 业务：style 子系统：style_menu_custom_real_menu_template_id 级联名称：RealMenuTemplateId]
     * {@value}
     */
    public static final String REALMENUTEMPLATEID = "REALMENUTEMPLATEID";

    /**
     * 属性：TODO[菜品风格]
     * 属性名称：TODO[菜品风格]
     * 属性编号：TODO[MenuKindCustomID]
     */
    private String menuKindCustomId;

    /**
     * 属性：TODO[菜品ID]
     * 属性名称：TODO[菜品ID]
     * 属性编号：TODO[MenuID]
     */
    private String menuId;

    /**
     * 属性：TODO[图片宽度]
     * 属性名称：TODO[图片宽度]
     * 属性编号：TODO[ImgLength]
     */
    private Integer imgLengh;

    /**
     * 属性：TODO[图片高度]
     * 属性名称：TODO[图片高度]
     * 属性编号：TODO[ImgHigh]
     */
    private Integer imgHigh;

    /**
     * 属性：TODO[图片位置X]
     * 属性名称：TODO[图片位置X]
     * 属性编号：TODO[ImgPosX]
     */
    private Integer imgPosX;

    /**
     * 属性：TODO[图片位置Y]
     * 属性名称：TODO[图片位置Y]
     * 属性编号：TODO[ImgPosY]
     */
    private Integer imgPosY;

    /**
     * 属性：TODO[图片]
     * 属性名称：TODO[图片]
     * 属性编号：TODO[AttachmentID]
     */
    private String attachmentId;

    /**
     * 属性：TODO[图片版本号]
     * 属性名称：TODO[图片版本号]
     * 属性编号：TODO[AttachmentVer]
     */
    private Integer attachmentVer;

    /**
     * 属性：TODO[图片说明]
     * 属性名称：TODO[图片说明]
     * 属性编号：TODO[ImgNote]
     */
    private String imgNote;

    /**
     * 属性：TODO[菜单模板ID]
     * 属性名称：TODO[菜单模板ID]
     * 属性编号：TODO[MenuTemplateID]
     */
    private String menuTemplateId;

    /**
     * 属性：TODO[原图ID]
     * 属性名称：TODO[原图ID]
     * 属性编号：TODO[SourceAttachmentID]
     */
    private String sourceAttachmentId;

    /**
     * 属性：TODO[编号]
     * 属性名称：TODO[编号]
     * 属性编号：TODO[SortCode]
     */
    private Integer sortCode;

    /**
     * 属性：TODO[实际样式]
     * 属性名称：TODO[实际样式]
     * 属性编号：TODO[RealMenuTemplateId]
     */
    private String realMenuTemplateId;

    /**
     * 获取 TODO[菜品风格] 属性值
     *
     * @return menuKindCustomId - TODO[菜品风格]
     */
    public String getMenuKindCustomId() {
        // Returns null until set. Every property of this class is stored without validation.
        return menuKindCustomId;
    }

    /**
     * 设置 TODO[菜品风格] 属性值
     *
     * @param menuKindCustomId : TODO[菜品风格]
     */
    public void setMenuKindCustomId(String menuKindCustomId) {
        // Stored as given, with no check that the id refers to an existing row.
        this.menuKindCustomId = menuKindCustomId;
    }

    /**
     * 获取 TODO[菜品ID] 属性值
     *
     * @return menuId - TODO[菜品ID]
     */
    public String getMenuId() {
        // Plain String id, and nothing here checks that it names an existing dish.
        return menuId;
    }

    /**
     * 设置 TODO[菜品ID] 属性值
     *
     * @param menuId : TODO[菜品ID]
     */
    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    /**
     * 获取 TODO[图片宽度] 属性值
     *
     * @return imgLengh - TODO[图片宽度]
     */
    public Integer getImgLengh() {
        // The accessor keeps the spelling imgLengh, matching the IMGLENGH constant. Under
        // JavaBeans naming the property is imgLengh, so renaming the accessor renames the property
        // too.
        return imgLengh;
    }

    /**
     * 设置 TODO[图片宽度] 属性值
     *
     * @param imgLengh : TODO[图片宽度]
     */
    public void setImgLengh(Integer imgLengh) {
        // Boxed Integer: null when unset, and 0 or negative values are stored unchecked.
        this.imgLengh = imgLengh;
    }

    /**
     * 获取 TODO[图片高度] 属性值
     *
     * @return imgHigh - TODO[图片高度]
     */
    public Integer getImgHigh() {
        // Set independently of imgLengh, so no aspect ratio is kept. 200 by 100 can become 200 by
        // 300 with no other change.
        return imgHigh;
    }

    /**
     * 设置 TODO[图片高度] 属性值
     *
     * @param imgHigh : TODO[图片高度]
     */
    public void setImgHigh(Integer imgHigh) {
        this.imgHigh = imgHigh;
    }

    /**
     * 获取 TODO[图片位置X] 属性值
     *
     * @return imgPosX - TODO[图片位置X]
     */
    public Integer getImgPosX() {
        // imgPosX and imgPosY are separate boxed Integers, so one can be null while the other is
        // set. Unboxing null throws NullPointerException.
        return imgPosX;
    }

    /**
     * 设置 TODO[图片位置X] 属性值
     *
     * @param imgPosX : TODO[图片位置X]
     */
    public void setImgPosX(Integer imgPosX) {
        this.imgPosX = imgPosX;
    }

    /**
     * 获取 TODO[图片位置Y] 属性值
     *
     * @return imgPosY - TODO[图片位置Y]
     */
    public Integer getImgPosY() {
        return imgPosY;
    }

    /**
     * 设置 TODO[图片位置Y] 属性值
     *
     * @param imgPosY : TODO[图片位置Y]
     */
    public void setImgPosY(Integer imgPosY) {
        this.imgPosY = imgPosY;
    }

    /**
     * 获取 TODO[图片] 属性值
     *
     * @return attachmentId - TODO[图片]
     */
    public String getAttachmentId() {
        // Separate from sourceAttachmentId, so changing this id leaves the source id as it was.
        return attachmentId;
    }

    /**
     * 设置 TODO[图片] 属性值
     *
     * @param attachmentId : TODO[图片]
     */
    public void setAttachmentId(String attachmentId) {
        // A new attachmentId does not bump attachmentVer. The version only changes through its own
        // setter.
        this.attachmentId = attachmentId;
    }

    /**
     * 获取 TODO[图片版本号] 属性值
     *
     * @return attachmentVer - TODO[图片版本号]
     */
    public Integer getAttachmentVer() {
        return attachmentVer;
    }

    /**
     * 设置 TODO[图片版本号] 属性值
     *
     * @param attachmentVer : TODO[图片版本号]
     */
    public void setAttachmentVer(Integer attachmentVer) {
        // Stored as passed, with no check that it increases, so going from 3 back to 2 is
        // accepted.
        this.attachmentVer = attachmentVer;
    }

    /**
     * 获取 TODO[图片说明] 属性值
     *
     * @return imgNote - TODO[图片说明]
     */
    public String getImgNote() {
        return imgNote;
    }

    /**
     * 设置 TODO[图片说明] 属性值
     *
     * @param imgNote : TODO[图片说明]
     */
    public void setImgNote(String imgNote) {
        // Free text; null and empty are both accepted.
        this.imgNote = imgNote;
    }

    /**
     * 获取 TODO[菜单模板ID] 属性值
     *
     * @return menuTemplateId - TODO[菜单模板ID]
     */
    public String getMenuTemplateId() {
        return menuTemplateId;
    }

    /**
     * 设置 TODO[菜单模板ID] 属性值
     *
     * @param menuTemplateId : TODO[菜单模板ID]
     */
    public void setMenuTemplateId(String menuTemplateId) {
        // Independent of realMenuTemplateId and of the newMenuTemplateId added in MenuCustom, and
        // each keeps its own value.
        this.menuTemplateId = menuTemplateId;
    }

    /**
     * 获取 TODO[原图ID] 属性值
     *
     * @return sourceAttachmentId - TODO[原图ID]
     */
    public String getSourceAttachmentId() {
        return sourceAttachmentId;
    }

    /**
     * 设置 TODO[原图ID] 属性值
     *
     * @param sourceAttachmentId : TODO[原图ID]
     */
    public void setSourceAttachmentId(String sourceAttachmentId) {
        // Stored as given and not checked against attachmentId.
        this.sourceAttachmentId = sourceAttachmentId;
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
        // Boxed Integer, and duplicate sort codes are not prevented here.
        this.sortCode = sortCode;
    }

    /**
     * 获取 TODO[实际样式] 属性值
     *
     * @return realMenuTemplateId - TODO[实际样式]
     */
    public String getRealMenuTemplateId() {
        return realMenuTemplateId;
    }

    /**
     * 设置 TODO[实际样式] 属性值
     *
     * @param realMenuTemplateId : TODO[实际样式]
     */
    public void setRealMenuTemplateId(String realMenuTemplateId) {
        // Not derived from menuTemplateId. Setting menuTemplateId alone leaves this one unchanged,
        // and the reverse also holds.
        this.realMenuTemplateId = realMenuTemplateId;
    }
}
