/*
 * Tests the sync jobs end to end against the running program and SampleShop.syncServer, which is
 * driven and inspected through text commands such as bind, notify, push, uploads, status and
 * resync. Each test starts from a logged-in client and then polls for the effect in the client's
 * state, the program's messages, the server's replies or the WAITSENDRECORD and WAITSENDRECORD2
 * tables.
 */
package com.elnolin.eatery;

import static com.elnolin.eatery.SampleShop.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elnolin.eatery.menu.bo.Menu;
import com.elnolin.eatery.protocol.client.handler.IClientHandler;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.server.IMessageService;
import com.elnolin.eatery.system.bo.OpLog;
import com.elnolin.eatery.vo.Message;
import com.elnolin.mac.IMac;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

import standin.SyncServerStandIn;

/** Jobs: login and keeping the connection, upload, a change pushed from the cloud, resync. */
public class CloudSyncJobTest extends ProgramTestBase {

    @Autowired
    private ApplicationContext context;

    private IClientHandler client;
    private SyncServerStandIn cloud;
    private IBaseService base;
    private JdbcTemplate jdbc;

    /**
     * Runs before each test and waits for a login, so no test starts mid-login; beans are fetched
     * again each time.
     */
    @Before
    public void loggedIn() throws Exception {
        SampleShop.awaitLoggedIn(context);
        client = context.getBean("clientHandler", IClientHandler.class);
        cloud = SampleShop.syncServer;
        base = context.getBean("baseServiceImpl", IBaseService.class);
        jdbc = new JdbcTemplate(context.getBean("dataSource", DataSource.class));
    }

    @Test
    public void logsInAgainAfterARefusalAtMostEvery10sAndOnLoginNotify() throws Exception {
        // Takes and discards the messages queued so far, so the wait below judges only messages
        // reported after the disconnect.
        reported("");
        cloud.command("bind another-machine");
        client.disconnect();
        // the connection monitor connects again and logs in: refused, and reported
        assertTrue(waitFor(25000, () -> reported("shop is bound to another machine")));
        // After binding back to this machine's MAC, a login must not follow at once: the pause and
        // the isLogin check show the retry is spaced, and the 25 s wait allows for that spacing.
        cloud.command("bind " + context.getBean(IMac.class).getMacAsString());
        Thread.sleep(1000);
        assertFalse(client.isLogin());
        assertTrue(waitFor(25000, client::isLogin));

        reported("");
        // The server's notify must lead the client to log in again, reported as login ok.
        cloud.command("notify");
        assertTrue(waitFor(25000, () -> reported("login ok")));
        assertTrue(client.isLogin());
    }

    @Test
    public void aLocalChangeIsUploadedAndItsRecordDeletedWhenAcknowledged() throws Exception {
        OpLog log = new OpLog();
        log.setMemo("upload job");
        base.save(log);
        String id = log.getId();
        // Counts as acknowledged once the server lists OPLOG:id at version 0 and neither wait
        // table still holds a record for it.
        assertTrue(waitFor(20000, () -> cloud.command("uploads").contains("OPLOG:" + id + " v0") && pending(id) == 0));
    }

    @Test
    public void aPushedChangeIsStoredAnsweredAndTriggersRun() throws Exception {
        String memo = "pushed-" + UUID.randomUUID();
        int acks = pushAcks();
        long start = System.currentTimeMillis();
        // The reply names the version the server gave the change, such as " v7 to 1 session"; the
        // stored row and OFFLINEDATALIST must then both show that number.
        Matcher pushed = Pattern.compile(" v(\\d+) to 1 session").matcher(cloud.command("push MENU sample-menu-tea memo=" + memo));
        assertTrue(pushed.find());
        int version = Integer.parseInt(pushed.group(1));
        assertTrue(waitFor(10000, () -> memo.equals(base.get(Menu.class, "sample-menu-tea").getMemo())));
        assertEquals(version, base.get(Menu.class, "sample-menu-tea").getLastVer().intValue());
        assertEquals(version, jdbc.queryForObject(
                "select LASTVER from OFFLINEDATALIST where TABLENAME = 'MENU' and SOURCEID = 'sample-menu-tea'", Integer.class).intValue());
        // CREATETIME is compared with start, taken from System.currentTimeMillis, so only
        // DATACHANGE rows written after the push began count.
        assertTrue(jdbc.queryForObject("select count(*) from DATACHANGE where SOURCEID = 'sample-menu-tea' and CREATETIME >= ?",
                Integer.class, start) > 0);
        assertTrue(waitFor(5000, () -> pushAcks() == acks + 1));
    }

    @Test
    public void resyncSendsThePendingRecords() throws Exception {
        // a record whose upload was not acknowledged in time: only a resync sends it again
        String id = UUID.randomUUID().toString();
        // UPDATETIME 0 puts the record far in the past, so the regular upload skips it; the
        // six-second pause confirms it stays pending.
        jdbc.update("insert into OPLOG (ID, ISVALID, LASTVER, MEMO) values (?, 1, 3, 'resync job')", id);
        jdbc.update("insert into WAITSENDRECORD (ID, NAME, SOURCEID, LASTVER, TARGETID, UPDATETIME) values (?, 'OPLOG', ?, 3, '0', 0)",
                UUID.randomUUID().toString(), id);
        Thread.sleep(6000);
        assertEquals(1, pending(id));
        cloud.command("resync");
        assertTrue(waitFor(10000, () -> pending(id) == 0));
        assertTrue(cloud.command("uploads").contains("OPLOG:" + id + " v3"));
    }

    /**
     * Sums both wait tables, since a record may sit in either one.
     */
    private int pending(String sourceId) {
        return jdbc.queryForObject("select (select count(*) from WAITSENDRECORD where SOURCEID = ?)"
                + " + (select count(*) from WAITSENDRECORD2 where SOURCEID = ?)", Integer.class, sourceId, sourceId);
    }

    private int pushAcks() {
        Matcher m = Pattern.compile("pushAcks=(\\d+)").matcher(cloud.command("status"));
        assertTrue(m.find());
        return Integer.parseInt(m.group(1));
    }

    /** Takes the program's messages and tells whether one of them is the text. */
    private boolean reported(String text) {
        for (Message message : context.getBean(IMessageService.class).getMessages()) {
            if (text.equals(message.getMessage())) {
                return true;
            }
        }
        return false;
    }
}
