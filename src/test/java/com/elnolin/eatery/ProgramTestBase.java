/*
 * Runs each subclass against the program's applicationContext.xml, after setting the system
 * properties that context reads. The properties are set only when db.url is unset, so they are set
 * once per JVM, and Spring's context cache lets the test classes share one context.
 */
package com.elnolin.eatery;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * The program's own Spring context on an in-memory H2 and a temporary data root.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(locations = "classpath:applicationContext.xml")
public abstract class ProgramTestBase {

    /**
     * A db.url set outside the tests keeps that database and skips the temporary data root and the
     * port choice. Otherwise a new directory named with nanoTime serves as the data root.
     * DB_CLOSE_DELAY=-1 keeps the in-memory H2 database alive after its last connection closes.
     * choosePorts also sets properties, so it must run before the context starts.
     */
    @BeforeClass
    public static void settings() throws Exception {
        if (System.getProperty("db.url") == null) {
            File root = new File(System.getProperty("java.io.tmpdir"), "eatery-test-" + System.nanoTime());
            root.mkdirs();
            System.setProperty("dataRoot", root.getPath());
            System.setProperty("db.url", "jdbc:h2:mem:eatery;DB_CLOSE_DELAY=-1");
            SampleShop.choosePorts();
        }
    }
}
