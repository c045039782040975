/*
 * Base class for printers that render a Document on a shared cached thread pool and wait for the
 * result. printDocument submits renderDocument as a task and waits for it. It turns interrupts,
 * timeouts and task failures into PrintException, and notifies Observable observers after every
 * attempt, whatever the outcome. Subclasses supply renderDocument and can use the stored config
 * for line width and the optional logo bitmap as ESC/POS image bytes.
 */
package com.elnolin.eatery.print;

import android.graphics.Bitmap;

import com.elnolin.eatery.print.pos.POSPrinterConfig;
import com.elnolin.eatery.print.template.Document;
import com.elnolin.embed.print.provider.DefaultESCPOSProvider;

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

abstract public class AbstractPrinter extends Observable implements Printer {
	
	// 打印机任务处理池
	private static final ExecutorService executor = Executors.newCachedThreadPool();
	
	private static final Logger logger = LoggerFactory.getLogger(AbstractPrinter.class);
	
	/** 套接字打印机节点信息 */
	private SocketAddress address;
	
	/** 打印机配置信息 */
	private PrinterConfig context;
	
	/** logo图片 */
	private Bitmap image;
	
	/**
	 * 构造打印机
	 * @param address
	 * @param context
	 */
	public AbstractPrinter(SocketAddress address, PrinterConfig context) {
		this.context = context;
		this.address = address;
		logger.info(null, "创建打印机: {}:{}", address, context);
	}

	/**
	 * 渲染
	 * @param document
	 * @param out
	 */
	protected abstract void renderDocument(Document document, OutputStream out);

	@Override
	public final void printDocument(final Document document, Priority priority, Object printerId, final OutputStream os) {
		try {
			Future<?> result = null;
			try {
				// A PrintException thrown by renderDocument is returned as the task's value rather
				// than thrown. It therefore reaches the caller as itself instead of wrapped in an
				// ExecutionException; any other exception still fails the task.
				result = executor.submit(new Callable<Object>() {
					@Override
					public Object call() throws Exception {
						try {
							renderDocument(document, os);
						} catch (Exception e) {
							// 打印异常作为结果返回
							if (e instanceof PrintException) {
								return e;
							}
							throw e;
						}
						return null;
					}
				});
				
				// The caller waits at most 30 seconds; a timed-out or interrupted wait cancels the
				// render task.
				Object e = result.get(30, TimeUnit.SECONDS);
				if (e != null && e instanceof PrintException) {
					throw (PrintException) e;
				}
			} catch (InterruptedException e) {
				result.cancel(true);
				throw new PrintException("Print job interrupted!", e);
			} catch (ExecutionException e) {
				// Only failures other than PrintException arrive here, wrapped with the original
				// as cause.
				throw new PrintException("Print error!", e);
			} catch (TimeoutException e) {
				result.cancel(true);
				throw new PrintException("Print job time out!", e);
			} finally {
				// Runs after success and failure alike, so observers hear about each attempt.
				setChanged();
				notifyObservers();
			}
		} catch (Exception ex) {
			// Rethrows the checked PrintException unchanged without declaring it, through the
			// generic cast in sneakyThrow.
			throw sneakyThrow(ex);
		}
	}

	public SocketAddress getAddress() {
		return address;
	}

	/**
	 * Configs that are not POS configs get 42 characters. A POS config's own value is used, except
	 * that zero or negative falls back to 32: 0 gives 32, returned before the debug log.
	 */
	protected int getCharPerLine() {
		int max = 42;
		if (context instanceof POSPrinterConfig) {
			max = ((POSPrinterConfig) context).getCharPerLine();
			if (max <= 0) {
				return 32;
			}
		}
		logger.debug("打印机可打印字符数: {}", max);
		return max;
	}

	public PrinterConfig getContext() {
		return context;
	}

	@Override
	public String getName() {
		// The printer's name is its configured port string.
		return context.getPort();
	}

	public String getPrinterContext() {
		return context.toString();
	}

	@Override
	public final void printDocument(Document document, Priority priority, Object printerId) {
		// Passes a null stream, so renderDocument receives null as out on this path.
		printDocument(document, priority, printerId, null);
	}

	public void setAddress(SocketAddress address) {
		this.address = address;
	}

	public void setContext(PrinterConfig context) {
		this.context = context;
	}

	/**
	 * Returns null when no logo is set; otherwise a new ESC/POS provider converts the bitmap on
	 * each call.
	 */
	protected byte[] getImageData() {
		Bitmap mImg = getImage();
		byte[] imgData = null;
		// 打印LOGO
		if(mImg != null){
			DefaultESCPOSProvider provider = new DefaultESCPOSProvider();
			imgData = provider.getImageBytes(mImg);
		}
		return imgData;
	}

	public Bitmap getImage() {
		return image;
	}

	@Override
	public void setImage(Bitmap image) {
		this.image = image;
	}

	// 不声明地抛出受检异常
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
