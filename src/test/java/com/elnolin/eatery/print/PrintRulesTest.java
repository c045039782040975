/*
 * Tests the rules that printing relies on, using beans from the Spring context. Template markup is
 * checked as exact converted strings; layout is checked by printing a converted template to a byte
 * stream at 48 and 32 columns. Queue behaviour is checked through named queues from
 * IDocumentInfoQueueFactory, with a background consumer expected to move failed entries from
 * FAILURE.QUEUE to SUCCESS.QUEUE. entry builds the bare document entries the queue tests use.
 */
package com.elnolin.eatery.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elnolin.eatery.print.impl.ChangeType;
import com.elnolin.eatery.print.impl.DocumentEntry;
import com.elnolin.eatery.print.vo.OrderUrgencyVO;
import com.elnolin.eatery.produce.bo.Printer;
import com.elnolin.eatery.work.bo.DocumentError;
import com.elnolin.eatery.work.bo.DocumentInfo;
import com.elnolin.embed.print.template.convert.TemplateConvert;
import com.elnolin.query.QueryBuilder;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;

import org.junit.Test;

/** The rules the print jobs rest on: templates, line layout, queue order, retry and timeout. */
public class PrintRulesTest extends PrintTestBase {

    @Test
    public void templateConversion() throws Exception {
        // Worked example: "${fee,f8:ar:p10}" puts f8 into a formatUtils.format(..., 8) call and
        // keeps ar:p10 as the unit cmd. Text outside ${...} stays outside units, and "<c:...>"
        // becomes a unit with that cmd.
        assertEquals("<line><unit cmd='ac:w2h2'><![CDATA[${title}]]></unit></line>\n"
                + "<line>单号:<unit cmd='p0'><![CDATA[${code}]]></unit>人数:<unit cmd='ar:p4'><![CDATA[${peopleCount}]]></unit></line>\n"
                + "<line><unit cmd='ar:p10'><![CDATA[${formatUtils.format(${fee},8)}]]></unit></line>\n",
                new TemplateConvert("<c:ac:w2h2>${title}</c>\n单号:${code,p0}人数:${peopleCount,ar:p4}\n${fee,f8:ar:p10}").toString());

        OrderUrgencyVO vo = new OrderUrgencyVO();
        vo.setTitle("Pass");
        vo.setCode("17");
        // Filling the ORDER_URGENCY template with the VO must yield the same unit markup as a
        // direct conversion.
        String filled = context.getBean(ITemplateService.class).applyTemplate(null, vo, ChangeType.ORDER_URGENCY, (short) 3);
        assertTrue(filled, filled.contains("<unit cmd='ac:w2h2'><![CDATA[Pass]]></unit>")
                && filled.contains("<line>单号:<unit cmd='p0'><![CDATA[17]]></unit>"));
    }

    @Test
    public void lineLayoutAndWidth() throws Exception {
        DocumentEntry entry = new DocumentEntry();
        // The kitchen printer fixes the width; the assertions below expect 48 characters a line.
        entry.setOutputDevice(base.get(Printer.class, KITCHEN));
        entry.setChangeType(ChangeType.ORDER_DITAIL);
        entry.setContent(new TemplateConvert("<c:p0>Tea</c><c:ar:p10>8.00</c>\n"
                + "<c:w2h2:p0>Braised pork belly with chestnuts</c><c:w2h2:ar:p14>1plate</c>\n<c:p0>{-}+</c>").toString());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        context.getBean(IFilePrinter.class).print(entry, out);
        // Index 0 is not checked; the template's rows start at index 1.
        String[] lines = text(out.toByteArray()).split("\n");
        // 48 characters a line: the first column takes what the others leave
        assertEquals("Tea" + String.format("%41s", "") + "8.00", lines[1]);
        // double width in a 34-column cell: a longer name wraps, the character that would just
        // fill the row going down with the rest; each row still spans 48 columns
        assertEquals("Braised pork bel" + "    " + "1plate", lines[2]);
        // The wrapped row keeps the empty 14-wide right cell as padding.
        assertEquals("ly with chestnuts" + String.format("%14s", ""), lines[3]);
        // "{-}+" repeats the dash to fill the whole row.
        assertEquals(String.format("%48s", "").replace(' ', '-'), lines[4]);

        byte[] phone = new PrintBuilderSimple(new TemplateConvert("<c:p0>Braised pork belly with chestnuts</c>"
                + "<c:ar:p10>1plate</c>\n<c:p0>{-}+</c>").toString()).build(32);
        String[] rows = text(phone).split("\n");
        // With a 10-column right cell, row 0 holds the first 22 characters of the name.
        assertEquals("Braised pork belly wit" + "    1plate", rows[0]);
        assertEquals(String.format("%32s", "").replace(' ', '-'), rows[rows.length - 2]);
    }

    @Test
    public void queueOrderByPriorityThenArrival() throws Exception {
        BlockingQueue<DocumentEntry> queue = context.getBean(IDocumentInfoQueueFactory.class).getQueue("RULES.PRIORITY");
        DocumentEntry low = entry(Priority.LOW);
        DocumentEntry first = entry(Priority.NORMAL);
        DocumentEntry high = entry(Priority.HIGHT);
        DocumentEntry second = entry(Priority.NORMAL);
        // Arrival order is low, normal, high, normal.
        queue.addAll(Arrays.asList(low, first, high, second));
        // Higher priority comes out first, and the two NORMAL entries keep their arrival order.
        assertEquals(Arrays.asList(high, first, second, low),
                Arrays.asList(queue.take(), queue.take(), queue.take(), queue.take()));
    }

    @Test
    public void failedDocumentsAreRecordedAndDroppedWhenStaleOrUnrecoverable() throws Exception {
        IDocumentInfoQueueFactory queues = context.getBean(IDocumentInfoQueueFactory.class);
        DocumentEntry stale = entry(Priority.NORMAL);
        // Commit time three hours back makes this entry stale even though its error is marked
        // recoverable.
        stale.getDocumentInfo().setCommitTime(System.currentTimeMillis() - 3 * 3600 * 1000L);
        stale.setErrorType(DocumentEntry.ErrorType.RECOVERABLE);
        DocumentEntry broken = entry(Priority.NORMAL);
        broken.setErrorType(DocumentEntry.ErrorType.UNRECOVERABLE);
        // Only the stale entry is persisted; the DocumentError lookup below is by its document id.
        context.getBean(IPersistentService.class).save(stale);
        BlockingQueue<DocumentEntry> success = queues.getQueue("SUCCESS.QUEUE");
        // Both go to the failure queue; reaching the success queue means they are finished with,
        // not requeued for printing.
        queues.getQueue("FAILURE.QUEUE").addAll(Arrays.asList(stale, broken));
        // Polls at most 100 times, 100 ms apart, so roughly 10 seconds.
        for (int i = 0; i < 100 && !(success.contains(stale) && success.contains(broken)); i++) {
            Thread.sleep(100);
        }
        assertTrue("neither is printed again", success.contains(stale) && success.contains(broken));
        QueryBuilder builder = new QueryBuilder();
        builder.eq("DOCUMENTID", stale.getDocumentInfo().getId());
        // The error message set by entry is what gets recorded for the failed document.
        assertEquals("Connection refused", base.query(DocumentError.class, builder).get(0).getErrorMessage());
    }

    /**
     * Bare entry with INSTANCE_ADD, the given priority and a fixed error message.
     */
    private static DocumentEntry entry(Priority priority) {
        DocumentInfo info = new DocumentInfo();
        // Commit time is now, so an entry is stale only if a test moves it back.
        info.setCommitTime(System.currentTimeMillis());
        DocumentEntry entry = new DocumentEntry();
        entry.setPriority(priority);
        entry.setDocumentInfo(info);
        entry.setChangeType(ChangeType.INSTANCE_ADD);
        entry.setErrorMessage("Connection refused");
        return entry;
    }
}
