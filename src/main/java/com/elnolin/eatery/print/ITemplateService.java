/*
 * Print-template operations. applyTemplate turns a view model into print text for an entity, a
 * change type and a kind. The other methods fetch a page template by type, all shop templates, or
 * the latest shop template for an entity and change type.
 */
package com.elnolin.eatery.print;

import com.elnolin.eatery.print.impl.ChangeType;
import com.elnolin.eatery.print.vo.AbstractVO;
import com.elnolin.eatery.produce.bo.ShopTemplate;
import com.elnolin.print.template.bo.PrintPageDemo;

/**
 * 打印模板服务
 */
public interface ITemplateService {

    /**
     * 以模板生成打印内容
     */
    String applyTemplate(String entityId, AbstractVO templateModel, ChangeType changeType, Short kind);

    PrintPageDemo getPrintTemplate2(String templateType);

    ShopTemplate[] getShopTemplates();

    ShopTemplate getLatestShopTemplate(String entityId, ChangeType changeType);
}
