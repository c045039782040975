/*
 * Checks first-time shop initialisation from the sync server set up by SampleShop.ensure. One test
 * reads the loaded data back: the valid shop carries the sample code and exactly one ShopInit row
 * is marked as initialised. The other switches SystemSetting to a system type that has no row,
 * runs the init bean's afterPropertiesSet again and restores the old type in a finally block, so
 * the shared context keeps its setting for other tests.
 */
package com.elnolin.eatery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elnolin.bo.Base;
import com.elnolin.eatery.protocol.client.service.ISystemInitService;
import com.elnolin.eatery.security.bo.Shop;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.system.bo.ShopInit;
import com.elnolin.platform.system.SystemSetting;
import com.elnolin.query.QueryBuilder;

import org.junit.Test;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

/** Job: first-time initialisation from the cloud (sync stand-in). */
public class ShopInitJobTest extends ProgramTestBase {

    @Autowired
    private ApplicationContext context;

    @Test
    public void initSystemLoadsTheSampleShop() throws Exception {
        SampleShop.ensure(context);
        ISystemInitService init = context.getBean("systemInitService", ISystemInitService.class);
        assertTrue(init.isShopInited());
        IBaseService base = context.getBean("baseServiceImpl", IBaseService.class);
        QueryBuilder qb = new QueryBuilder();
        qb.eq("ISVALID", Base.TRUE);
        // Takes the first valid shop, which must carry SampleShop.SHOP_CODE.
        assertEquals(SampleShop.SHOP_CODE, base.query(Shop.class, qb).get(0).getCode());
        QueryBuilder inited = new QueryBuilder();
        inited.eq("ISINITED", Base.TRUE);
        assertEquals(1, base.query(ShopInit.class, inited).size());
    }

    @Test
    public void aSystemTypeWithoutItsRowStillLoadsTheShop() throws Exception {
        SampleShop.ensure(context);
        SystemSetting setting = context.getBean(SystemSetting.class);
        Short type = setting.getSystemType();
        // 99 is used as a system type with no row of its own; the shop must still come out
        // initialised.
        setting.setSystemType((short) 99);
        try {
            ((InitializingBean) context.getBean("systemInitService")).afterPropertiesSet();
        } finally {
            // Restored in finally because the SystemSetting bean belongs to the shared context
            // that later tests use.
            setting.setSystemType(type);
        }
        assertTrue(context.getBean("systemInitService", ISystemInitService.class).isShopInited());
    }
}
