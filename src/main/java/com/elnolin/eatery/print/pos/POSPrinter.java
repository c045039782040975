/*
 * Turns a template Document into printer command bytes and sends them to a receipt printer in a
 * single write. doPrint opens a port when no stream is given and renders into an in-memory buffer
 * through a PrinterController proxy, which turns method calls into commands for the configured
 * model. It then copies the buffer to the printer and closes the port. Rendering goes document,
 * blocks, lines, rows, then elements: processLine splits each line's column text into rows that
 * fit the characters per line, and the element printer pads each cell for alignment and sends
 * color, font and weight. A static per-address counter is printed before and after each job when
 * test-on-print is enabled.
 */
package com.elnolin.eatery.print.pos;

import com.elnolin.eatery.Platform;
import com.elnolin.eatery.print.AbstractPrinter;
import com.elnolin.eatery.print.OpenCashDrawerType;
import com.elnolin.eatery.print.PrintException;
import com.elnolin.eatery.print.Printer;
import com.elnolin.eatery.print.PrinterConfig;
import com.elnolin.eatery.print.Priority;
import com.elnolin.eatery.print.template.Block;
import com.elnolin.eatery.print.template.Command;
import com.elnolin.eatery.print.template.Document;
import com.elnolin.eatery.print.template.Element;
import com.elnolin.eatery.print.template.Line;
import com.elnolin.eatery.print.template.Style;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class POSPrinter extends AbstractPrinter implements Printer {

    /**
     * 打印机指令提供者工厂类
     */
    private CommandProviderFactory commandProviderFactory = new DefaultCommandProviderFactory();
    /**
     * For models whose name starts with GENERIC_, element styles are ignored: no color is sent,
     * and every cell is laid out and printed at the 1x1 default size.
     */
    private boolean isGeneric = false;
    /**
     * Set false when a job starts, and true only after the bytes have been written and flushed.
     */
    private boolean complete;
    /**
     * Empty after a successful job; after a failed one it holds a message key.
     */
    protected String errorMessage = "";
    /**
     * One counter per printer address, shared by every instance in this JVM; it numbers jobs when
     * test-on-print is on.
     */
    private final static ConcurrentMap<SocketAddress, AtomicLong> conterMap = new ConcurrentHashMap<>();
    /**
     * This instance's entry from conterMap, so increments are seen by every printer on the same
     * address.
     */
    private AtomicLong conter;
    private static final String GENERIC_PREFIX = "GENERIC_";

    public static final Logger logger = LoggerFactory.getLogger(POSPrinter.class);
    /**
     * Upper limit in bytes for the flow-control size computed by getCapability.
     */
    private static final int DEFAULT_CAPABILITY = 4 * 1024;
    /**
     * 默认缓冲区大小（字节）：4KB
     */
    private static final int DEFAULT_BUFFER_SIZE = 4 * 1024;
    /**
     * Converts the configured capability from kilobytes to bytes.
     */
    private static final double KBYTES = 1024.0D;
    /**
     * Multipliers of 1 used when a size string is missing, malformed or reduces to zero.
     */
    private static final int DEFAULT_POS_FONT_HEIGHT = 1;
    private static final int DEFAULT_POS_FONT_WIDTH = 1;

    /**
     * Passed to beepTime just before the beep that ends a NORMAL-priority job.
     */
    private int beepTime = 5;

    /**
     * Set only when doPrint opens its own port; doPrint's finally block closes it.
     */
    private IPort port;

    /**
     * 初始化打印机
     *
     * @param address 打印机地址
     * @param context 打印机上下文
     * @throws IOException IO异常
     */
    public POSPrinter(SocketAddress address, PrinterConfig context) throws IOException {
        super(address, context);
        // Reusing the stored counter keeps job numbering continuous when a new instance is built
        // for an address that already has one.
        this.conter = conterMap.get(address);

        this.isGeneric = getModel().startsWith(GENERIC_PREFIX);
        // The first instance for an address creates the counter and starts it at 1; later
        // instances reuse it unchanged.
        if (this.conter == null) {
            this.conter = new AtomicLong();
            conterMap.put(address, conter);
            this.conter.incrementAndGet();
        }
    }

    /**
     * @see AbstractPrinter#doPrint(com.elnolin.eatery.print.template.Document, com.elnolin.eatery.print.Priority, java.lang.Object, java.io.OutputStream)
     */
    @SuppressWarnings("resource")
    @Override
    protected void doPrint(Document document, Priority priority, Object context, OutputStream outputStream) throws PrintException {
        // State is reset at the start so a failed earlier job leaves no message or completion flag
        // behind.
        errorMessage = "";
        complete = false;
        boolean added = false;
        try {
            int size = getBufferSize();// 缓冲区大小
            // A null stream means the printer is reached through a port built from the address and
            // model, with flow control set to the capability in bytes.
            boolean usePort = outputStream == null;
            if (usePort) {
                port = DefaultPortFactory.getFactory().createPort(getAddress(), ((POSPrinterConfig) getContext()).getModel());
                outputStream = port.getOutputStream();
                port.setFlowControl(getCapability());
            }

            // The whole job is rendered into memory first, so nothing reaches the printer if
            // rendering fails partway.
            ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
            // The buffered wrapper is sized by getBufferSize and must be flushed before writeTo,
            // or its last bytes never reach the array.
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(arrayOutputStream, size);
            // With test-on-print, the job starts with a header and a fixed control sequence. The
            // header is text fetched from the map service for this entity's language and kind,
            // formatted with the current counter.
            if (((POSPrinterConfig) getContext()).isTestOnPrint()) {
                String content = new String(Platform.getMapService().getSourceValue("MULTI_001110", Platform.getEntityLanguage(Platform.getEntityId()), Platform.getEntityKind(Platform.getEntityId()),Platform.getEntityId()));
                bufferedOutputStream.write(String.format(content, conter.get()).getBytes());
                bufferedOutputStream.write(new byte[]{0x1b, 0x4a, 0x01});
                bufferedOutputStream.flush();

            }
            if (complete) {
                errorMessage = "";
            }
            complete = false;
            // Every document command goes through this proxy into the buffered stream.
            PrinterController printerService = getPrinterController(bufferedOutputStream);
            try {
                print(printerService, document, priority);
                bufferedOutputStream.flush();
            } catch (IOException e) {
                logger.error("Call printer command error. {}", e.getMessage());
                throw new PrintException("MULTI_001111",e);
            }
            if (((POSPrinterConfig) getContext()).isTestOnPrint()) {
                String format = "MULTI_001112";
                // The counter advances only after a successful render; added lets the catch block
                // undo the increment if a later write or flush fails.
                long index = conter.incrementAndGet();
                added = true;
                bufferedOutputStream.write(String.format(format, index).getBytes());
                bufferedOutputStream.write(new byte[]{0x1b, 0x4a, 0x01,0x0a});
                bufferedOutputStream.flush();
            }
            // One copy of the full job to the printer stream.
            arrayOutputStream.writeTo(outputStream);// 打印

            try {
                outputStream.flush();
            } catch (IOException e) {
                // A flush error is tolerated only when checkNativeDrain recognises its message;
                // any other reaches the outer catch.
                checkNativeDrain(e);
            }
            complete = true;
            errorMessage = "";
        } catch (Exception e) {
            // Any failure leaves a message key in errorMessage. PrintExceptions pass through as
            // they are, and other exceptions are wrapped with the port's text for context.
            errorMessage = "MULTI_001113";
            logger.error("print error！{}", e.getMessage());
            if (added) {
                conter.decrementAndGet();
            }
            if (e instanceof PrintException) {
                throw (PrintException) e;
            } else {
                throw new PrintException(String.format("%s. Port: %s", e.getMessage(), String.valueOf(port)), e);
            }
        } finally {
            // The port is closed whether or not the job succeeded; close errors are logged, not
            // thrown, so they can't replace the print result.
            if (port != null) {
                try {
                    port.close();
                } catch (IOException e) {
                    logger.error("close port error!", e);
                }
            }
        }
    }

    /**
     * 忽略消息中含有 "No error in nativeDrain" 的异常，其余异常继续抛出
     *
     * @param e 刷新输出流时的异常
     * @throws IOException 非 nativeDrain 异常
     */
    private void checkNativeDrain(IOException e) throws IOException {
        if (e.getMessage().indexOf("No error in nativeDrain") >= 0) {
            logger.warn("{}", e.getMessage());
        } else {
            throw e;
        }
    }

    /**
     * 获取打印机指令代理
     *
     * @param outputStream 输出流
     * @return 打印机指令代理
     * @throws com.elnolin.eatery.print.PrintException
     */
    protected PrinterController getPrinterController(OutputStream outputStream) throws PrintException {
        CommandProvider commandProvider;
        try {
            // The command provider is chosen by model, and any failure from the factory becomes a
            // PrintException.
            commandProvider = commandProviderFactory.getCommandProvider(getModel());
        } catch (Exception e) {
            throw new PrintException(e);
        }
        // Each PrinterController call on the proxy is handled by a PrinterServiceInvocationHandler
        // that holds the given stream and the provider.
        PrinterController printerService = (PrinterController) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{PrinterController.class}, new PrinterServiceInvocationHandler(outputStream, commandProvider));
        return printerService;
    }

    /**
     * Clamped to 1..4096 bytes; zero or negative gives 4096. For example, 8192 becomes 4096.
     */
    private int getBufferSize() {
        int buffer = ((POSPrinterConfig) getContext()).getBuffer();
        return buffer <= 0 ? DEFAULT_BUFFER_SIZE : Math.min(buffer, DEFAULT_BUFFER_SIZE);
    }

    private int getCapability() {
        // The config value is in KB: 1.5 gives 1536 bytes, anything above 4 gives 4096, and
        // negative values give 0.
        int capability = (int) (((POSPrinterConfig) getContext()).getCapability() * KBYTES);
        return Math.min(Math.max(capability, 0), DEFAULT_CAPABILITY);
    }

    private int getEscChineseSize(int w, int h) {
        // Bit 2 marks double width and bit 3 double height, and any multiplier of 2 or more counts
        // as double: (2,2) gives 12 and (1,1) gives 0.
        int chineseSize = (w >= 2 ? (1 << 2) : 0) | (h >= 2 ? (1 << 3) : 0);
        return chineseSize;
    }

    private int getEscSize(int w, int h) {
        // Height sets bit 4, width sets bit 5, and bit 0 is always set: (1,1) gives 1, (2,1) gives
        // 33 and (2,2) gives 49.
        int escSize = (h >= 2 ? (1 << 4) : 0) | (1 + (w >= 2 ? (1 << 4) << 1 : 0));
        return escSize;
    }

    private int getFontHeight(String fontSize) {
        if (fontSize != null && fontSize.trim().length() > 0) {
            String[] values = fontSize.split("x");
            if (values.length == 2) {
                try {
                    // Takes the part after x modulo 6, mapping 0 or a negative result to 1: "2x3"
                    // gives 3, "1x6" gives 1 and "1x8" gives 2.
                    int size = Integer.parseInt(values[1].trim()) % 6;
                    return size <= 0 ? DEFAULT_POS_FONT_HEIGHT : size;
                } catch (Exception e) {
                    // Non-numeric parts fall back to 1, as do strings that don't split into
                    // exactly two parts.
                    return DEFAULT_POS_FONT_HEIGHT;
                }
            }
        }
        return DEFAULT_POS_FONT_HEIGHT;
    }

    private int getFontSize(int w, int h) {
        // Packs width minus one into the high nibble and height minus one into the low nibble:
        // (2,3) gives 0x12, which is 18.
        return (((w - 1) << 4) | (h - 1));
    }

    private int getFontWidth(String fontSize) {
        if (fontSize != null && fontSize.trim().length() > 0) {
            String[] values = fontSize.split("x");
            if (values.length == 2) {
                try {
                    // Same rule as getFontHeight, applied to the part before x: "3x1" gives 3,
                    // while "abc" and "2x" give 1.
                    int size = Integer.parseInt(values[0].trim()) % 6;
                    return size <= 0 ? DEFAULT_POS_FONT_WIDTH : size;
                } catch (Exception e) {
                    return DEFAULT_POS_FONT_WIDTH;
                }
            }
        }
        return DEFAULT_POS_FONT_WIDTH;
    }

    private String getModel() {
        return ((POSPrinterConfig) getContext()).getModel();
    }

    private static String getSpace(int length) {
        // Builds a pattern such as %3s and pads an empty string with it, giving that many spaces;
        // callers pass only positive lengths.
        return String.format(String.format("%%%ds", length), "");
    }

    private void print(PrinterController printerService, Block block, int cpl) throws IOException {
        if (block == null) {
            return;
        }
        Line[] lines = block.getLines();
        if (lines != null && lines.length > 0) {// 行
            for (Line line : lines) {
                // Each line's width is adjusted to the characters per line before the line is
                // split into printable rows.
                line.adjustWidth(cpl);
                Line newLine = processLine(line, cpl);
                print(printerService, newLine, cpl);
            }
        }

        Command command = block.getCommand();
        if (command != null) {// 命令
            try {
                // A failing command is logged and skipped, so the rest of the document still
                // prints.
                execute(printerService, command);
            } catch (Exception e) {
                logger.error("run command error:" + command, e);
            }
        }
    }

    private void execute(PrinterController printerService, Command command) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        String cmd = command.getMethod();
        String[] args = command.getArguments();
        // Every argument is read as an int; a non-numeric one makes parseInt throw, and the block
        // printer logs that.
        Class<?>[] typs = new Class<?>[args != null ? args.length : 0];
        Arrays.fill(typs, int.class);
        int[] values = new int[typs.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = Integer.parseInt(args[i]);
        }
        Method method;
        try {
            // Looks for a public proxy method with this name that takes exactly as many int
            // parameters as there are arguments.
            method = printerService.getClass().getMethod(cmd, typs);
        } catch (NoSuchMethodException e) {
            method = null;
        }
        if (method != null) {
            // 每个参数单独传入，与 typs 的 int 参数一一对应
            Object[] params = new Object[values.length];
            for (int i = 0; i < values.length; i++) {
                params[i] = values[i];
            }
            method.invoke(printerService, params);
        } else {
            // Without a match, the arguments are sent as raw bytes, each cut to its low 8 bits:
            // arguments 1 and 300 write bytes 1 and 44.
            Method m = printerService.getClass().getMethod("write", byte[].class);
            if (m != null) {
                byte[] buffer = new byte[values.length];
                for (int i = 0; i < buffer.length; i++) {
                    buffer[i] = (byte) values[i];
                }
                m.invoke(printerService, new Object[]{buffer});
            }

        }
    }

    /**
     * 打印
     *
     * @param printerService 打印机服务
     * @param document       文档
     * @throws java.io.IOException IO异常
     */
    private void print(PrinterController printerService, Document document, Priority priority) throws IOException {
        OpenCashDrawerType openCashDrawerType = document.getOpenCashDrawerType();// 打开钱箱
        // The drawer opens before or after the document depending on the type, never both in one
        // job.
        if (openCashDrawerType == OpenCashDrawerType.BEFORE_PRINT) {
            printerService.openCashDrawer();
        }
        printerService.reset();//初始化
        printerService.autoStatusReturn();//开启自动返回状态
        printerService.chinese();//设置汉字模式

        Block[] blocks = document.getBlocks();
        // Header, body blocks and footer print in that order, each wrapped to the same characters
        // per line.
        print(printerService, document.getHeader(), getCharPerLine());

        if (blocks != null) {
            for (Block block : blocks) {
                print(printerService, block, getCharPerLine());
            }
        }
        print(printerService, document.getFooter(), getCharPerLine());

        // The job ends with a line break and a paper cut, then the drawer if requested, then a
        // beep only for NORMAL priority when the config enables it.
        printerService.newLine();
        printerService.cutPaper();// 切纸
        if (openCashDrawerType == OpenCashDrawerType.AFTER_PRINT) {
            printerService.openCashDrawer();
        }
        if (priority == Priority.NORMAL && getContext().isPrinterBeep()) {
            printerService.beepTime(beepTime);
            printerService.beep();
        }
    }

    private void print(PrinterController printerService, Element element) throws IOException {
        // Image cells skip text layout and padding.
        if (element.getStyle() != null && element.getStyle().getContentType() == Style.ContentType.IMAGE) {
            printImage(printerService, element);
            return;
        }
        Style style = null;
        // For non-generic models only BLACK or RED is sent as a color, and the font is reset to
        // 1x1 before the padding.
        if (!isGeneric) {
            style = element.getStyle();
            Style.Color color = style == null ? Style.Color.BLACK : style.getColor();
            if (color == Style.Color.BLACK) {
                printerService.color(color.ordinal());
            } else if (color == Style.Color.RED) {
                printerService.color(color.ordinal());
            }
            setFont(printerService, new Style(), DEFAULT_POS_FONT_WIDTH, DEFAULT_POS_FONT_HEIGHT);
        }
        int width = element.getWidth();
        String value = element.getValue() == null ? "" : element.getValue();
        // Elment对象的value为"{-}+" 时单独处理
        if (value.startsWith("{") && value.endsWith("}+") && value.length() == 4) {
            // A four-character value of the form {c}+ is a fill: c repeats until its byte length
            // reaches the width, so {=}+ at width 5 prints =====.
            String temp = value.substring(1, 2);
            StringBuffer buffer = new StringBuffer();
            while (printLength(buffer.toString()) < width) {
                buffer.append(temp);
            }
            printerService.write(StringUtil.getBytes(buffer.toString()));
            return;
        }
        // Generic models always use 1x1.
        String fontSize = style == null ? "1x1" : style.getPosFontSize();
        int w = getFontWidth(fontSize);
        int h = getFontHeight(fontSize);
        int leftSpace = 0;
        int rightSpace = 0;
        Element.Align align = element.getAlign() == null ? Element.Align.LEFT : element.getAlign();
        // Padding is the width minus byte length times the width multiplier; text as wide as the
        // cell or wider gets no padding.
        if (printLength(value) * w < width) {
            if (align == Element.Align.LEFT) {
                leftSpace = 0;
                rightSpace = width - printLength(value) * w;
            } else if (align == Element.Align.RIGHT) {
                rightSpace = 0;
                leftSpace = width - printLength(value) * w;
            } else if (align == Element.Align.CENTER) {
                // Centering puts the odd space on the right: width 10 and value abc at 1x gives 3
                // spaces left and 4 right.
                leftSpace = (width - printLength(value) * w) / 2;
                rightSpace = width - printLength(value) * w - leftSpace;
            }
        }
        printSpace(printerService, leftSpace);// 打印左边的剩余空格
        // The element's own font is set only after the left padding, because printSpace switches
        // to the default font.
        if (!isGeneric) {
            setFont(printerService, style, w, h);
        }
        // The value is encoded with the configured charset, while its width was measured with
        // StringUtil.getBytes.
        printerService.write(value.getBytes(getContext().getCharSet()));

        printSpace(printerService, rightSpace);// 打印右边的剩余空格
    }

    private void printImage(PrinterController printerService, Element element) throws IOException {
        byte[] imageData = getImageData(element.getImage());
        if (imageData != null) {
            printerService.image(imageData);
        }
    }

    private int printLength(String value) {
        // A length in bytes, compared directly with element widths throughout layout.
        return StringUtil.getBytes(value).length;
    }

    private void printSpace(PrinterController printerService, int count) throws IOException {
        if (count > 0) {
            // Padding always prints at the default 1x1 font, so one space fills one width unit
            // whatever the cell's font.
            this.setFont(printerService, new Style(), DEFAULT_POS_FONT_WIDTH, DEFAULT_POS_FONT_HEIGHT);
            printerService.write(StringUtil.getBytes(getSpace(count)));
        }
    }

    /**
     * 打印列
     *
     * @param printerService 打印机服务
     * @param line           行
     * @param cpl            每行打印的字节数
     * @throws java.io.IOException
     */
    private void print(PrinterController printerService, Line line, int cpl) throws IOException {
        Element[] elements = line.getElements();
        int lineCount = 0;
        for (Element element : elements) {
            // These elements come from processLine, so each is a PrintableElement; the column with
            // the most rows sets the row count.
            lineCount = Math.max(((PrintableElement) element).getElements().length, lineCount);
        }
        if (lineCount == 0) {
            // A line with no rows still advances the paper by one line.
            printerService.newLine();
            return;
        }
        for (int i = 0; i < lineCount; i++) {
            printerService.newLine();
            for (Element element : elements) {
                // A column with fewer rows yields a blank element of the same width, which keeps
                // later columns aligned.
                print(printerService, ((PrintableElement) element).getElement(i));
            }
        }
    }

    private Line processLine(Line line, int cpl) {
        Line newLine = new Line();
        Element[] elements = line.getElements();
        String[] overages = new String[elements.length];
        PrintableElement[] printableElements = new PrintableElement[elements.length];

        // Each column gets one PrintableElement that copies the layout settings and starts with no
        // rows; an image column gets the original element as its first row.
        for (int i = 0; i < printableElements.length; i++) {
            printableElements[i] = new PrintableElement();
            printableElements[i].setAlign(elements[i].getAlign());
            printableElements[i].setStyle(elements[i].getStyle());
            printableElements[i].setFormat(elements[i].getFormat());
            printableElements[i].setStyle(elements[i].getStyle());
            printableElements[i].setWidth(elements[i].getWidth());
            printableElements[i].setValue("");
            if (elements[i].getStyle() != null && elements[i].getStyle().getContentType() == Style.ContentType.IMAGE) {
                printableElements[i].addElement(elements[i]);
            }
            newLine.addElement(printableElements[i]);
            // overages holds the text each column still has to place, starting with its formatted
            // value.
            overages[i] = elements[i].formatedValue();
        }

        // Caps the rows built: with 3 columns the loop runs at most 61 times. The cap also ends
        // the loop when a column has no room for even one character.
        int count = elements.length * 20;//as any limit here
        int lineIndex = 0;

        while (!isEmpty(overages) && count-- >= 0) {
            int length = 0;
            for (int i = 0; i < printableElements.length; i++) {
                PrintableElement element = printableElements[i];
                Style style = null;
                if (!isGeneric) {
                    style = element.getStyle();
                }
                int width = element.getWidth();
                String fontSize = style == null ? "1x1" : style.getPosFontSize();
                int w = getFontWidth(fontSize);
                // Columns are fitted left to right, and one that crosses the characters per line
                // is narrowed to what is left: widths 20 and 16 at 32 per line become 20 and 12.
                if (length + width > cpl) {
                    width = cpl - length;
                }
                length += width;
                // Reuses this column's row at this index if it exists; otherwise a blank one is
                // added, so every column has a cell in every row.
                Element e = element.getElement(lineIndex);
                if (lineIndex >= element.getElements().length) {
                    element.addElement(e);
                }
                e.setWidth(width);
                String value = overages[i];
                if (!StringUtil.isEmpty(value)) {// 需要拆行
                    // Text that doesn't fit is cut before the character at which the running
                    // display width reaches or passes the width; the rest waits in overages for
                    // the next row.
                    if (printLength(value) * w > width) {
                        int index = 1;
                        int strLen = value.length();
                        int fontWidth = 0;
                        for (index = 1; index < strLen + 1; index++) {
                            char currentChar = value.charAt(index - 1);
                            int length2 = StringUtil.showLength(String.valueOf(currentChar));
                            fontWidth += (length2 * w);
                            if (fontWidth > width && i < printableElements.length || fontWidth == width) {
                                e.setValue(value.substring(0, index - 1));
                                overages[i] = value.substring(index - 1);
                                break;
                            }
                            if (fontWidth > width && i == printableElements.length) {
                                if (index - 1 > 0) {
                                    e.setValue(value.substring(0, index - 2));
                                    overages[i] = value.substring(index - 2);
                                } else {
                                    overages[i] = value;
                                }
                                break;
                            }
                        }
                    } else {
                        // Text that fits fills the cell and clears the column's overage.
                        e.setValue(value);
                        overages[i] = null;
                    }
                }
            }
            lineIndex++;
        }
        return newLine;
    }

    private boolean isEmpty(String[] overages) {
        // True only when every column has nothing left, and also for an empty array.
        boolean empty = true;
        for (int j = 0; j < overages.length; j++) {
            empty = empty && StringUtil.isEmpty(overages[j]);
        }
        return empty;
    }

    private void setFont(PrinterController printerService, Style style, int w, int h) throws IOException {
        // Sends the family, the weight, the style byte pair and then the packed size, in that
        // order.
        int size = getFontSize(w, h);
        setFontFamily(printerService, style);

        setFontWeight(printerService, style);

        printerService.fontStyle(getEscSize(w, h), getEscChineseSize(w, h));
        printerService.fontSize(size);

    }

    private void setFontFamily(PrinterController printerService, Style style) {
        // Only 0 to 3 are sent; other or unparseable values leave the family unchanged without
        // raising an error.
        String family = style == null ? "0" : style.getFontFamily();
        try {
            int f = Integer.parseInt(family);
            if (f >= 0 && f <= 3) {
                printerService.fontFamily(f);
            }
        } catch (Exception e) {
        }
    }

    private void setFontWeight(PrinterController printerService, Style style) throws IOException {
        // Anything other than BOLD, including a null style, sends normal weight.
        Style.FontWeight fontWeight = style == null ? Style.FontWeight.NORMAL : style.getFontWeight();
        if (fontWeight == Style.FontWeight.BOLD) {
            printerService.bold();
        } else {
            printerService.normal();
        }
    }

    /**
     * 打印机元素
     */
    private static final class PrintableElement extends Element {
        /**
         * This column's rows in print order, one element per row.
         */
        public Element[] getElements() {
            return elements;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public void setValue(String value) {
            this.value = value;
        }

        private String value;
        private Element[] elements = new Element[0];

        public void addElement(Element item) {
            // Each add grows the array by one and copies the existing rows.
            Element[] temps = new Element[elements.length + 1];
            System.arraycopy(elements, 0, temps, 0, elements.length);
            temps[elements.length] = item;
            elements = temps;
        }

        public Element getElement(int index) {
            // An index past the end gets a fresh blank element that is not stored; the caller must
            // add it to keep it.
            return index < elements.length ? elements[index] : createEmptyElement();
        }

        public Element createEmptyElement() {
            // The blank copies alignment, style, format, minimum width and width, with an empty
            // value.
            Element e = new PrintableElement();
            e.setAlign(getAlign());
            e.setStyle(getStyle());
            e.setFormat(getFormat());
            e.setMinWidth(getMinWidth());
            e.setStyle(getStyle());
            e.setWidth(getWidth());
            e.setValue("");
            return e;
        }
    }
}
