/*
 * Base for printers that holds a target address and configuration and runs every print job on a
 * static thread pool shared by all instances. print submits a task that calls the subclass's
 * doPrint and waits for it. A PrintException returned by the task, any other task failure, an
 * interruption or a timeout all reach the caller as a PrintException. Observers registered on the
 * printer are notified after each job, whatever its outcome. Subclasses read clamped timeout and
 * retry values and the characters per line through protected helpers, and getImageData turns a
 * given or stored image into printer bytes via DefaultESCPOSProvider.
 */
package com.elnolin.eatery.print;

import android.graphics.Bitmap;

import com.elnolin.eatery.print.pos.POSPrinterConfig;
import com.elnolin.eatery.print.template.Document;
import com.elnolin.embed.print.ICommonProvider;
import com.elnolin.embed.print.provider.DefaultESCPOSProvider;

import java.awt.image.BufferedImage;
import java.io.OutputStream;
import java.net.SocketAddress;
import java.util.Observable;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.Marker;

/**
 * printer base class
 *
 */
public abstract class AbstractPrinter extends Observable implements Printer {
    /**
     * A cached pool starts threads on demand and reuses idle ones, so concurrent jobs on several
     * printers do not queue behind each other.
     */
    private static final ExecutorService executorService = Executors.newCachedThreadPool();
    protected static final String ADDRESS = "address";
    public static final int DEFAULT_BUFFER_SIZE = 1024 * 4;
    private static final Logger logger = LoggerFactory.getLogger(AbstractPrinter.class);
    private SocketAddress address;
    private PrinterConfig context;
    private Marker marker;
    private Bitmap image;
    private static final int DEFAULT_DELAYTIME = 3000;
    private static final int MAX_DELAYTIME = 30000;
    private static final int DEFAULT_TYRTIMES = 3;
    private static final int MAX_TYRTIMES = 255;

    public AbstractPrinter(SocketAddress address, PrinterConfig context) {
        super();
        this.context = context;
        this.address = address;
        logger.info(this.marker, "创建打印机: {}:{}", address, context);
    }

    /**
     * 检查打印超时时间.
     */
    protected int checkDelayTime() {
        // Clamps the configured timeout: zero or negative gives 3000 and anything above 30000
        // gives 30000, so 45000 becomes 30000 while 500 stays 500.
        if (this.context.getDelayTime() <= 0) {
            return DEFAULT_DELAYTIME;
        }
        if (this.context.getDelayTime() > MAX_DELAYTIME) {
            return MAX_DELAYTIME;
        }
        return this.context.getDelayTime();
    }

    /**
     * 检查重试次数
     */
    protected int checkRetryTimes() {
        // Clamps retries the same way: above 255 gives 255 and zero or negative gives 3, so 0
        // becomes 3 and 10 stays 10.
        int retryTimes = this.context.getRetryTimes();
        if (retryTimes > MAX_TYRTIMES) {
            return MAX_TYRTIMES;
        }
        if (retryTimes <= 0) {
            return DEFAULT_TYRTIMES;
        }
        return retryTimes;
    }

    /**
     * do print job
     */
    protected abstract void doPrint(Document document, Priority priority,
                                    Object context, final OutputStream outputStream) throws PrintException;

    @Override
    public void print(final Document document, final Priority priority,
                      final Object context, final OutputStream outputStream) throws PrintException {
        try {
            Future<Object> future = null;
            try {
                // The task returns a PrintException instead of throwing it, so the caller gets it
                // back unwrapped below; any other exception from doPrint arrives wrapped in
                // ExecutionException.
                future = executorService.submit(new Callable<Object>() {
                    @Override
                    public Object call() throws Exception {
                        try {
                            doPrint(document, priority, context, outputStream);
                        } catch (PrintException e) {
                            return e;
                        }
                        return null;
                    }

                });
                // The wait is a fixed 30 seconds and does not use checkDelayTime. A timed-out or
                // interrupted wait cancels the task, interrupting its pool thread.
                Object o = future.get(30, TimeUnit.SECONDS);
                // A null result means doPrint completed without a PrintException.
                if (o != null && o instanceof PrintException) {
                    throw (PrintException) o;
                }
            } catch (InterruptedException e) {
                future.cancel(true);
                throw new PrintException("Print job interrupted!", e);
            } catch (ExecutionException e) {
                throw new PrintException("Print error!", e);
            } catch (TimeoutException e) {
                future.cancel(true);
                throw new PrintException("Print job time out!", e);
            } finally {
                // Runs after success and after each failure, so observers hear of every job;
                // setChanged must come first, because Observable.notifyObservers does nothing
                // otherwise, and no argument is passed.
                setChanged();
                notifyObservers();
            }
        } catch (PrintException e) {
            throw e;
        }
    }

    public SocketAddress getAddress() {
        return this.address;
    }

    /**
     * 每行可打印的字符数
     */
    protected int getCharPerLine() {
        // Non-POS configurations always get 42; a POS configuration supplies its own value, with
        // 32 when it is zero or negative, so a configured 0 yields 32 rather than 42.
        int cpl = 42;
        if (this.context instanceof POSPrinterConfig) {
            cpl = ((POSPrinterConfig) this.context).getCharPerLine(); // 如果是小票打印机,使用配置文件上的配置
            if (cpl <= 0) {
                return 32;
            }
        }
        logger.debug("打印机可打印字符数: {}", cpl);
        return cpl;
    }

    public PrinterConfig getContext() {
        return context;
    }

    public String getName() {
        return this.context.getPort();
    }

    public String getPrinterContext() {
        return this.context.toString();
    }

    public void log(Exception e) {
        logger.debug(e.getMessage(), e);

    }

    public void print(Document document, Priority priority, Object context)
            throws PrintException {
        // Delegates with a null output stream.
        print(document, priority, context, null);

    }

    public void setAddress(SocketAddress address) {
        this.address = address;
    }

    public void setContext(PrinterConfig context) {
        this.context = context;
    }

    /**
     * 返回打印的图片数据.如果参数有值，先使用参数数据，否则使用默认的图片.
     *
     * @return 返回转换后的图片数据
     */
    protected byte[] getImageData(BufferedImage img) {
        // An image passed in takes precedence over the one stored by setImage; when both are
        // absent the result is null rather than an empty array. Each conversion uses a new
        // provider instance.
        Bitmap image = null;
        if (img != null) {
            image = new Bitmap(img);
        } else {
            image = getImage();
        }
        if (image != null) {
            ICommonProvider provider = new DefaultESCPOSProvider();
            return provider.getImageBytes(image);
        } else {
            return null;
        }
    }

    public Bitmap getImage() {
        return image;
    }

    @Override
    public void setImage(Bitmap image) {
        this.image = image;
    }
}
