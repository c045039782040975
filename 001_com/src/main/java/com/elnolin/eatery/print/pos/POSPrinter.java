/*
 * Renders a template Document, made of a header, blocks and a footer, into printer commands and
 * sends them to a POS printer. When no output stream is given, it opens a port from the configured
 * address and model. renderDocument collects every byte in memory through a PrinterController
 * proxy built from a model-specific CommandProvider, and copies the bytes to the device only after
 * the whole body has rendered, so a failure during layout sends nothing. printBlock lays each
 * Line's columns into fixed widths and wraps text over extra rows, while printDocumentBody fixes
 * the order of commands around the blocks. A static per-address counter numbers test prints across
 * instances.
 */
package com.elnolin.eatery.print.pos;

import com.elnolin.eatery.Platform;
import com.elnolin.eatery.print.AbstractPrinter;
import com.elnolin.eatery.print.OpenCashDrawerType;
import com.elnolin.eatery.print.PrintException;
import com.elnolin.eatery.print.Printer;
import com.elnolin.eatery.print.PrinterConfig;
import com.elnolin.eatery.print.template.Block;
import com.elnolin.eatery.print.template.Command;
import com.elnolin.eatery.print.template.Document;
import com.elnolin.eatery.print.template.Element;
import com.elnolin.eatery.print.template.Element.Align;
import com.elnolin.eatery.print.template.Line;
import com.elnolin.eatery.print.template.Style;
import com.elnolin.eatery.print.template.Style.Color;
import com.elnolin.eatery.print.template.Style.ContentType;
import com.elnolin.eatery.print.template.Style.FontWeight;
import com.elnolin.eatery.utils.StringUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.SocketAddress;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicLong;

import lombok.SneakyThrows;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class POSPrinter extends AbstractPrinter implements Printer {

    /**
     * 计数器
     */
    private static final ConcurrentMap<SocketAddress, AtomicLong> printerCounters
            = new ConcurrentHashMap<SocketAddress, AtomicLong>();
    /**
     * The counter shared with every POSPrinter for the same address, taken from printerCounters,
     * so test-print numbering continues across instances.
     */
    private        AtomicLong                                     printCounter;
    /**
     * True when the model starts with "GENERIC_"; such printers get no colour, font or size
     * commands, and text width is always measured at 1x1.
     */
    private        boolean                                        isGeneric  = false;

    private static Logger logger = LoggerFactory.getLogger(POSPrinter.class);

    /**
     * Creates the CommandProvider for the configured model each time createController runs.
     */
    private CommandProviderFactory providerFactory = new DefaultCommandProviderFactory();

    /**
     * Set false at the start of each render and true only once the bytes have been flushed to the
     * device.
     */
    private boolean printed;
    /**
     * Set only when renderDocument opens its own port, and closed in that method's finally block.
     */
    private IPort port;

    public POSPrinter(SocketAddress address, PrinterConfig context) {
        super(address, context);
        // The first printer for an address creates its counter, which starts at 1 because of the
        // increment below; later instances reuse it.
        printCounter = printerCounters.get(address);
        isGeneric = getModel().startsWith("GENERIC_");
        if (printCounter == null) {
            printCounter = new AtomicLong();
            printerCounters.put(address, printCounter);
            printCounter.incrementAndGet();
        }
    }

    @Override
    @SneakyThrows
    protected final void renderDocument(Document document, OutputStream output) {
        printed = false;
        //测试打印的计数是否已递增
        boolean incremented = false;
        try {
            int bufferSize = getBufferSize();
            if (output == null) {
                // The context must be a POSPrinterConfig; any other type makes the cast throw, and
                // the outer catch wraps that in a PrintException.
                port = DefaultPortFactory.getFactory().createPort(getAddress(), ((POSPrinterConfig) getContext()).getModel());
                output = port.getOutputStream();
                // Flow control receives the configured capability converted to bytes and clamped,
                // as computed by getCapability.
                port.setFlowControl(getCapability());
            }
            // The BufferedOutputStream feeds an in-memory buffer rather than the device, so
            // nothing reaches the printer until baos.writeTo below.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            BufferedOutputStream bos = new BufferedOutputStream(baos, bufferSize);
            if (((POSPrinterConfig) getContext()).isTestOnPrint()) {
                // With test printing on, a localized text from the platform's map service is
                // formatted with the current counter value and written ahead of the document.
                bos.write(String.format(new String(Platform.getMapService().getSourceValue("MULTI_001110", Platform.getEntityLanguage(Platform.getEntityId()),Platform.getEntityKind(Platform.getEntityId()),Platform.getEntityId())),
                        printCounter.get()).getBytes());
                bos.write(new byte[]{27, 74, 1});
                bos.flush();
            }

            printed = false;
            PrinterController controller = createController(bos);
            try {
                printDocumentBody(controller, document);
                // This flush moves the bytes still held in the BufferedOutputStream into baos;
                // without it the tail of the document would be missing from writeTo.
                bos.flush();
            } catch (IOException exc) {
                logger.error("Call printer command error. {}", exc.getMessage());
                throw new PrintException("MULTI_001111", exc);
            }

            if (((POSPrinterConfig) getContext()).isTestOnPrint()) {
                // The counter advances only after the body rendered without error, and incremented
                // records this so the catch block can undo it.
                long count = printCounter.incrementAndGet();
                incremented = true;
                bos.write(
                        String.format("MULTI_001112", count).getBytes()
                );
                bos.write(new byte[]{27, 74, 1, 0x0A});
                bos.flush();
            }

            // The whole rendered job goes to the device in one write.
            baos.writeTo(output);
            try {
                output.flush();
            } catch (IOException exc) {
                // An IOException whose message contains "No error in nativeDrain" is only logged
                // as a warning, so the print still counts as successful; every other flush failure
                // is rethrown.
                if (exc.getMessage().indexOf("No error in nativeDrain") < 0) {
                    throw exc;
                } else {
                    logger.warn("{}", exc.getMessage());
                }
            }

            printed = true;
        } catch (Exception e) {
            logger.error("print error！{}", e.getMessage());
            // A failed print returns the counter to its earlier value, so the next test print
            // reuses the same number.
            if (incremented) {
                printCounter.decrementAndGet();
            }
            // An existing PrintException, such as the MULTI_001111 one from a command failure, is
            // rethrown as is rather than wrapped again.
            if (e instanceof PrintException) {
                throw (PrintException) e;
            }
            throw new PrintException(e);
        } finally {
            if (port != null) {
                try {
                    // A close failure is logged and not thrown, so it never replaces the result of
                    // the print itself.
                    port.close();
                } catch (IOException exc) {
                    logger.error("close port error!", exc);
                }
            }
        }
    }

    private PrinterController createController(OutputStream output) throws PrintException {
        CommandProvider provider;
        try {
            // An unknown model or a provider failure surfaces as a PrintException before any byte
            // is rendered.
            provider = providerFactory.createProvider(getModel());
        } catch (Exception exc) {
            throw new PrintException(exc);
        }
        // Every call made on the returned controller is dispatched to a
        // PrinterServiceInvocationHandler built from the buffered stream and the model's provider.
        return (PrinterController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PrinterController.class},
                new PrinterServiceInvocationHandler(output, provider)
        );
    }

    private int getBufferSize() {
        // Clamps the configured buffer to 1..4096 bytes; zero or negative gives 4096.
        int buffer = ((POSPrinterConfig) getContext()).getBuffer();
        return buffer <= 0 ? 4096 : Math.min(buffer, 4096);
    }

    private int getCapability() {
        // Capability is read as a kilobyte figure and clamped to 0..4096 bytes: 2.5 gives 2560, 5
        // gives 4096, and a negative value gives 0.
        return Math.min(Math.max((int) (((POSPrinterConfig) getContext()).getCapability() * 1024.0), 0), 4096);
    }

    /**
     * Reads the part after "x" of a "WxH" size as the height, taken modulo 6, with 0 mapped to 1:
     * "2x3" gives 3 and "1x6" gives 1. A null, blank, unsplittable or non-numeric value gives 1.
     */
    private static int fontHeight(String fontSize) {
        if (fontSize != null && (fontSize.trim().length() > 0)) {
            String[] ss = fontSize.split("x");
            if (ss.length == 2) {
                try {
                    int w = Integer.parseInt(ss[1].trim()) % 6;
                    return w <= 0 ? 1 : w;
                } catch (Exception ex) {
                    return 1;
                }
            }
        }
        return 1;
    }

    /**
     * Reads the part before "x" in the same way: "2x1" gives 2 and "7x1" gives 1.
     */
    private static int fontWidth(String fontSize) {
        if (fontSize != null && (fontSize.trim().length() > 0)) {
            String[] ss = fontSize.split("x");
            if (ss.length == 2) {
                try {
                    int w = Integer.parseInt(ss[0].trim()) % 6;
                    return w <= 0 ? 1 : w;
                } catch (Exception ex) {
                    return 1;
                }
            }
        }
        return 1;
    }

    private String getModel() {
        return ((POSPrinterConfig) getContext()).getModel();
    }

    /**
     * Builds a "%Ns" pattern and pads an empty string with it, so a count of 3 yields three
     * spaces. writeSpaces calls this only with a positive count.
     */
    private static String getSpace(int count) {
        return String.format(String.format("%%%ds", count), "");
    }


    /**
     * Each Line is handled in two phases. First the column texts are split into rows that fit the
     * column widths, then the rows are printed with padding and styles, and finally the block's
     * command, if any, runs.
     */
    private void printBlock(PrinterController controller, Block block, int charPerLine) {
        if (block == null) {
            return;
        }
        //打印Lines
        Line[] lines = block.getLines();
        if (lines != null && lines.length > 0) {
            for (Line line0 : lines) {
                Line line = line0;
                // The Line is laid out for this paper width before the element widths are read.
                line.layout(charPerLine);

                //copy an element copy
                Line line2 = new Line();
                Element[] cns1 = line.getElements();
                String[] cs1 = new String[cns1.length];
                PrintableElement[] cns = new PrintableElement[cns1.length];
                for (int i = 0; i < cns.length; i++) {
                    cns[i] = new PrintableElement();
                    cns[i].setAlign(cns1[i].getAlign());
                    cns[i].setStyle(cns1[i].getStyle());
                    cns[i].setFormat(cns1[i].getFormat());
                    cns[i].setStyle(cns1[i].getStyle());
                    cns[i].setWidth(cns1[i].getWidth());
                    cns[i].setValue("");
                    // An image column keeps its source element as row 0, so the print phase can
                    // find the IMAGE content type there.
                    if (cns1[i].getStyle() != null) {
                        if (cns1[i].getStyle().getContentType() == ContentType.IMAGE) {
                            cns[i].addElement(cns1[i]);
                        }
                    }
                    line2.addElement(cns[i]);
                    //calc format
                    cs1[i] = cns1[i].getFormattedValue();
                }
                // Each pass ci fills row ci of every column, and the loop ends once every
                // remaining text is empty. The ix counter caps the passes at 20 per column, so a
                // text that never shrinks cannot loop forever.
                int ix = cns.length * 20;
                for (int ci = 0; true; ci++) {
                    boolean empty = true;
                    String[] cs1x = cs1;
                    for (String cs1x1 : cs1x) {
                        empty = empty && StringUtil.isEmpty(cs1x1);
                    }
                    if (empty || ix-- < 0) {
                        break;
                    }
                    int x = 0;
                    for (int i = 0; i < cns.length; i++) {
                        PrintableElement e = cns[i];
                        Style style = null;
                        // Generic printers ignore the style, so the width factor fw stays 1.
                        if (!isGeneric) {
                            if (e.getStyle() != null) {
                                style = e.getStyle();
                            }
                        }
                        int w1 = e.getWidth();
                        int fw = fontWidth(style == null ? "1x1" : style.getPosFontSize());
                        // Widths are clipped so that the columns never pass charPerLine; with 32
                        // characters and widths 20 and 16, the second column gets 12.
                        if (x + w1 > charPerLine) {
                            w1 = charPerLine - x;
                        }
                        x += w1;
                        //设置cns[i]
                        Element cn = e.getElement(ci);
                        if (ci >= e.getElements().length) {
                            e.addElement(cn);
                        }
                        cn.setWidth(w1);

                        String inmsg = cs1[i];
                        if (!StringUtil.isEmpty(inmsg)) {
                            // Text is split only when its byte length times the font width exceeds
                            // the column width; otherwise it fills this row whole.
                            if ((StringUtil.getBytes(inmsg).length * fw) > w1) {
                                /* 每一列拆开 */
                                int len = inmsg.length(), xx = 0, newline = -1;
                                for (int ixx = 1; ixx < len + 1; ixx++) {
                                    String cc = String.valueOf(inmsg.charAt(ixx - 1));
                                    xx += StringUtil.showLength(cc) * fw;
                                    // The cut falls at the first character that makes the running
                                    // display width exceed w1 or exactly reach it. That character
                                    // and everything after it stay in cs1 for the next row.
                                    if (xx > w1 && i < cns.length || xx == w1) {
                                        newline = ixx - 1;
                                        break;
                                    }
                                    if (xx > w1 && i == cns.length) {
                                        if (ixx - 1 > 0) {
                                            newline = ixx - 2;
                                        }
                                        break;
                                    }
                                }
                                // When no cut point is found, the row's value stays empty and the
                                // whole text is kept for a later pass.
                                if (newline != -1) {
                                    cn.setValue(inmsg.substring(0, newline));
                                    cs1[i] = inmsg.substring(newline);
                                } else {
                                    cs1[i] = inmsg;
                                }
                            } else {
                                cn.setValue(inmsg);
                                // A null entry marks the column as finished for the empty check at
                                // the top of the loop.
                                cs1[i] = null;
                            }
                        }
                    }
                }

                //打印每一行
                line = line2;
                PrinterController out = controller;
                POSPrinter printer = this;
                Element[] cns2 = line.getElements();
                // The number of printed rows is the row count of the tallest column, and shorter
                // columns supply elements for the missing rows.
                int maxElements = 0;
                for (Object o : cns2) {
                    maxElements = Math.max(((PrintableElement) o).getElements().length, maxElements);
                }
                // A line with no rows still produces one line feed.
                if (maxElements == 0) {
                    out.newLine();
                } else {
                    for (int i = 0; i < maxElements; i++) {
                        // Each row begins with a line feed, so the text of the line before it is
                        // ended first.
                        out.newLine();
                        for (Object o1 : cns2) {
                            Element cn = ((PrintableElement) o1).getElement(i);
                            //如果是图片
                            if (cn.getStyle() != null) {
                                if (cn.getStyle().getContentType() == ContentType.IMAGE) {
                                    // An image row prints this printer's image data when there is
                                    // any and nothing else; its width is not padded.
                                    byte[] bs = printer.getImageData();
                                    if (bs != null) {
                                        out.image(bs);
                                    }
                                    continue;
                                }
                            }
                            Style style = null;
                            if (!printer.isGeneric) {
                                style = cn.getStyle();
                                // Only BLACK and RED send a colour command, by their ordinal. A
                                // missing style counts as BLACK, and any other colour leaves the
                                // previous colour in force.
                                Color color = style == null ? Color.BLACK : style.getColor();
                                if (color == Color.BLACK) {
                                    out.color(color.ordinal());
                                } else if (color == Color.RED) {
                                    out.color(color.ordinal());
                                }
                                // The style is reset to normal 1x1 before the left padding, so the
                                // spaces are not printed at the previous column's size.
                                applyStyle(out, new Style(), 1, 1);
                            }
                            //写入值
                            int w = cn.getWidth();
                            String s = cn.getValue();
                            // A four-character value of the form "{c}+" is a separator: c is
                            // repeated until its byte length reaches the width, so "{-}+" at width
                            // 5 prints "-----".
                            if (s.startsWith("{") && s.endsWith("}+") && s.length() == 4) {
                                //是否分隔符
                                String ww = s.substring(1, 2);
                                StringBuffer buf = new StringBuffer();
                                while (StringUtil.getBytes(buf.toString()).length < w) {
                                    buf.append(ww);
                                }
                                out.write(StringUtil.getBytes(buf.toString()));
                            } else {

                                //打印列
                                int fw = fontWidth(style == null ? "1x1" : style.getPosFontSize());
                                int fh = fontHeight(style == null ? "1x1" : style.getPosFontSize());
                                int rsize = 0, lsize = 0;
                                //对齐方式
                                Align align = cn.getAlign() == null ? Align.LEFT : cn.getAlign();
                                if (StringUtil.getBytes(s).length * fw < w) {
                                    if (align == Align.LEFT) {
                                        lsize = 0;
                                        rsize = w - StringUtil.getBytes(s).length * fw;
                                    } else if (align == Align.RIGHT) {
                                        rsize = 0;
                                        lsize = w - StringUtil.getBytes(s).length * fw;
                                    } else if (align == Align.CENTER) {
                                        // Centering puts the odd space on the right: width 10 with
                                        // "abc" at fw 1 gives 3 spaces left and 4 right. Text at
                                        // least as wide as the column gets no padding.
                                        lsize = (w - StringUtil.getBytes(s).length * fw) / 2;
                                        rsize = w - StringUtil.getBytes(s).length * fw - lsize;
                                    }
                                }
                                //左
                                writeSpaces(out, lsize);

                                // The style is applied after the left padding and before the text.
                                // writeSpaces then resets it for the right padding.
                                if (!printer.isGeneric) {
                                    //设置
                                    applyStyle(out, style, fw, fh);
                                }
                                //写入
                                out.write(StringUtil.getBytes(s));
                                //右
                                writeSpaces(out, rsize);
                            }

                        }
                    }
                }
            }
        }

        //运行命令
        Command command = block.getCommand();
        if (command != null) {
            try {
                // A failing command is logged and skipped, so the remaining blocks still print.
                runCommand(controller, command);
            } catch (Exception exc) {
                logger.error(new StringBuilder("run command error:").append(command).toString(), exc);
            }
        }
    }

    /**
     * Every argument is parsed as an int, and a non-numeric one throws NumberFormatException. A
     * public controller method with the command's name and that number of int parameters is
     * invoked with them; otherwise the arguments are sent as raw bytes through write.
     */
    private static void runCommand(PrinterController controller, Command command) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String commandName = command.getMethod();
        //这里只处理Integer型参数
        String[] args = command.getArguments();
        Class<?>[] argtyps = new Class<?>[args != null ? args.length : 0];
        Arrays.fill(argtyps, int.class);
        int[] iargs = new int[argtyps.length];
        for (int i = 0; i < iargs.length; i++) {
            iargs[i] = Integer.parseInt(args[i]);
        }
        Method m;
        try {
            // The lookup goes through the proxy class, which exposes the PrinterController
            // interface methods.
            m = controller.getClass().getMethod(commandName, argtyps);
        } catch (NoSuchMethodException e) {
            m = null;
        }
        if (m != null) {
            Object[] oargs = new Object[iargs.length];
            for (int i = 0; i < oargs.length; i++) {
                oargs[i] = iargs[i];
            }
            m.invoke(controller, oargs);
        } else {
            m = controller.getClass().getMethod("write", byte[].class);
            if (m != null) {
                byte[] bcmd = new byte[iargs.length];
                for (int i = 0; i < bcmd.length; i++) {
                    // Each value is cut to its low 8 bits, so arguments {"1","300"} send the bytes
                    // 1 and 44.
                    bcmd[i] = (byte) iargs[i];
                }
                m.invoke(controller, new Object[]{bcmd});
            }
        }
    }


    /**
     * Sends the commands in a fixed order: an optional cash-drawer pulse, then reset,
     * autoStatusReturn and chinese, then header, blocks and footer, then a final line feed and the
     * cut, and last an optional drawer pulse after printing.
     */
    private void printDocumentBody(PrinterController controller, Document document) throws IOException {

        OpenCashDrawerType openCashDrawerType = document.getOpenCashDrawerType();
        if (openCashDrawerType == OpenCashDrawerType.BEFORE_PRINT) {
            controller.openCashDrawer();
        }
        controller.reset();
        controller.autoStatusReturn();
        controller.chinese();

        Block[] blocks = document.getBlocks();
        // A null header, block or footer is skipped by printBlock's own null check.
        printBlock(controller, document.getHeader(), getCharPerLine());
        if (blocks != null) {
            for (Block b : blocks) {
                printBlock(controller, b, getCharPerLine());
            }
        }
        printBlock(controller, document.getFooter(), getCharPerLine());
        controller.newLine();
        controller.cutPaper();
        if (openCashDrawerType == OpenCashDrawerType.AFTER_PRINT) {
            controller.openCashDrawer();
        }
    }

    /**
     * The spaces are always written at normal 1x1 style, so padding width matches the character
     * count.
     */
    private static void writeSpaces(PrinterController controller, int spaceCount) {
        if (spaceCount > 0) {
            applyStyle(controller, new Style(), 1, 1);
            controller.write(StringUtil.getBytes(getSpace(spaceCount)));
        }
    }

    private static void applyStyle(PrinterController controller, Style style, int width, int height) {
        // Packs width and height less one into the high and low nibbles: 2x3 gives (1<<4)|2 = 18.
        int fs = (((width - 1) << 4) | (height - 1));
        String fontfamily = (style == null) ? "0" : style.getFontFamily();
        try {
            int i = Integer.parseInt(fontfamily);
            // Only numeric families 0..3 are sent. A non-numeric family, or a null one from a
            // style, is ignored by the empty catch, and no family command is sent.
            if (i >= 0 && i <= 3) {
                controller.fontFamily(i);
            }
        } catch (Exception exc) {
        }
        FontWeight fontWeight = (style == null) ? FontWeight.NORMAL : style.getFontWeight();
        if (fontWeight == FontWeight.BOLD) {
            controller.bold();
        } else {
            controller.normal();
        }
        // Width 2 or more adds 32 to the first argument and 4 to the second; height 2 or more adds
        // 16 and 8. For example, 2x1 sends fontStyle(33, 4).
        controller.fontStyle(32 * (width >= 2 ? 1 : 0) + 16 * (height >= 2 ? 1 : 0) + 1, 4 * (width >= 2 ? 1 : 0) + 8 * (height >= 2 ? 1 : 0));
        controller.fontSize(fs);
    }
}
