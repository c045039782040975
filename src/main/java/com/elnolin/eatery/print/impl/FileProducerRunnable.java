/*
 * Runs one background thread that turns queued point print bill entries into rendered print
 * documents. Each entry taken from the point print bill queue becomes a print view object. The
 * object comes from a data provider: the entity's dynamic provider when one is available,
 * otherwise the default provider of the entry's change type. The template service then renders the
 * object to text. That text is written to the file system and described by a new DocumentInfo,
 * then saved through the persistent service and put on the document info queue. The thread starts
 * once Spring has set the injected fields and stops when it is interrupted on bean destruction.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.print.IDocumentInfoQueueFactory;
import com.elnolin.eatery.print.IFileSystem;
import com.elnolin.eatery.print.IPersistentService;
import com.elnolin.eatery.print.IPointPrintBillErrorHandler;
import com.elnolin.eatery.print.IPointPrintBillQueueFactory;
import com.elnolin.eatery.print.ITemplateService;
import com.elnolin.eatery.print.Priority;
import com.elnolin.eatery.print.adapter.IAdapterFactory;
import com.elnolin.eatery.print.adapter.IInstanceAdapter;
import com.elnolin.eatery.print.provider.IBackendPrintDataProvider;
import com.elnolin.eatery.print.provider.IDynamicDataProviderFactory;
import com.elnolin.eatery.print.provider.IInstanceAddPrintDataProvider;
import com.elnolin.eatery.print.provider.IInstancePrintDataProvider;
import com.elnolin.eatery.print.provider.IOrderChangeSeatPrintDataProvider;
import com.elnolin.eatery.print.provider.IOrderCombinePrintDataProvider;
import com.elnolin.eatery.print.vo.AbstractVO;
import com.elnolin.eatery.print.vo.PrintVO;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.work.bo.DocumentInfo;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 点单打印模板文件生成线程。 <br>
 * <p>
 * 从队列中取出点单打印对象，按照打印机写入文件系统，并放入文档信息队列 <br>
 * </p>
 *
 */
public final class FileProducerRunnable implements Runnable, DisposableBean, InitializingBean {

    /**
     * logger
     */
    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * 序列器
     */
    private static final AtomicInteger indexCounter = new AtomicInteger();

    /**
     * 动态数据提供者工厂
     */
    @Autowired(required = true)
    private IDynamicDataProviderFactory dataProviderFactory;

    /**
     * Saves each DocumentEntry in run() before that entry is put on the document info queue.
     */
    @Autowired(required = true)
    private IPersistentService persistentService;

    /**
     * 打印机计数器
     */
    private static final Map<String, AtomicInteger> printerCounters = new HashMap<String, AtomicInteger>();
    /**
     * 点单打印队列工厂
     */
    @Autowired(required = true) private IPointPrintBillQueueFactory queueFactory;

    /**
     * 模板服务
     */
    @Autowired(required = true) private ITemplateService templateService;

    /**
     * 适配器工厂
     */
    @Autowired(required = true) private IAdapterFactory adapterFactory;

    /**
     * 基础服务接口
     */
    @Autowired(required = true) private IBaseService baseService;

    /**
     * 异常处理器
     */
    @Autowired(required = true) private IPointPrintBillErrorHandler handler;

    /**
     * Supplies the DOCUMENTINFO.QUEUE queue that receives each finished DocumentEntry.
     */
    @Autowired(required = true) private IDocumentInfoQueueFactory documentInfoQueueFactory;

    /**
     * Destination of the rendered XML text; unlike the other dependencies this injection is not
     * marked required.
     */
    @Autowired private IFileSystem fileSystem;

    /**
     * 构造处理整单信息
     *
     * @param baseService
     *            服务接口
     * @param printBillEntry
     *            打印入口
     * @param changeType
     *            改变类型
     * @return 抽象视图对象
     */
    private AbstractVO createInstanceChangeInfo(IBaseService baseService, PointPrintBillEntry printBillEntry, ChangeType changeType) {
        if (logger.isDebugEnabled()) {
            logger.debug("createInstanceChangeInfo(IBaseService, Point, PointPrintBillEntry, ChangeType) - start"); //$NON-NLS-1$
        }

        AbstractVO result = null;
        // The adapter is resolved before a provider is chosen because both the dynamic and the
        // default path pass it to fillInstanceProvider, which uses it to obtain the entry's
        // instances.
        IInstanceAdapter instanceAdapter = adapterFactory.getAdapter(baseService, IInstanceAdapter.class);

        // Any exception from looking up or filling the dynamic provider is only logged at debug
        // level, so result stays null and the default provider below is used instead.
        try {
            // 优先使用实体对应的动态数据提供者
            IBackendPrintDataProvider dataProvider = (IBackendPrintDataProvider) dataProviderFactory.getDataProvider(printBillEntry.getProducePlanPrinter().getEntityId(),
                    changeType);
            if (dataProvider != null) {
                result = fillInstanceProvider(dataProvider, printBillEntry, instanceAdapter);
            }
        } catch (Exception e) {
            logger.debug("Use dynamic DataProvider create vo error: {}", e.getMessage()); //$NON-NLS-1$
        }

        // Reached when the entity has no dynamic provider or it failed; the default provider comes
        // from the change type, and an exception on this path is not caught here and reaches
        // createDocument.
        if (result == null) {
            result = fillInstanceProvider(createDataProvider(changeType), printBillEntry, instanceAdapter);
        }

        if (logger.isDebugEnabled()) {
            logger.debug("createInstanceChangeInfo(IBaseService, Point, PointPrintBillEntry, ChangeType) - end"); //$NON-NLS-1$
        }

        return result;
    }

    /**
     * 填充点单信息
     *
     * @param dataProvider
     *            视图对象提供者
     * @param printBillEntry
     *            打印入口
     * @param instanceAdapter
     *            适配器
     * @return 抽象视图对象
     */
    private AbstractVO fillInstanceProvider(IBackendPrintDataProvider<? extends PrintVO> dataProvider, PointPrintBillEntry printBillEntry, IInstanceAdapter instanceAdapter) {
        dataProvider.setArea(printBillEntry.getArea());
        dataProvider.setOldArea(printBillEntry.getOldArea());
        // The index is a timestamp plus a per-printer sequence: year, month and day, a dot, hour,
        // minute, second and milliseconds, then a dot and the counter padded to six digits, so the
        // seventh document for a printer ends in .000007 and counts above 999999 simply print more
        // digits.
        dataProvider.setIndex(String.format("№:%1$tY%1$tm%1$td.%1$tH%1$tM%1$tS%1$tL.%2$06d", new Date(), getPrinterCounter(printBillEntry.getProducePlanPrinter().getPrinterId()).incrementAndGet()));
        dataProvider.setOrder(printBillEntry.getOrder());
        dataProvider.setSeat(printBillEntry.getSeat());
        dataProvider.setOldSeat(printBillEntry.getOldSeat());
        dataProvider.setTitle(printBillEntry.getProducePlanPrinter().getName());
        dataProvider.setWaiter(printBillEntry.getWaiter());
        dataProvider.setOperator(printBillEntry.getOperator());

        // Only add-type providers take the wait flag, and only when the order carries one, so a
        // null flag is never passed on.
        if (dataProvider instanceof IInstanceAddPrintDataProvider) {
            if (printBillEntry.getOrder().getIsWait() != null) {
                ((IInstanceAddPrintDataProvider) dataProvider).setIsWait(printBillEntry.getOrder().getIsWait());
            }
        }

        // Providers that print individual instances get the list the adapter builds from this
        // entry.
        if (dataProvider instanceof IInstancePrintDataProvider) {
            ((IInstancePrintDataProvider) dataProvider).setInstances(instanceAdapter.getInstances(printBillEntry));
        }

        // Called last, after every value above has been set on the provider.
        return dataProvider.getPrintData();
    }

    /**
     * 获取打印机计数器
     *
     * @param printerId
     *            打印机id
     * @return 值
     */
    private synchronized AtomicInteger getPrinterCounter(String printerId) {
        // Counters are created lazily per printer id and start at zero, so the first
        // incrementAndGet yields 1; the check and the put both run under this object's lock.
        if (!printerCounters.containsKey(printerId)) {
            printerCounters.put(printerId, new AtomicInteger());
        }

        return printerCounters.get(printerId);
    }

    /**
     * 构造服务信息
     *
     * @param printBillEntry
     *            打印入口
     * @param changeType
     *            改变类型
     * @return 打印视图对象
     */
    private PrintVO createServiceChangeInfo(PointPrintBillEntry printBillEntry, ChangeType changeType) {
        if (logger.isDebugEnabled()) {
            logger.debug("createServiceChangeInfo(Point, PointPrintBillEntry, String, ChangeType) - start"); //$NON-NLS-1$
        }

        IBackendPrintDataProvider dataProvider = null;
        PrintVO result = null;
        try {
            // A null provider from the factory makes fillServiceProvider throw a
            // NullPointerException, which, like any other failure of the dynamic provider, is only
            // logged so that the fallback below runs.
            dataProvider = (IBackendPrintDataProvider) dataProviderFactory.getDataProvider(printBillEntry.getProducePlanPrinter().getEntityId(),
                    changeType);
            result = fillServiceProvider(dataProvider, printBillEntry);
        } catch (Exception e) {
            logger.debug("Use dynamic DataProvider create vo error: {}", e.getMessage()); //$NON-NLS-1$
        }

        // The default provider of the change type replaces the dynamic one; failures on this path
        // are not caught here.
        if (result == null) {
            dataProvider = createDataProvider(changeType);
            result = fillServiceProvider(dataProvider, printBillEntry);
        }

        if (logger.isDebugEnabled()) {
            logger.debug("createServiceChangeInfo(Point, PointPrintBillEntry, String, ChangeType) - end"); //$NON-NLS-1$
        }

        return result;
    }

    /**
     * 填充服务打印数据
     *
     * @param dataProvider
     *            数据提供者
     * @param printBillEntry
     *            打印入口
     * @return 打印视图对象
     */
    private PrintVO fillServiceProvider(IBackendPrintDataProvider<? extends PrintVO> dataProvider, PointPrintBillEntry printBillEntry) {
        dataProvider.setTitle(printBillEntry.getProducePlanPrinter().getName());
        dataProvider.setWaiter(printBillEntry.getWaiter());
        dataProvider.setOrder(printBillEntry.getOrder());
        // For service changes the provider's own seat and area are the entry's old ones; the
        // entry's current seat and area are passed as the target, but only to change-seat and
        // combine providers.
        dataProvider.setSeat(printBillEntry.getOldSeat());
        dataProvider.setArea(printBillEntry.getOldArea());
        dataProvider.setOperator(printBillEntry.getOperator());
        // Same index format as in fillInstanceProvider and the same per-printer counter, so
        // instance and service documents for one printer share one sequence.
        dataProvider.setIndex(String.format("№:%1$tY%1$tm%1$td.%1$tH%1$tM%1$tS%1$tL.%2$06d", new Date(), getPrinterCounter(printBillEntry.getProducePlanPrinter().getPrinterId()).incrementAndGet()));
        // A combine provider additionally receives the old order.
        if (dataProvider instanceof IOrderChangeSeatPrintDataProvider) {
            ((IOrderChangeSeatPrintDataProvider) dataProvider).setTargetArea(printBillEntry.getArea());
            ((IOrderChangeSeatPrintDataProvider) dataProvider).setTargetSeat(printBillEntry.getSeat());
        } else if (dataProvider instanceof IOrderCombinePrintDataProvider) {
            ((IOrderCombinePrintDataProvider) dataProvider).setTargetArea(printBillEntry.getArea());
            ((IOrderCombinePrintDataProvider) dataProvider).setTargetSeat(printBillEntry.getSeat());
            ((IOrderCombinePrintDataProvider) dataProvider).setOldOrder(printBillEntry.getOldOrder());
        }
        return dataProvider.getPrintData();
    }

    /**
     * 构造数据提供者
     *
     * @param changeType
     *            改变类型
     * @return 动态数据提供者
     */
    private IBackendPrintDataProvider<? extends PrintVO> createDataProvider(ChangeType changeType) {
        if (logger.isDebugEnabled()) {
            logger.debug("createDataProvider(ChangeType, Point) - start"); //$NON-NLS-1$
        }

        // A null change type yields no provider.
        if (changeType == null) {
            if (logger.isDebugEnabled()) {
                logger.debug("createDataProvider(ChangeType, Point) - end"); //$NON-NLS-1$
            }
            return null;
        }

        try {
            // The default provider class is created through its no-argument constructor;
            // reflection failures are logged and null is returned instead of throwing.
            IBackendPrintDataProvider result = (IBackendPrintDataProvider) changeType.getDefaultProvider().newInstance();
            if (logger.isDebugEnabled()) {
                logger.debug("createDataProvider(ChangeType, Point) - end"); //$NON-NLS-1$
            }
            return result;
        } catch (InstantiationException e) {
            logger.error("创建对象失败：{}", e.getMessage()); //$NON-NLS-1$
        } catch (IllegalAccessException e) {
            logger.error("访问构造函数失败：{}", e.getMessage()); //$NON-NLS-1$
        }

        if (logger.isDebugEnabled()) {
            logger.debug("createDataProvider(ChangeType, Point) - end"); //$NON-NLS-1$
        }

        return null;
    }

    /**
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        if (logger.isDebugEnabled()) {
            logger.debug("run() - start"); //$NON-NLS-1$
        }

        String threadName = Thread.currentThread().getName();
        // The thread is named after the queue it drains while it works, and the finally block puts
        // the previous name back.
        Thread.currentThread().setName(String.format("File producer: %s ", "POINT_PRINT_BILL.QUEUE"));

        // The outer loop ends once the interrupt flag is seen; Thread.interrupted() also clears
        // that flag.
        while (!Thread.interrupted()) {
            try {
                try {
                    // If an interrupt arrives during this very short sleep, the flag is set again
                    // so the inner loop's check stops before blocking.
                    Thread.sleep(0L, 10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // The queue is fetched again on each pass of the outer loop, so a failure in
                // getQueue is caught by the outer catch and retried on the next pass.
                BlockingQueue<PointPrintBillEntry> queue = this.queueFactory.getQueue("POINT_PRINT_BILL.QUEUE");

                while (!Thread.currentThread().isInterrupted()) {
                    // take() blocks until an entry arrives; it sits outside the per-entry try, so
                    // an InterruptedException from it goes to the outer catch, which restores the
                    // flag and lets the outer loop exit.
                    PointPrintBillEntry pointPrintBillEntry = queue.take();
                    try {
                        // A null result means no view object could be built; the else branch logs
                        // the entry's items and nothing is written or queued.
                        String textContent = createDocument(getBaseService(), pointPrintBillEntry);
                        // 文件缓冲到文件系统
                        if (textContent != null) {
                            String fileId = UUID.randomUUID().toString();
                            // Files go under print/entityId/printerId/, then a subdirectory named
                            // after the first character of the random UUID, spreading them over
                            // sixteen hexadecimal directories, and finally the UUID with an .xml
                            // suffix.
                            String fileName = String.format("print/%s/%s/%s/%s.xml", pointPrintBillEntry.getProducePlanPrinter().getEntityId(), pointPrintBillEntry.getProducePlanPrinter().getPrinterId(), fileId.substring(0, 1), fileId);
                            try {
                                fileSystem.write(fileName, textContent);
                            } catch (IOException e) {
                                logger.error("createDocument(IBaseService, Point, PointPrintBillEntry)", e); //$NON-NLS-1$
                                // Write failures become BizExceptions that the per-entry catch
                                // hands to the error handler, so nothing is saved or queued for
                                // that entry.
                                throw new BizException("MULTI_001036", e);
                            } catch (SecurityException e) {
                                logger.error("createDocument(IBaseService, Point, PointPrintBillEntry)", e); //$NON-NLS-1$
                                throw new BizException("MULTI_001037", e);
                            }

                            // 生成文件引用信息
                            pointPrintBillEntry.setDocumentInfo(createPreDocumentInfo(pointPrintBillEntry, fileName));
                            pointPrintBillEntry.setTextContent(textContent);

                            BlockingQueue<DocumentEntry> documentQueue =
                                    documentInfoQueueFactory.getQueue("DOCUMENTINFO.QUEUE");

                            DocumentEntry entry = new DocumentEntry();

                            // Every entry produced by this thread is queued with normal priority.
                            entry.setPriority(Priority.NORMAL);

                            entry.setDocumentInfo(pointPrintBillEntry.getDocumentInfo());

                            entry.setContent(textContent);

                            entry.setChangeType(pointPrintBillEntry.getChangeType());

                            entry.setPointPrintBillEntry(pointPrintBillEntry);

                            // The entry is saved before it is queued; if saving throws, it is
                            // never queued and the error handler receives the entry instead.
                            persistentService.save(entry);

                            // 文件记录放入到文档信息队列中
                            documentQueue.put(entry);
                        } else {
                            logger.error("Create object error: {}",
                                    Arrays.toString(pointPrintBillEntry.getItems()));
                        }

                        if (logger.isDebugEnabled()) {
                            logger.debug("createDocument(IBaseService, Point, PointPrintBillEntry) - end"); //$NON-NLS-1$
                        }
                    } catch (Exception e) {
                        // Failures of a single entry, including BizExceptions from rendering and
                        // writing, go to the error handler with the exception message, and the
                        // loop continues with the next entry.
                        logger.error("run()", e); //$NON-NLS-1$
                        getErrorHandler().handle(pointPrintBillEntry, e.getMessage());
                    } catch (Throwable e) { // 防止queue.take()抛出不期望的异常。
                        // Throwables that are not Exceptions are only logged, without the error
                        // handler, and the loop keeps running.
                        logger.error("write data error!", e); //$NON-NLS-1$
                        // nothing to do.
                    } // try - catch
                }// while(!Thread.interrupted()){
            } catch (Throwable e) { // 防止getQueue()抛出不期望的异常。
                // Restoring the interrupt flag lets the outer while condition end the thread.
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                logger.error("File thread error: {}", e.getMessage()); //$NON-NLS-1$
                // nothing to do.
            } finally {
                // Runs after every outer pass, whether it ended normally or by an exception.
                Thread.currentThread().setName(threadName);
            } // try catch finally
        }// while(!Thread.interrupted()){

        if (logger.isDebugEnabled()) {
            logger.debug("run() - end"); //$NON-NLS-1$
        }
    }

    /**
     * 创建打印机文件
     *
     * @param baseService
     *            基础服务接口
     * @param printBillEntry
     *            点入口对象
     * @return 文档内容
     */
    private String createDocument(IBaseService baseService, PointPrintBillEntry printBillEntry) {
        if (logger.isDebugEnabled()) {
            logger.debug("createDocument(IBaseService, Point, PointPrintBillEntry) - start"); //$NON-NLS-1$
        }

        AbstractVO printVO = null;
        // Any failure while building the view object, including a null change type on the entry,
        // is wrapped in a BizException coded MULTI_001034.
        try {
            // 点单对象构造
            printVO = createObject(baseService, printBillEntry);
        } catch (Exception e) {
            logger.error("createDocument(IBaseService, Point, PointPrintBillEntry)", e); //$NON-NLS-1$
            throw new BizException("MULTI_001034", e);
        }

        String printTemplate = null;
        // A null view object skips rendering and returns null, which run() logs as a failed entry.
        if (printVO != null) {
            // 出品打印机对应打印类型
            short printType = "0".equals(printBillEntry.getProducePlanPrinter().getProducePlanId()) ? (short) 2 : (short) 3;
            // 模板生成，打印出来的最终结果
            ChangeType changeType = ChangeType.getChangeType(printBillEntry.getAction());
            // The print type is 2 when the producer plan id is the string "0" and 3 otherwise; the
            // change type is looked up again from the entry's action code.
            printTemplate =
                    this.templateService.applyTemplate(printBillEntry.getProducePlanPrinter().getEntityId(),
                            printVO, changeType, printType);
            // A null template result throws MULTI_001035, so this method returns null only when no
            // view object was built.
            if (printTemplate == null) {
                throw new BizException("MULTI_001035");
            }
        }

        return printTemplate;
    }

    /**
     * 增加相关属性到文档对象
     *
     * @param printBillEntry
     *            打印入口
     * @param fileName
     *            文件名
     * @return 文档对象
     */
    private DocumentInfo createPreDocumentInfo(PointPrintBillEntry printBillEntry, String fileName) {
        if (logger.isDebugEnabled()) {
            logger.debug("createPreDocumentInfo(Area, Seat, Point, PointDetail, PointPrintBillEntry, String) - start"); //$NON-NLS-1$
        }

        DocumentInfo documentInfo = new DocumentInfo();

        // Seat, area and old seat are copied only when present; for the old area only its name is
        // recorded.
        if (printBillEntry.getSeat() != null) { // 座位
            documentInfo.setSeatName(printBillEntry.getSeat().getName());
            documentInfo.setSeatId(printBillEntry.getSeat().getId());
        }

        if (printBillEntry.getArea() != null) { // 区域
            documentInfo.setAreaId(printBillEntry.getArea().getId());
            documentInfo.setAreaName(printBillEntry.getArea().getName());
        }

        if (printBillEntry.getOldSeat() != null) { // 旧座位
            documentInfo.setOldSeatName(printBillEntry.getOldSeat().getName());
            documentInfo.setOldSeatId(printBillEntry.getOldSeat().getId());
        }

        if (printBillEntry.getOldArea() != null) {
            documentInfo.setOldAreaName(printBillEntry.getOldArea().getName());
        }

        // The bill type is the name of the ChangeType constant found for the action code.
        documentInfo.setBillType(ChangeType.getChangeType(printBillEntry.getAction()).name()); // 单据类型，执行action所定义的常量
        documentInfo.setCommitTime(System.currentTimeMillis()); // 更新时间，提交时间

        // This index comes from a static counter shared by all printers, unlike the per-printer
        // counter used in the printed index.
        documentInfo.setIdx(getIndex().incrementAndGet()); // 索引

        documentInfo.setIsContinue(DocumentInfo.FALSE); // 是否是连台
        documentInfo.setIsValid(DocumentInfo.TRUE); // 是否是有效

        documentInfo.setOpTime(System.currentTimeMillis()); // 操作时间

        // 出品计划点
        documentInfo.setPointId(printBillEntry.getProducePlanPrinter().getId());

        // The entry must carry an order, since its id is read without a null check.
        documentInfo.setOrderId(printBillEntry.getOrder().getId()); // 设置帐单id
        // Only seat changes and combines carry an old order.
        documentInfo.setOldOrderId(printBillEntry.getOldOrder() == null ? null : printBillEntry.getOldOrder().getId());
        documentInfo.setPrintFileName(fileName); // 打印文件位置
        documentInfo.setPointName(printBillEntry.getProducePlanPrinter().getName()); // 打印单名称

        // 实体id
        documentInfo.setEntityId(printBillEntry.getProducePlanPrinter().getEntityId());
        // The int action code is narrowed to short for DocumentInfo.
        documentInfo.setAction((short) printBillEntry.getAction());
        // 打印机
        documentInfo.setPrintId(printBillEntry.getProducePlanPrinter().getPrinterId());
        documentInfo.setPrintName(printBillEntry.getProducePlanPrinter().getPrinterName());

        if (logger.isDebugEnabled()) {
            logger.debug("createPreDocumentInfo(Area, Seat, Point, PointDetail, PointPrintBillEntry, String) - end"); //$NON-NLS-1$
        }
        return documentInfo;
    }

    /**
     * 创建打印单对象
     *
     * @param baseService
     *            基础服务接口
     * @param printBillEntry
     *            点入口对象
     * @return 抽象视图对象
     * @throws Exception
     */
    private AbstractVO createObject(IBaseService baseService, PointPrintBillEntry printBillEntry) throws Exception {
        if (logger.isDebugEnabled()) {
            logger.debug("createObject(IBaseService, Point, PointPrintBillEntry) - start"); //$NON-NLS-1$
        }

        // isOrderChange selects the service-change path or the instance-change path; a null change
        // type throws here and createDocument wraps the exception.
        ChangeType changeType = printBillEntry.getChangeType();

        AbstractVO object = null;
        if (changeType.isOrderChange()) {
            object = createServiceChangeInfo(printBillEntry, changeType);
        } else {
            object = createInstanceChangeInfo(baseService, printBillEntry, changeType);
        }

        if (logger.isDebugEnabled()) {
            logger.debug("createObject(IBaseService, Point, PointPrintBillEntry) - end"); //$NON-NLS-1$
        }
        return object;
    }

    /**
     * @return 返回 baseService。
     */
    public final IBaseService getBaseService() {
        return baseService;
    }

    /**
     * @param baseService
     *            设置 baseService.。
     */
    @Autowired(required = true)
    public final void setBaseService(IBaseService baseService) {
        this.baseService = baseService;
    }

    /**
     * @return 返回 handler。
     */
    protected final IPointPrintBillErrorHandler getErrorHandler() {
        return handler;
    }

    /**
     * Single global sequence for DocumentInfo.idx, held in a static field shared by all instances
     * of this class.
     */
    private static AtomicInteger getIndex() {
        return indexCounter;
    }

    /** {@inheritDoc} */
    @Override public final void destroy() {
        // Interrupting the worker ends a blocked take() or is seen by the loop checks, so run()
        // returns.
        thread.interrupt();
    }

    /** {@inheritDoc} */
    @Override public final void afterPropertiesSet() {
        // The worker is started only after injection because run() immediately uses the injected
        // queues and services.
        thread = new Thread(this);
        thread.start();
    }

    /** 专用线程 */
    private Thread thread;
}
