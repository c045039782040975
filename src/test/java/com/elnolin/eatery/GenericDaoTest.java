/*
 * Tests the generic DAO against the in-memory H2 database through TAILDEAL rows whose ENTITYID is
 * this test's own marker. Each test saves rows through save, which sets the Platform entity id
 * first so the DAO stores the marker with the row. Queries then narrow to those rows with mine(),
 * and the Platform settings are cleared after each test. The tests cover optimistic versioning and
 * soft delete, query conditions, ordering and paging, the wait-send record written for a cloud
 * customer, and the server stored with an attachment.
 */
package com.elnolin.eatery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.elnolin.bo.Base;
import com.elnolin.eatery.bo.Page;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.pay.bo.TailDeal;
import com.elnolin.eatery.security.bo.Shop;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.system.bo.Attachment;
import com.elnolin.query.QueryBuilder;
import com.ibatis.sqlmap.client.SqlMapClient;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.orm.ibatis.SqlMapClientTemplate;

/** The generic DAO (BaseDAOImpl as the program creates it) on H2, with TAILDEAL rows of one marker entity. */
public class GenericDaoTest extends ProgramTestBase {

    @Autowired
    private IBaseDAO baseDAO;

    @Autowired
    private DataSource dataSource;

    @Autowired
    private SqlMapClient sqlMapClient;

    /**
     * JUnit 4 creates a new instance for each test method, so each test gets its own random
     * ENTITYID and never sees rows saved by other tests in the shared database.
     */
    private final String marker = "dao-" + UUID.randomUUID();

    /**
     * Clears the Platform settings made here, the entity id in save and the customer kind in
     * clientSaveWritesItsWaitSendRecord, so they don't carry into the next test.
     */
    @After
    public void clearPlatform() {
        Platform.clear();
    }

    private TailDeal save(int sortCode, String opUserId) {
        TailDeal deal = new TailDeal();
        // Must come before baseDAO.save: the loaded row's entityId equals the marker, so the saved
        // row takes its ENTITYID from this setting.
        Platform.setEntityId(marker);
        deal.setSortCode(sortCode);
        // Odd sort codes get VAL 1 and even ones VAL 0; the like/VAL count in the query test
        // relies on this.
        deal.setVal(sortCode % 2);
        deal.setDealVal(2);
        deal.setOpUserId(opUserId);
        return baseDAO.save(deal);
    }

    private QueryBuilder mine() {
        return new QueryBuilder().eq("ENTITYID", marker);
    }

    /**
     * Reduces results to their sort codes in result order, so order and filter checks compare
     * against plain lists.
     */
    private List<Integer> sortCodes(List<TailDeal> deals) {
        List<Integer> codes = new ArrayList<Integer>();
        for (TailDeal deal : deals) {
            codes.add(deal.getSortCode());
        }
        return codes;
    }

    @Test
    public void saveGetUpdateAndSoftDelete() {
        TailDeal deal = save(1, null);
        assertNotNull(deal.getId());
        // A fresh save starts at version 0 and is valid.
        assertEquals(Integer.valueOf(0), deal.getLastVer());
        assertEquals(Base.TRUE, deal.getIsValid());

        TailDeal loaded = baseDAO.get(TailDeal.class, deal.getId());
        assertEquals(Integer.valueOf(1), loaded.getSortCode());
        assertEquals(marker, loaded.getEntityId());
        // A null id returns null rather than throwing.
        assertNull(baseDAO.get(TailDeal.class, null));

        // This copy is read before the update, so it keeps lastVer 0 after the row moves to
        // version 1.
        TailDeal stale = baseDAO.get(TailDeal.class, deal.getId());
        loaded.setDealVal(3);
        baseDAO.update(loaded);
        assertEquals(Integer.valueOf(1), loaded.getLastVer());
        assertEquals(Integer.valueOf(3), baseDAO.get(TailDeal.class, deal.getId()).getDealVal());
        try {
            // The stale copy still carries version 0 while the row is at 1, so the update is
            // refused.
            baseDAO.update(stale);
            fail("stale lastVer updated");
        } catch (BizException e) {
            assertEquals("MULTI_000518", e.getMessage());
        }
        try {
            // Deleting with the old version 0 is refused in the same way.
            baseDAO.delete(TailDeal.class, deal.getId(), 0);
            fail("stale lastVer deleted");
        } catch (BizException e) {
            assertEquals("MULTI_000518", e.getMessage());
        }

        // A delete with the current version 1 is soft: the row can still be read, with isValid
        // FALSE and the version raised to 2.
        baseDAO.delete(TailDeal.class, deal.getId(), 1);
        TailDeal deleted = baseDAO.get(TailDeal.class, deal.getId());
        assertEquals(Base.FALSE, deleted.getIsValid());
        assertEquals(Integer.valueOf(2), deleted.getLastVer());
        assertEquals(0, baseDAO.count(TailDeal.class, mine().eq("ISVALID", Base.TRUE)));
    }

    @Test
    public void queryConditionsOrderAndPaging() {
        for (int i = 1; i <= 5; i++) {
            // Only sort code 3 gets an operator, so four rows have a null OPUSERID.
            save(i, i == 3 ? "u3" : null);
        }
        assertEquals(Arrays.asList(5, 4, 3, 2, 1), sortCodes(baseDAO.query(TailDeal.class, mine().orderByDesc("SORTCODE"))));
        // gt and lt exclude their bounds: 1 < code < 4 leaves 2 and 3.
        assertEquals(Arrays.asList(2, 3), sortCodes(baseDAO.query(TailDeal.class,
                mine().gt("SORTCODE", 1).lt("SORTCODE", 4).orderByAsc("SORTCODE"))));
        assertEquals(Arrays.asList(1, 3, 5), sortCodes(baseDAO.query(TailDeal.class,
                mine().in("SORTCODE", Arrays.asList(1, 3, 5)).orderByAsc("SORTCODE"))));
        // An empty in-list matches no rows instead of failing.
        assertEquals(0, baseDAO.query(TailDeal.class, mine().in("SORTCODE", new ArrayList<Integer>())).size());
        assertEquals(4, baseDAO.count(TailDeal.class, mine().ne("SORTCODE", 2)));
        assertEquals(4, baseDAO.count(TailDeal.class, mine().isNull("OPUSERID")));
        // substring(4) drops the "dao-" prefix, so the pattern is only part of ENTITYID. The
        // single match, code 4 (VAL 0 because 4 is even), shows that like matches a part of the
        // value.
        assertEquals(1, baseDAO.count(TailDeal.class, new QueryBuilder().like("ENTITYID", marker.substring(4)).eq("VAL", 0)
                .eq("SORTCODE", 4)));
        // groups are OR-ed, conditions within a group AND-ed
        QueryBuilder ored = mine().eq("SORTCODE", 1);
        ored.newCriteria().eq("ENTITYID", marker).eq("SORTCODE", 5);
        // This group's ENTITYID never matches, so code 2 stays out even though its other condition
        // holds.
        ored.newCriteria().eq("ENTITYID", "nobody").eq("SORTCODE", 2);
        ored.orderByAsc("SORTCODE");
        assertEquals(Arrays.asList(1, 5), sortCodes(baseDAO.query(TailDeal.class, ored)));

        QueryBuilder paged = mine().orderByAsc("SORTCODE");
        // Page 2 of size 2 over 5 rows holds codes 3 and 4; the page count is 5/2 rounded up,
        // which is 3.
        Page<TailDeal> page = baseDAO.query(TailDeal.class, paged, 2, 2);
        assertEquals(5, page.getRecordCount());
        assertEquals(3, page.getPageCount());
        assertEquals(Arrays.asList(3, 4), sortCodes(page.getRecords()));
        // A page number past the end gives the last page, here the single row with code 5.
        assertEquals(Arrays.asList(5), sortCodes(baseDAO.query(TailDeal.class, paged, 9, 2).getRecords()));
        // Arguments 2 and 3 return the three rows starting at the second, codes 2 to 4.
        assertEquals(Arrays.asList(2, 3, 4), sortCodes(baseDAO.queryForList(TailDeal.class, paged, 2, 3)));
        // a plain query after a paged one returns the whole result
        assertEquals(5, baseDAO.query(TailDeal.class, paged).size());
        // first..end alone, as WaitSendServiceImpl pages its records
        paged.setFirst(2);
        paged.setEnd(4);
        assertEquals(Arrays.asList(2, 3, 4), sortCodes(new SqlMapClientTemplate(sqlMapClient).queryForList("TailDeal.queryByQueryBuilder", paged)));
    }

    @Test
    public void clientSaveWritesItsWaitSendRecord() {
        // With the cloud customer kind set, a save also writes a WAITSENDRECORD2 row keyed by the
        // saved row's id, holding the table name, target "0" and version 0.
        Platform.setShopCustomerKind(Shop.CLOUD_CUSTOMER);
        TailDeal deal = save(7, null);
        Map<String, Object> record = new JdbcTemplate(dataSource).queryForMap(
                "select NAME, TARGETID, LASTVER from WAITSENDRECORD2 where SOURCEID = ?", deal.getId());
        assertEquals("TAILDEAL", record.get("NAME"));
        assertEquals("0", record.get("TARGETID"));
        assertEquals(0, record.get("LASTVER"));
    }

    @Test
    public void savedAttachmentCarriesTheFileServerItsDownloadUrlIsBuiltFrom() throws Exception {
        Attachment attachment = new Attachment();
        attachment.setPath("logo/" + marker + ".jpg");
        attachment.setMainId(marker);
        baseDAO.save(attachment);
        // The attachment is saved without a server, yet the loaded row carries one that parses as
        // host 127.0.0.1.
        String server = baseDAO.get(Attachment.class, attachment.getId()).getServer();
        // as DownloadFileServiceImpl2 builds it
        URL url = new URL(String.format("http://%s/upload_files/%s", server, attachment.getPath()));
        assertEquals("127.0.0.1", url.getHost());
        assertEquals("/upload_files/" + attachment.getPath(), url.getPath());
    }
}
