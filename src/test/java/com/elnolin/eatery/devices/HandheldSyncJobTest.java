/*
 * Drives the handheld sync servlet through a ServletHarness and checks which result type it
 * answers with for each mix of password, data version "v" and record count. The first call sends
 * only the password and gets back the current version, a record count and a file name under the
 * data root's sync folder. Later calls feed those values back to probe the up-to-date, one-behind
 * and stale-version cases. The second test covers refused input and, inside a rollback-only
 * transaction, an emptied OFFLINEDATALIST table, then checks that a plain call still asks for an
 * update once the rollback is done.
 */
package com.elnolin.eatery.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elnolin.core.CorePlatform;
import com.elnolin.eatery.ServletHarness;
import com.elnolin.eatery.web.mobile.servlet.SyncDataServlet;
import com.elnolin.eatery.web.mobile.vo.SyncResult;
import com.google.gson.JsonObject;

import java.io.File;

import javax.sql.DataSource;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

/** Handheld data sync, /mobile/sync?m=2002, and the states it answers with. */
public class HandheldSyncJobTest extends DeviceTestBase {

    /** The shop's password as the handheld sends it, MD5 of 123456. */
    private static final String PASSWORD = "\"e10adc3949ba59abbe56e057f20f883e\"";

    /**
     * Rebuilt before each test around a new SyncDataServlet, so no servlet instance is shared
     * between tests.
     */
    private ServletHarness sync;

    @Before
    public void servlet() throws Exception {
        sync = new ServletHarness(context, new SyncDataServlet());
    }

    @Test
    public void handheldFetchesTheShopDataThenOnlyWhatIsNew() throws Exception {
        // With only the password the answer must be NEED_UPDATE, and its version and dataCount are
        // what the later calls send back.
        JsonObject first = call("m", "2002", "password", PASSWORD);
        assertEquals(SyncResult.TYPE_NEED_UPDATE, first.get("type").getAsInt());
        String version = first.get("systemDataVersion").getAsString();
        int count = first.get("dataCount").getAsInt();
        assertTrue(count > 0);
        // The reply names a file relative to the sync folder under the data root, so the dump must
        // already be written when the servlet answers; it must hold the MENU table and the
        // DUMPLING value.
        File data = new File(new File(CorePlatform.getDataRoot(), "sync"), first.get("file").getAsString());
        String content = FileUtils.readFileToString(data, "UTF-8");
        assertTrue(content.contains("\"MENU\"") && content.contains(DUMPLING));

        // up to date
        JsonObject none = call("m", "2002", "password", PASSWORD, "v", q(version), "dataCount", String.valueOf(count));
        assertEquals(SyncResult.TYPE_NOT_NEED_UPDATE, none.get("type").getAsInt());
        // the last record only
        JsonObject last = call("m", "2002", "password", PASSWORD, "v", q(version), "dataCount", String.valueOf(count - 1));
        assertEquals(SyncResult.TYPE_NEED_UPDATE, last.get("type").getAsInt());
        assertEquals(version + "/" + (count - 1) + "_" + count + ".json", last.get("file").getAsString());
        // data of an older version: everything again
        JsonObject stale = call("m", "2002", "password", PASSWORD, "v", q("1"), "dataCount", "3");
        assertEquals(SyncResult.TYPE_NEED_RESYNC, stale.get("type").getAsInt());
        assertEquals(version + "/0_" + count + ".json", stale.get("file").getAsString());
    }

    @Test
    public void aWrongPasswordAnUnknownCallAndAServerWithoutDataAreTurnedAway() throws Exception {
        // An unhashed password, or none at all, gives the password error type in a normal JSON
        // answer rather than an exception.
        assertEquals(SyncResult.TYPE_SYNC_PASSWORD_ERROR, call("m", "2002", "password", "\"123456\"").get("type").getAsInt());
        assertEquals(SyncResult.TYPE_SYNC_PASSWORD_ERROR, call("m", "2002").get("type").getAsInt());
        // Checked on the raw text, not through call, because an unknown m may not answer with JSON
        // that parses as an object.
        assertFalse(sync.call("m", "2009", "password", PASSWORD).startsWith("{"));

        // nothing registered for the handhelds yet (rolled back afterwards)
        call("m", "2002", "password", PASSWORD);
        TransactionTemplate tx = new TransactionTemplate(bean("transactionManager", PlatformTransactionManager.class));
        int type = tx.execute(new TransactionCallback<Integer>() {
            @Override
            public Integer doInTransaction(TransactionStatus status) {
                // Marked rollback-only first, so the delete below is undone when execute returns
                // and the final assertion and later tests see the rows again.
                status.setRollbackOnly();
                new JdbcTemplate(bean("dataSource", DataSource.class)).update("delete from OFFLINEDATALIST");
                try {
                    return call("m", "2002", "password", PASSWORD, "v", q("1")).get("type").getAsInt();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        assertEquals(SyncResult.TYPE_SERVER_NOT_OK, type);
        // With the rows restored by the rollback, the same plain call again asks for an update.
        assertEquals(SyncResult.TYPE_NEED_UPDATE, call("m", "2002", "password", PASSWORD).get("type").getAsInt());
    }

    /**
     * Every answer the tests inspect is parsed as a JSON object, and a reply that is not an object
     * fails here, which is why the unknown-call check goes through sync.call directly.
     */
    private JsonObject call(String... params) throws Exception {
        return json(sync.call(params)).getAsJsonObject();
    }
}
