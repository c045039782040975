/*
 * Prints templated documents through an installed operating-system printer found by name via the
 * Java Print Service. doPrint finds the service whose PrinterName equals the DriverAddress name
 * and refuses it when its state carries an error reason. It then sizes a page format from the
 * DriverPrinterConfig paper and margins and submits the document as a Book of Printable pages. The
 * page count comes from wrapping each element's text on a scratch Graphics2D and comparing the
 * line total with the lines a page holds. Failures during job creation and submission reach the
 * caller as the project's PrintException.
 */
package com.elnolin.eatery.print.driver;

import com.elnolin.eatery.Platform;
import com.elnolin.eatery.print.AbstractPrinter;
import com.elnolin.eatery.print.PrintException;
import com.elnolin.eatery.print.Printer;
import com.elnolin.eatery.print.PrinterConfig;
import com.elnolin.eatery.print.Priority;
import com.elnolin.eatery.print.template.Block;
import com.elnolin.eatery.print.template.Document;
import com.elnolin.eatery.print.template.Element;
import com.elnolin.eatery.print.template.Line;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.image.BufferedImage;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.OutputStream;
import java.net.SocketAddress;
import java.text.AttributedString;
import java.util.Iterator;
import java.util.Set;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.PrinterName;
import javax.print.attribute.standard.PrinterState;
import javax.print.attribute.standard.PrinterStateReason;
import javax.print.attribute.standard.PrinterStateReasons;
import javax.print.attribute.standard.Severity;
import javax.print.event.PrintJobAttributeEvent;
import javax.print.event.PrintJobAttributeListener;
import javax.print.event.PrintJobEvent;
import javax.print.event.PrintJobListener;
import javax.print.event.PrintServiceAttributeEvent;
import javax.print.event.PrintServiceAttributeListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * adapter for useing driver to print
 *
 */
public class DriverPrinter extends AbstractPrinter implements Printer,
        PrintServiceAttributeListener, PrintJobAttributeListener, PrintJobListener {

    /**
     * Millimetres per inch and points per inch; together they turn millimetre paper settings into
     * the 1/72-inch units that Paper uses.
     */
    private static final double INCH = 25.4;
    private static final int DPI = 72;

    static final Logger logger = LoggerFactory.getLogger(DriverPrinter.class);

    /**
     * Typed view of the constructor's address, used for the service lookup; the base-class
     * setAddress updates only the inherited field, not this one.
     */
    public final DriverAddress address;

    /**
     * The base constructor runs, and logs, before the type check; a null or non-DriverAddress
     * address throws IllegalArgumentException.
     */
    public DriverPrinter(SocketAddress address, PrinterConfig context) {
        super(address, context);
        if (address instanceof DriverAddress == false) {
            throw new IllegalArgumentException(
                    "Address must instanceof DriverAddress!");
        }
        this.address = (DriverAddress) address;
    }

    @Override
    protected void doPrint(Document document, Priority priority, Object context, final OutputStream outputStream)
            throws PrintException {

        logger.debug("search printer  {}...", this.address);
        // Fails with a PrintException when no installed service has the address name.
        PrintService service = checkPrinter();

        logger.debug("check printer   {} status\t...", service);
        // Status is checked before any listener or job exists, so a printer that reports an error
        // fails early.
        checkPrinterStatus(service);
        // Removed again in the finally below; the job listeners are attached to this one job only.
        service.addPrintServiceAttributeListener(this);
        logger.debug("create print job...");
        DocPrintJob docPrintJob = service.createPrintJob();
        docPrintJob.addPrintJobListener(this);
        docPrintJob.addPrintJobAttributeListener(this, null);

        PrintRequestAttributeSet das = new HashPrintRequestAttributeSet();
        try {
            // The PrinterJob only supplies a default PageFormat for setPager to resize; it is
            // cancelled at once, and printing goes through docPrintJob.
            PrinterJob job = PrinterJob.getPrinterJob();
            PageFormat pageFormat = job.defaultPage();
            // The cast throws ClassCastException for any other config type, which the catch wraps
            // into a PrintException.
            setPager(pageFormat, (DriverPrinterConfig) getContext());
            job.cancel();
            Doc doc = createDoc(document, pageFormat);
            logger.debug("create print job end");
            docPrintJob.print(doc, das);
        } catch (Exception e) {
            // A driver failure triggers a second status check, so a specific state code is thrown
            // if the printer now reports one; otherwise the message is MULTI_001092 followed by
            // the driver text, without the cause.
            if (e instanceof javax.print.PrintException) {
                checkPrinterStatus(service);
                throw new PrintException("MULTI_001092" + e.getMessage());
            } else if (e instanceof PrintException) {
                // The project's own PrintException passes through unchanged; the else branch wraps
                // any other exception with its message and cause.
                throw (PrintException) e;
            } else {
                throw new PrintException(e.getMessage(), e);
            }
        } finally {
            service.removePrintServiceAttributeListener(this);
        }
    }

    /**
     * 获取打印机.
     */
    private PrintService checkPrinter() throws PrintException {
        PrintService service = null;
        service = getPrintService();
        if (service == null) {
            // The MULTI_001093 message is resolved for the current entity's language and kind, and
            // the address becomes the message of the attached cause.
            String content = new String(Platform.getMapService()
                    .getSourceValue("MULTI_001093", Platform.getEntityLanguage(Platform.getEntityId()),
                            Platform.getEntityKind(Platform.getEntityId()), Platform.getEntityId()));
            throw new PrintException(content,
                    new IllegalArgumentException(String.valueOf(this.address)));
        }
        return service;
    }

    /**
     * 检查打印机.
     */
    private void checkPrinterStatus(PrintService service) throws PrintException {
        String message = null;
        // A null state, as from a service that does not report one, passes the check.
        PrinterState printerState = service.getAttribute(PrinterState.class);
        // Only STOPPED or UNKNOWN printers are examined, and only reasons of ERROR severity count;
        // with several, the last one in the set's iteration order decides the code, and unlisted
        // reasons leave message null, so the check passes.
        if (printerState == PrinterState.STOPPED || printerState == PrinterState.UNKNOWN) {
            PrinterStateReasons printerStateReasons = service
                    .getAttribute(PrinterStateReasons.class);
            if (printerStateReasons != null) {
                Set<PrinterStateReason> reasons = printerStateReasons.keySet();
                Iterator<PrinterStateReason> iterator = reasons.iterator();
                while (iterator.hasNext()) {
                    PrinterStateReason printerStateReason = iterator.next();
                    Severity value = printerStateReasons.get(printerStateReason);
                    if (value == Severity.ERROR) {
                        if (printerStateReason == PrinterStateReason.CONNECTING_TO_DEVICE) {
                            message = "MULTI_001094";
                        } else if (printerStateReason == PrinterStateReason.COVER_OPEN) {
                            message = "MULTI_001095";
                        } else if (printerStateReason == PrinterStateReason.DOOR_OPEN) {
                            message = "MULTI_001096";
                        } else if (printerStateReason == PrinterStateReason.MARKER_SUPPLY_EMPTY) {
                            message = "MULTI_001097";
                        } else if (printerStateReason == PrinterStateReason.MARKER_WASTE_FULL) {
                            message = "MULTI_001098";
                        } else if (printerStateReason == PrinterStateReason.MARKER_WASTE_ALMOST_FULL) {
                            message = "MULTI_001099";
                        } else if (printerStateReason == PrinterStateReason.MEDIA_NEEDED) {
                            message = "MULTI_001100";
                        } else if (printerStateReason == PrinterStateReason.MEDIA_JAM) {
                            message = "MULTI_001101";
                        } else if (printerStateReason == PrinterStateReason.MOVING_TO_PAUSED) {
                            message = "MULTI_001102";
                        } else if (printerStateReason == PrinterStateReason.OUTPUT_AREA_ALMOST_FULL) {
                            message = "MULTI_001103";
                        } else if (printerStateReason == PrinterStateReason.OUTPUT_AREA_FULL) {
                            message = "MULTI_001104";
                        } else if (printerStateReason == PrinterStateReason.SHUTDOWN) {
                            message = "MULTI_001105";
                        } else if (printerStateReason == PrinterStateReason.SPOOL_AREA_FULL) {
                            message = "MULTI_001106";
                        } else if (printerStateReason == PrinterStateReason.STOPPING) {
                            message = "MULTI_001107";
                        } else if (printerStateReason == PrinterStateReason.TIMED_OUT) {
                            message = "MULTI_001108";
                        } else if (printerStateReason == PrinterStateReason.OTHER) {
                            message = "MULTI_001109";
                        }
                    }
                }
            }
        }
        if (message != null) {
            throw new PrintException(message);
        }
    }

    private Doc createDoc(Document document, PageFormat pageFormat) {
        Pageable printData = createPrintable(document, pageFormat);
        // A service-formatted Pageable lets the print service render the pages through Java 2D
        // rather than receiving a byte stream; no doc attributes are given.
        SimpleDoc doc = new SimpleDoc(printData,
                DocFlavor.SERVICE_FORMATTED.PAGEABLE, null);
        return doc;
    }

    private Pageable createPrintable(Document document, PageFormat pageFormat) {
        Book book = new Book();
        // Each page gets its own Printable, and all pages share one page format.
        int pages = computerPages(document, pageFormat);
        for (int page = 0; page < pages; page++) {
            Printable painter = createPrintable(document, page, pages);
            book.append(painter, pageFormat);
        }
        return book;
    }

    private Printable createPrintable(Document document, int pageIndex,
                                      int pages) {
        // A single-page document is painted by one PrintableDocument using the current characters
        // per line.
        if (pages == 1) {
            return new PrintableDocument(document, getCharPerLine());
        }
        return null;
    }

    /**
     * Text is measured on a scratch image the size of the imageable area. Only one page is
     * produced unless the body exceeds linePerPage minus the header and footer lines. For example,
     * linePerPage 40, header 3, footer 2 and body 90 give 90 / 35 rounded up = 3 pages.
     */
    private int computerPages(Document document, PageFormat pageFormat) {
        int pages = 0;
        float width = (float) pageFormat.getImageableWidth();
        int cpl = getCharPerLine();
        Image image = new BufferedImage((int) pageFormat.getImageableWidth(),
                (int) pageFormat.getImageableHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = (Graphics2D) image.getGraphics();
        // Body, header and footer are measured apart so that the header and footer lines can be
        // subtracted from each page's capacity.
        int lines = computeLines(graphics, document.getBlocks(), cpl, width);
        int headerLines = computeLines(graphics, new Block[]{document.getHeader()}, cpl, width);
        int footerLines = computeLines(graphics, new Block[]{document.getFooter()}, cpl, width);
        int realLines = document.getLinePerPage() - headerLines - footerLines;
        // When header and footer use up the whole page, capacity is zero or negative and the
        // result is one page, avoiding a division by zero; otherwise the formula is integer
        // ceiling division.
        if (realLines > 0 && lines > realLines) {
            pages = (lines + realLines - 1) / realLines;
        } else {
            pages = 1;
        }
        return pages;
    }

    /**
     * Adds up the line counts of the blocks; a null array, or a null header or footer wrapped in
     * an array, counts as zero.
     */
    protected int computeLines(Graphics2D graphics, Block[] blocks, int cpl,
                               double width) {
        int lines = 0;
        if (blocks != null) {
            for (Block block : blocks) {
                lines += computeLines(graphics, block, cpl, width);
            }
        }
        return lines;
    }

    /**
     * Each line has adjustWidth(cpl) applied before its elements are measured, and contributes the
     * row count of its tallest element.
     */
    protected int computeLines(Graphics2D graphics, Block block, int cpl,
                               double width) {
        int lineCount = 0;
        if (block != null) {
            Line[] lines = block.getLines();
            for (Line line : lines) {
                Element[] elements = line.getElements();
                line.adjustWidth(cpl);
                lineCount += computeLines(graphics, cpl, width, elements);
            }
        }
        return lineCount;
    }

    private int computeLines(Graphics2D graphics, int cpl, double width,
                             Element[] elements) {
        int count = 0;
        for (Element element : elements) {
            int itemLineCount = 0;
            String value = element.formatedValue();
            // The element's column share of the imageable width: width 10 of cpl 42 on a 200-unit
            // area gives 10 × 200 / 42 ≈ 47.6.
            float wrappingWidth = (float) (element.getWidth() * width / cpl);
            FontRenderContext frc = graphics.getFontRenderContext();
            // Blank values add no rows, so a line whose elements are all blank counts zero.
            if (value.trim().length() != 0) {
                AttributedString attributedString = element
                        .createAttributedString();
                LineBreakMeasurer measurer = new LineBreakMeasurer(
                        attributedString.getIterator(), frc);
                // Each nextLayout call takes one wrapped row's worth of text, so the loop counts
                // the rows the text needs at this width.
                while (measurer.getPosition() < value.length()) {
                    measurer.nextLayout(wrappingWidth);
                    itemLineCount++;
                }
                // The line takes the row count of its tallest element, not the sum over its
                // elements.
                count = Math.max(count, itemLineCount);
            }
        }
        return count;
    }

    private PrintService getPrintService() {
        PrintService[] printServices = PrintServiceLookup.lookupPrintServices(
                null, null);
        // With no services installed the lookup returns an empty array, handled here as not found.
        if (printServices.length == 0) {
            return null;
        }
        for (PrintService printService : printServices) {
            PrinterName printerName = printService.getAttribute(PrinterName.class);
            // Exact, case-sensitive match; the first service with that name is used.
            if (this.address.getName().equals(printerName.getValue())) {
                return printService;
            }
        }
        return null;
    }

    private void setPager(PageFormat pageFormat, DriverPrinterConfig context) {
        Paper paper = pageFormat.getPaper();
        double left = 0;
        double right = 0;
        double width = paper.getWidth();
        double height = paper.getHeight();
        if (context != null) {
            // Converts millimetres to points with mm × 72 / 25.4: a 5 mm margin becomes about 14.2
            // and an 80 mm paper width about 226.8.
            left = context.getMarginLeft() * DPI / INCH;
            right = context.getMarginRight() * DPI / INCH;
            // Paper width and height override the driver default only when positive, while margins
            // are used as given.
            if (context.getPaperWidth() > 0) {
                width = context.getPaperWidth() * DPI / INCH;
            }
            if (context.getPaperHeight() > 0) {
                height = context.getPaperHeight() * DPI / INCH;
            }
        }
        // The imageable area starts at the left margin, spans the full height and is narrowed by
        // both margins.
        paper.setImageableArea(left, 0, width - left - right, height);
        paper.setSize(width, height);
        pageFormat.setPaper(paper);
    }

    /**
     * The listener callbacks take no action, so job and service events do not affect the outcome
     * of doPrint.
     */
    @Override
    public void attributeUpdate(PrintServiceAttributeEvent psae) {
    }

    @Override
    public void attributeUpdate(PrintJobAttributeEvent pjae) {
    }

    @Override
    public void printDataTransferCompleted(PrintJobEvent pje) {
    }

    @Override
    public void printJobCanceled(PrintJobEvent pje) {
    }

    @Override
    public void printJobCompleted(PrintJobEvent pje) {
    }

    @Override
    public void printJobFailed(PrintJobEvent pje) {
    }

    @Override
    public void printJobNoMoreEvents(PrintJobEvent pje) {
    }

    @Override
    public void printJobRequiresAttention(PrintJobEvent pje) {
    }
}
