/*
 * Tests rules under the sync jobs by calling the client core service directly: a received row
 * replaces the stored one only at a higher version, uploads go in bags of at most 50, and an
 * acknowledgement removes only the wait record it matches. Helpers at the end build Taste rows,
 * insert WAITSENDRECORD rows through JDBC, and list them back by id suffix.
 */
package com.elnolin.eatery;

import static com.elnolin.eatery.SampleShop.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elnolin.bo.Base;
import com.elnolin.eatery.protocol.client.service.IClientCoreService;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.system.bo.OpLog;
import com.elnolin.eatery.system.bo.Taste;
import com.elnolin.protocol.domain.item.ObjectItem;
import com.elnolin.protocol.domain.item.ResultItem;
import com.elnolin.protocol.domain.item.Save;
import com.elnolin.protocol.domain.item.SaveResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/** Rules the sync jobs rest on: version comparison on save, bag size, acknowledgement. */
public class CloudSyncRulesTest extends ProgramTestBase {

    @Autowired
    private ApplicationContext context;

    private IClientCoreService core;
    private IBaseService base;
    private JdbcTemplate jdbc;

    @Before
    public void loggedIn() throws Exception {
        SampleShop.awaitLoggedIn(context);
        core = context.getBean("clientCoreService", IClientCoreService.class);
        base = context.getBean("baseServiceImpl", IBaseService.class);
        jdbc = new JdbcTemplate(context.getBean("dataSource", DataSource.class));
    }

    @Test
    public void aReceivedRowReplacesTheStoredOneOnlyWhenItsVersionIsNewer() {
        String id = UUID.randomUUID().toString();
        // Saves v3, then an older v2 and an equal v3; only the first must survive, so equal
        // versions are ignored as well as lower ones.
        save(taste(id, "v3", 3));
        SaveResult older = save(taste(id, "v2", 2));
        save(taste(id, "v3 again", 3));
        assertEquals("v3", base.get(Taste.class, id).getName());
        // an ignored row is still answered, with the version it came with
        ResultItem answered = older.getItems().get(0);
        // The ignored row is still answered with table TASTE, its id and its own version 2, not
        // the stored 3.
        assertEquals(Arrays.asList("TASTE", id, 2), Arrays.asList(answered.getName(), answered.getId(), answered.getVersion()));
        save(taste(id, "v4", 4));
        Taste stored = base.get(Taste.class, id);
        assertEquals(Arrays.asList("v4", 4), Arrays.asList(stored.getName(), stored.getLastVer()));
    }

    @Test
    public void changesGoUpInBagsOfAtMost50() throws Exception {
        IBaseService base = this.base;
        List<String> ids = new ArrayList<String>();
        SampleShop.syncServer.command("bags");
        // All 60 saves run in one transaction, so they are committed together and more than 50
        // records can wait for the same upload.
        new TransactionTemplate(context.getBean(PlatformTransactionManager.class)).execute(status -> {
            for (int i = 0; i < 60; i++) {
                OpLog log = new OpLog();
                log.setMemo("bag " + i);
                ids.add(base.save(log).getId());
            }
            return null;
        });
        // The method reference fetches the rows reply once per poll, and every saved id is then
        // looked up in that one reply.
        assertTrue(waitFor(30000, () -> SampleShop.syncServer.command("rows OPLOG").split("\n").length >= 60
                && ids.stream().allMatch(SampleShop.syncServer.command("rows OPLOG")::contains)));
        String bags = SampleShop.syncServer.command("bags");
        List<Integer> sizes = new ArrayList<Integer>();
        // A reply such as [50, 10] loses its brackets and spaces and is split on commas. The
        // largest bag must be exactly 50: more breaks the limit, and fewer means the 60 were never
        // gathered into a full bag.
        for (String size : bags.replaceAll("[\\[\\] ]", "").split(",")) {
            sizes.add(Integer.valueOf(size));
        }
        assertEquals(bags, 50, Collections.max(sizes).intValue());
    }

    @Test
    public void anAcknowledgementDeletesOnlyTheRecordOfThatNameIdAndVersion() {
        String x = UUID.randomUUID().toString();
        String y = UUID.randomUUID().toString();
        pendingRecord("r1-" + x, "OPLOG", x, 2);
        pendingRecord("r2-" + x, "OPLOG", y, 1);
        pendingRecord("r3-" + x, "AREA", x, 2);
        // x at version 1 matches no record, and y at version 1 matches r2, so only r2 is deleted.
        core.confirmSend2(new SaveResult(true, Arrays.asList(new ResultItem("OPLOG", x, 1), new ResultItem("OPLOG", y, 1))));
        assertEquals(Arrays.asList("r1-" + x, "r3-" + x), records(x));
        // OPLOG x at version 2 matches r1 but not r3, whose name is AREA.
        core.confirmSend2(new SaveResult(true, Arrays.asList(new ResultItem("OPLOG", x, 2))));
        assertEquals(Arrays.asList("r3-" + x), records(x));
        jdbc.update("delete from WAITSENDRECORD where ID = ?", "r3-" + x);
    }

    private SaveResult save(Taste taste) {
        return core.save(new Save(new ArrayList<ObjectItem>(Arrays.asList(new ObjectItem(taste, null, null)))));
    }

    private static Taste taste(String id, String name, int version) {
        Taste taste = new Taste();
        taste.setId(id);
        taste.setName(name);
        taste.setLastVer(version);
        taste.setIsValid(Base.TRUE);
        return taste;
    }

    /** A record not sent by the regular upload of new records (its update time is long past). */
    private void pendingRecord(String id, String name, String sourceId, int version) {
        jdbc.update("insert into WAITSENDRECORD (ID, NAME, SOURCEID, LASTVER, TARGETID, UPDATETIME) values (?, ?, ?, ?, '0', 0)",
                id, name, sourceId, version);
    }

    /**
     * Every id ends in "-" plus x, so the LIKE pattern picks only this test's records, and
     * ordering by id lists them as r1, r2, r3.
     */
    private List<String> records(String x) {
        return jdbc.queryForList("select ID from WAITSENDRECORD where ID like ? order by ID", String.class, "%-" + x);
    }
}
