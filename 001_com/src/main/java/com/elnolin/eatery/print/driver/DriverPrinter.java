/*
 * Prints a template Document on a local printer found by name through the Java Print Service API.
 * renderDocument looks up the PrintService that matches the DriverAddress name and refuses to
 * print when the printer's state reports an error reason. It then builds a PageFormat from the
 * platform default page, overridden by the millimetre sizes in DriverPrinterConfig, and hands a
 * Book to a DocPrintJob as a service-formatted Pageable. createPageable sizes that Book by
 * measuring how many wrapped rows the header, body blocks and footer need at the page's imageable
 * width. The printer registers itself as service and job listener during a print, but its
 * callbacks take no action.
 */
package com.elnolin.eatery.print.driver;

import com.elnolin.eatery.Platform;
import com.elnolin.eatery.print.AbstractPrinter;
import com.elnolin.eatery.print.PrintException;
import com.elnolin.eatery.print.Printer;
import com.elnolin.eatery.print.PrinterConfig;
import com.elnolin.eatery.print.template.Block;
import com.elnolin.eatery.print.template.Document;
import com.elnolin.eatery.print.template.Element;
import com.elnolin.eatery.print.template.Line;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.image.BufferedImage;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.io.OutputStream;
import java.net.SocketAddress;
import java.text.AttributedString;
import java.util.Iterator;

import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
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

import lombok.SneakyThrows;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @function :驱动方式打印机实现
 */
public class DriverPrinter extends AbstractPrinter implements Printer,
		PrintJobAttributeListener, PrintJobListener, PrintServiceAttributeListener {
	private static Logger logger2 = LoggerFactory.getLogger(DriverPrinter.class);
	/**
	 * Holds the same object passed to the super constructor, narrowed so its printer name can be
	 * matched in getPrintService.
	 */
	private DriverAddress driverAddress;
	
	public DriverPrinter(SocketAddress address, PrinterConfig config) {
		super(address, config);
		// Only a DriverAddress carries the printer name that getPrintService matches, so any other
		// address type is refused at construction.
		if (!(address instanceof DriverAddress)) {
			throw new IllegalArgumentException("Address must instanceof DriverAddress!");
		}
		this.driverAddress = (DriverAddress) address;
	}

	@Override
	@SneakyThrows
	protected final void renderDocument(final Document doc, OutputStream os) {
		PrintService service = null;
		PrintService printService = null;

		logger2.debug("search printer  {}...", driverAddress);
		// When no service matches, the PrintException carries text looked up for a key in the
		// entity's language and kind, with the address as its cause.
		if ((printService = this.getPrintService()) == null) {
			String strMessage = new String(Platform.getMapService().getSourceValue("MULTI_001093",
					Platform.getEntityLanguage(Platform.getEntityId()),
					Platform.getEntityKind(Platform.getEntityId()),Platform.getEntityId()));
			throw new PrintException(strMessage, new IllegalArgumentException(String.valueOf(this.driverAddress)));
		}
		service = printService;
		logger2.debug("check printer   {} status\t...", service);
		
		// The state check runs before any job is created, so a stopped printer with an error
		// reason fails here without submitting anything.
		checkPrinterState(service);
		// Removed again in the finally block, whether printing succeeds or throws.
		service.addPrintServiceAttributeListener(this);
		
		logger2.debug("create print job...");
		final DocPrintJob job = service.createPrintJob();
		job.addPrintJobListener(this);
		job.addPrintJobAttributeListener(this, null);

		// Sent empty, because paper size and margins travel in the PageFormat of the Pageable
		// rather than as request attributes.
		HashPrintRequestAttributeSet attrs = new HashPrintRequestAttributeSet();
		
		//creates a new PrinterJob
		try {
			
			// 默认PageFormat
			PrinterJob pjob = PrinterJob.getPrinterJob();
			PageFormat pf = pjob.defaultPage();
			
			// 自定义PageFormat
			DriverPrinterConfig context = (DriverPrinterConfig) getContext();
			Paper paper = pf.getPaper();
			double marginLeft = 0;
			double marginRight = 0;
			double paperWidth = paper.getWidth();
			double paperHeight = paper.getHeight();
			if (context != null) {
				// Config sizes are millimetres, and multiplying by 72/25.4 gives points. Example:
				// a 5 mm margin becomes 5 * 72 / 25.4 ≈ 14.17 points and an 80 mm paper width
				// about 226.77 points. A paper width or height of zero or less keeps the default
				// paper's value, and without a config both margins stay 0.
				marginLeft = context.getMarginLeft() * 72/ 25.4;
				marginRight = context.getMarginRight() * 72/ 25.4;
				paperWidth = context.getPaperWidth() > 0 ? context
						.getPaperWidth() * 72/ 25.4 : paperWidth;
				paperHeight = context.getPaperHeight() > 0 ? context
						.getPaperHeight() * 72/ 25.4 : paperHeight;
			}
			// The imageable area starts at the top edge and spans the full paper height, so only
			// left and right margins apply. With the example above it is 226.77 - 14.17 - 14.17 ≈
			// 198.43 points wide.
			paper.setImageableArea(
					 marginLeft,
					0,
					paperWidth
							- marginLeft
							- marginRight,
					paperHeight);
			paper.setSize(paperWidth, paperHeight);
			pf.setPaper(paper);
			
			// The PrinterJob only supplied the default PageFormat; the actual printing goes
			// through the DocPrintJob created above.
			pjob.cancel();
			
			// 分页1特殊处理
			Pageable book = this.createPageable(doc, pf);
			
			// 使用Book对象作为打印资源
			final SimpleDoc sdoc = new SimpleDoc(book,
					DocFlavor.SERVICE_FORMATTED.PAGEABLE, null);
			logger2.debug("create print job end");
			
			job.print(sdoc, attrs);
		} catch (final Exception pe) {
			// Printer state is checked again first, so a stopped printer throws its specific
			// reason key instead of the generic key prefixed to the print service message.
			if (pe instanceof javax.print.PrintException) {
				checkPrinterState(service);
				throw new PrintException("MULTI_001092" + pe.getMessage());
			}
			if (pe instanceof com.elnolin.eatery.print.PrintException) {
				throw (com.elnolin.eatery.print.PrintException) pe;
			}
			// Other exceptions pass through unchanged; SneakyThrows lets checked ones leave the
			// method without a throws clause.
			throw pe;
		}finally{
			service.removePrintServiceAttributeListener(this);
		}
	}
	
	/**
	 * 检查打印机是否具有错误提示
	 */
	private static void checkPrinterState(PrintService ps)
			throws PrintException {
		
		String strMessage = null;
		 /* 检查打印状态 */
		 
		PrinterState state = ps.getAttribute(PrinterState.class);
		 // Reasons are examined only when the printer is STOPPED or its state is UNKNOWN; a
		 // missing state attribute (null) or any other state returns without throwing.
		 if (state == PrinterState.STOPPED || state == PrinterState.UNKNOWN) {
		    PrinterStateReasons reasons =
		      (PrinterStateReasons) ps.getAttribute(PrinterStateReasons.class);
		    if (reasons != null) {
		      Iterator<?> iterator = reasons.keySet().iterator();
		      while (iterator.hasNext()) {
		        Object attr = iterator.next();
		        Severity sev = (Severity) reasons.get(attr);
		        // Only ERROR-severity reasons map to a message key. When several match, the one
		        // iterated last wins, and error reasons not listed below leave the message
		        // unchanged.
		        if (sev == Severity.ERROR) {
		          // convert to meaningful message
					if (attr == PrinterStateReason.CONNECTING_TO_DEVICE) {
						strMessage = "MULTI_001094";
					} else if (attr == PrinterStateReason.COVER_OPEN) {
						strMessage = "MULTI_001095";
					} else if (attr == PrinterStateReason.DOOR_OPEN) {
						strMessage = "MULTI_001096";
					} else if (attr == PrinterStateReason.MARKER_SUPPLY_EMPTY) {
						strMessage = "MULTI_001097";
					} else if (attr == PrinterStateReason.MARKER_WASTE_FULL) {
						strMessage = "MULTI_001098";
					} else if (attr == PrinterStateReason.MARKER_WASTE_ALMOST_FULL) {
						strMessage = "MULTI_001099";
					} else if (attr == PrinterStateReason.MEDIA_NEEDED) {
						strMessage = "MULTI_001100";
					} else if (attr == PrinterStateReason.MEDIA_JAM) {
						strMessage = "MULTI_001101";
					} else if (attr == PrinterStateReason.MOVING_TO_PAUSED) {
						strMessage = "MULTI_001102";
					} else if (attr == PrinterStateReason.OUTPUT_AREA_ALMOST_FULL) {
						strMessage = "MULTI_001103";
					} else if (attr == PrinterStateReason.OUTPUT_AREA_FULL) {
						strMessage = "MULTI_001104";
					} else if (attr == PrinterStateReason.SHUTDOWN) {
						strMessage = "MULTI_001105";
					} else if (attr == PrinterStateReason.SPOOL_AREA_FULL) {
						strMessage = "MULTI_001106";
					} else if (attr == PrinterStateReason.STOPPING) {
						strMessage = "MULTI_001107";
					} else if (attr == PrinterStateReason.TIMED_OUT) {
						strMessage = "MULTI_001108";
					} else if (attr == PrinterStateReason.OTHER) {
						strMessage = "MULTI_001109";
					}
		        }
		      }
		    }

		 }

		 // The key itself becomes the exception message; no text lookup happens in this method.
		 if (strMessage != null) {
		    throw new PrintException(strMessage);
		  }
		}
	
	//分页bookPageable
	private Pageable createPageable(Document doc, PageFormat pf) {
		Book book = new Book();
		// Printable width in points, shared by every element's wrap-width calculation in
		// measureLines.
		float wid = (float) pf.getImageableWidth();
		int chrPerRow = getCharPerLine(); // 一行多少字符
		// The image exists only to supply a Graphics2D whose FontRenderContext measures text. Both
		// imageable dimensions must truncate to at least 1, because BufferedImage rejects zero
		// sizes.
		Graphics2D g2d = (Graphics2D) new BufferedImage(
				(int) pf.getImageableWidth(),
				(int) pf.getImageableHeight(), BufferedImage.TYPE_INT_RGB).getGraphics();
		// Body, header and footer are measured separately so that the header and footer rows can
		// be taken from each page's capacity below.
		int docLineCount = measureLines(g2d, doc.getBlocks(), chrPerRow, wid);
		int headerLineCount = measureLines(g2d, new Block[]{ doc.getHeader()}, chrPerRow, wid);
		int footerLineCount = measureLines(g2d, new Block[]{ doc.getFooter()}, chrPerRow, wid);
		
		int pages = 1;
		// Lines left for body text once header and footer are taken. Example: 40 lines per page
		// minus 3 header and 2 footer lines leaves 35. A body of 80 lines then gives
		// (80 + 34) / 35 = 3 pages.
		int validPageLines = doc.getLinePerPage() - headerLineCount - footerLineCount;
		// When header and footer use up the whole page (validPageLines of zero or less), or when
		// the body fits, the Book keeps a single page.
		if (validPageLines > 0 && docLineCount > validPageLines) {
			pages = (docLineCount + validPageLines - 1) / validPageLines;
		}
		
		for (int i = 0; i < pages; i++) {
			// One entry is appended per counted page, all sharing pf; a PrintableDocument for the
			// whole document is attached only in the single-page case.
			book.append(pages == 1 ? new PrintableDocument(doc, getCharPerLine()) : null , pf);
		}
		return book;
	}
	
	/**
	 * Counts printed rows for the given blocks. Elements of one Line sit side by side, so the line
	 * takes as many rows as its tallest wrapped element, and these counts add up over all lines
	 * and blocks. A null array or a null block counts zero.
	 */
	private static int measureLines(Graphics2D g2d, Block[] blocks, int chrPerRow, double wid) {
		int lineCount = 0;
		if (blocks != null) {
			for (Block block : blocks) {
				int maxLine = 0;
				if (block != null) {
					for (Line line : block.getLines()) {
						int maxAdvance = 0;
						Element[] elements = line.getElements();
						// The line is laid out for chrPerRow characters before any element's
						// formatted value or width is read.
						line.layout(chrPerRow);
						for (Element element : elements) {
							int advance = 0;
							String strFormatVal = element.getFormattedValue();
							// Element width in characters, scaled to points. Example: 16 of 32
							// characters on a 198.43-point line gives about 99.2 points to wrap
							// into.
							float width = (float) (element.getWidth() * wid / chrPerRow);
							FontRenderContext frc = g2d.getFontRenderContext();
							// Blank or whitespace-only values take no rows, so an all-blank line
							// adds nothing to the count.
							if (strFormatVal.trim().length() != 0) {
								AttributedString iterator = element.toAttributedString();
								LineBreakMeasurer linemeasurer = new LineBreakMeasurer(iterator.getIterator(), frc);
								// Each nextLayout consumes as much text as fits in width, so the
								// number of calls equals the number of wrapped rows for this
								// element.
								while (linemeasurer.getPosition() < strFormatVal.length()) {
									linemeasurer.nextLayout(width);
									advance++;
								}
								maxAdvance = Math.max(maxAdvance, advance);
							}
						}
						maxLine += maxAdvance;
					}
				}
				lineCount += maxLine;
			}
		}
		return lineCount;
	}
	
	/**
	 * Returns the first installed print service whose PrinterName equals the address name exactly
	 * (case-sensitive), or null when no service is installed or none matches.
	 */
	private PrintService getPrintService() {
		// find the PrintService whose name matches the address
		PrintService matchingService = null;
		final PrintService[] services = PrintServiceLookup.lookupPrintServices(
				null, null);
		if (services.length == 0) {
			return null;
		} else {
			for (PrintService psTemp : services) {
				PrinterName printerName = psTemp
						.getAttribute(PrinterName.class);
				if (driverAddress.getName().equals(printerName.getValue())) {
					matchingService = psTemp;
					break;
				}
			}
		}
		return matchingService;
	}

	/**
	 * Listener callbacks required by the implemented interfaces; each one takes no action.
	 */
	@Override
	public void attributeUpdate(PrintServiceAttributeEvent arg0) {
	}

	@Override
	public void attributeUpdate(PrintJobAttributeEvent arg0) {
	}

	@Override
	public void printDataTransferCompleted(PrintJobEvent arg0) {
	}

	@Override
	public void printJobCanceled(PrintJobEvent arg0) {
	}

	@Override
	public void printJobCompleted(final PrintJobEvent pje) {
	}

	@Override
	public void printJobFailed(final PrintJobEvent pje) {
	}

	@Override
	public void printJobNoMoreEvents(PrintJobEvent arg0) {
	}

	@Override
	public void printJobRequiresAttention(PrintJobEvent arg0) {
	}

}
