/*
 * Checks that the program's Spring context starts on the test settings, with its service beans
 * defined and the data root, taken from the dataRoot property set in ProgramTestBase, present as a
 * directory.
 */
package com.elnolin.eatery;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.elnolin.core.CorePlatform;
import com.elnolin.eatery.server.IBaseService;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

public class ProgramContextTest extends ProgramTestBase {

    @Autowired
    private ApplicationContext context;

    @Test
    public void contextStartsWithSchemaAndServices() {
        assertNotNull(context.getBean("baseServiceImpl", IBaseService.class));
        assertNotNull(context.getBean("printServiceImpl"));
        assertNotNull(context.getBean("systemInitService"));
        assertTrue(CorePlatform.getDataRoot().isDirectory());
    }
}
