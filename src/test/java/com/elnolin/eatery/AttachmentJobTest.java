/*
 * Checks attachment downloading from the sample shop's file server. The first test waits for the
 * running program to fetch a synced file into the data root, compares it byte for byte with
 * README, and expects WaitFileListBack to hold the path the server lacks. The other two drive a
 * Download directly, checking that a name leaving the folder and an MD5 mismatch are refused and
 * that a bad leftover part file is removed so the next try succeeds. Each wait polls through
 * waitFor.
 */
package com.elnolin.eatery;

import static com.elnolin.eatery.SampleShop.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elnolin.core.CorePlatform;
import com.elnolin.eatery.protocol.client.service.IDownloadFileService;
import com.elnolin.eatery.protocol.client.service.impl.Download;
import com.elnolin.eatery.utils.MD5;
import com.elnolin.protocol.bo.WaitFileList;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.orm.ibatis.SqlMapClientTemplate;

import com.ibatis.sqlmap.client.SqlMapClient;

/** Job: attachment files of synced Attachment rows are downloaded from the file server. */
public class AttachmentJobTest extends ProgramTestBase {

    /**
     * Expected content of every download in these tests; the path is relative to the directory the
     * tests run in.
     */
    private static final File README = new File("stubs/data/files/upload/readme.txt");

    @Autowired
    private ApplicationContext context;

    @Test
    public void aSyncedAttachmentIsDownloadedAndOneTheServerLacksIsSetAside() throws Exception {
        SampleShop.ensure(context);
        IDownloadFileService downloads = context.getBean("downloadFileService", IDownloadFileService.class);
        File file = new File(CorePlatform.getDataRoot(), "files/upload/readme.txt");
        // Waiting also for an empty wait list means the program has finished with every queued
        // file, including the one the server lacks, before the checks below.
        assertTrue(waitFor(40000, () -> file.isFile() && downloads.getWaitDownloadFileList().isEmpty()));
        assertArrayEquals(Files.readAllBytes(README.toPath()), Files.readAllBytes(file.toPath()));
        SqlMapClientTemplate sql = new SqlMapClientTemplate(context.getBean(SqlMapClient.class));
        assertNotNull(sql.queryForObject("WaitFileListBack.find", "upload/not-on-server.txt"));
    }

    @Test
    public void aDownloadIsKeptOnlyWhenItsMd5MatchesAndItsNameStaysInTheFolder() throws Exception {
        SampleShop.ensure(context);
        File dir = Files.createTempDirectory("download").toFile();
        List<String> done = new CopyOnWriteArrayList<String>();
        // Files land under dir/files, so dir itself is where a ../ name would reach; done is a
        // thread-safe list because it is read here while downloads may still add to it.
        Download download = new Download(new File(dir, "files"), done::add);
        String url = "http://127.0.0.1:" + SampleShop.fileServer.getPort() + "/upload_files/upload/readme.txt";
        String md5;
        try (InputStream in = new FileInputStream(README)) {
            md5 = MD5.encode(in);
        }
        try {
            download.download("../outside.txt", url, md5);
            fail("a name leaving the folder is refused");
        } catch (IllegalArgumentException expected) {
            // refused before anything is fetched
        }
        // A well-formed checksum that does not match the file, so wrong.txt must be dropped and
        // never reach done.
        download.download("wrong.txt", url, "0123456789abcdef0123456789abcdef");
        download.download("right.txt", url, md5);
        // isDownloadEnd is also required so the earlier wrong.txt download has finished before the
        // checks that it left nothing.
        assertTrue(waitFor(10000, () -> done.contains("right.txt") && download.isDownloadEnd()));
        download.stopAll();
        assertEquals(Collections.singletonList("right.txt"), done);
        assertTrue(new File(dir, "files/right.txt").isFile());
        assertFalse(new File(dir, "files/wrong.txt").exists());
        assertFalse(new File(dir, "outside.txt").exists());
    }

    @Test
    public void aBadLeftoverPartIsDroppedSoTheNextTryDownloads() throws Exception {
        SampleShop.ensure(context);
        File dir = Files.createTempDirectory("download").toFile();
        List<String> done = new CopyOnWriteArrayList<String>();
        Download download = new Download(dir, done::add);
        String url = "http://127.0.0.1:" + SampleShop.fileServer.getPort() + "/upload_files/upload/readme.txt";
        String md5;
        try (InputStream in = new FileInputStream(README)) {
            md5 = MD5.encode(in);
        }
        // a whole-length part of wrong bytes, left by an earlier try
        File part = new File(dir, "again.txt.td");
        // Same length as the real file but every byte zero, so its checksum cannot match.
        Files.write(part.toPath(), new byte[(int) README.length()]);
        download.download("again.txt", url, md5);
        // The result is not asserted; the wait only gives the first try time to drop the part
        // before the second try starts.
        waitFor(5000, () -> !part.exists());
        download.download("again.txt", url, md5);
        assertTrue(waitFor(10000, () -> done.contains("again.txt")));
        download.stopAll();
        assertArrayEquals(Files.readAllBytes(README.toPath()), Files.readAllBytes(new File(dir, "again.txt").toPath()));
    }
}
