/*
 * Stores records that arrive over the protocol into their database tables, and streams queued
 * outgoing records back over a MINA session. Incoming Save and InitializeResult bags both go
 * through saveBagItems2, which inserts new rows or applies version-checked updates, fires the save
 * triggers, queues attachment files in WaitFileList and returns a SaveResult of table name, id and
 * version per record. For outgoing data, sendPending moves staged rows from WaitSendRecord2 into
 * WaitSendRecord. sendRecords3 and onSessionClosed page through WaitSendRecord, reload each
 * referenced row and write it in Save batches of packageSize. confirmSend3 deletes the queue
 * entries named in a returned result.
 */
package com.elnolin.eatery.protocol.client.service.impl;

import com.elnolin.bo.Base;
import com.elnolin.eatery.protocol.client.service.IWaitSendService;
import com.elnolin.eatery.server.IMessageService;
import com.elnolin.eatery.server.dao.IAfterSaveTrigger;
import com.elnolin.eatery.server.dao.ibatis.AnnotationSqlMapClientDaoSupport;
import com.elnolin.eatery.system.bo.Attachment;
import com.elnolin.eatery.utils.SleepUtils;
import com.elnolin.eatery.vo.Message;
import com.elnolin.protocol.ITableClassRegist;
import com.elnolin.protocol.ProtocolRefreshMonitorRegist;
import com.elnolin.protocol.bo.WaitFileList;
import com.elnolin.protocol.bo.WaitSendRecord;
import com.elnolin.protocol.core.domain.IProtocolSort;
import com.elnolin.protocol.domain.item.AbstractBagItem;
import com.elnolin.protocol.domain.item.AbstractResultItem;
import com.elnolin.protocol.domain.item.InitializeResult;
import com.elnolin.protocol.domain.item.ObjectItem;
import com.elnolin.protocol.domain.item.ResultItem;
import com.elnolin.protocol.domain.item.Save;
import com.elnolin.protocol.domain.item.SaveResult;
import com.elnolin.protocol.domain.sort.Operator;
import com.elnolin.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.mina.core.future.WriteFuture;
import org.apache.mina.core.session.IoSession;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * The class-level read-only transaction applies to sendRecords3 and onSessionClosed; every method
 * that writes rows overrides it with readOnly = false.
 */
@Service(value= "waitSendService" ) 
@Configurable(dependencyCheck = true)
@Transactional(readOnly = true)
public class WaitSendServiceImpl extends AnnotationSqlMapClientDaoSupport implements IWaitSendService {

    private final static Logger LOG = LoggerFactory.getLogger(WaitSendServiceImpl.class);

    /**
     * 默认包大小
     */
    private int packageSize = 50;

    /**
     * 协议更新刷新监听器
     */
    @Autowired(required = true)
    private ProtocolRefreshMonitorRegist protocolRefreshMonitorRegist;

    /**
     * Maps in both directions between entity classes and table names: class to name for the save
     * result, and upper-cased name to class when sending.
     */
    @Autowired(required = true)
    private ITableClassRegist tableClassRegist;

    /**
     * addMessage checks this for null before use, so a missing message service only drops the
     * user-facing messages.
     */
    @Autowired
    private IMessageService messageService;

    /**
     * 数据保存后触发器
     */
    @Autowired
    private IAfterSaveTrigger afterSaveTrigger;

    /**
     * 设置发送每次数据包大小
     *
     * @param size 每个数据包的记录数
     */
    public void setPackageSize(int size) {
        // No range check is made. A size of 0 or less flushes after every single record, because
        // items.size() >= packageSize holds after each add.
        packageSize = size;
    }

    @Override
    @Transactional(readOnly = false)
    public final SaveResult saveInitialized(InitializeResult result) {
        // Returns null when the bag is empty or when saving fails; in the failure case the
        // transaction is also marked for rollback.
        return this.saveBagItems2(result);
    }

    /**
     * Returns null for a null or empty item list, because saveResult is never assigned. Every
     * element must be an ObjectItem; items whose payload is not a Base are skipped silently and do
     * not appear in the result.
     */
    private SaveResult saveBagItems2(AbstractBagItem bagItem) {
        SaveResult saveResult = null;
        List<?> items = bagItem.getItems();
        if (items != null && !items.isEmpty()) {
            try {
                List<ResultItem> resultItems = new ArrayList<>();
                for (Iterator<?> itms = items.iterator(); itms.hasNext(); ) {
                    ObjectItem item = (ObjectItem) itms.next();
                    Object ob = item.getItem();
                    if (ob instanceof Base) {
                        boolean isUpdate = false;
                        Base base = (Base) ob;

                        // Statement ids come from the entity's simple class name, so an Attachment
                        // row is read through "Attachment.selectByPrimaryKey".
                        String tableName = base.getClass().getSimpleName();
                        Base old = (Base) getSqlMapClientTemplate().queryForObject(tableName + ".selectByPrimaryKey", base.getId());
                        if (LOG.isDebugEnabled()) {
                            LOG.debug("saveBagItems(AbstractBagItem) - 保存数据 - name=" + tableName + ",id = " + base.getId() + ",lastVer = " + base.getLastVer());
                        }
                        if (LOG.isDebugEnabled()) {
                            LOG.debug("saveBagItems");
                        }
                        // Insert path: afterSaveOrUpdate runs before afterSave, and the record
                        // always counts as changed for the refresh listeners.
                        if (old == null) {
                            getSqlMapClientTemplate().insert(tableName + ".insertExample", base);
                            isUpdate = true;
                            if (LOG.isDebugEnabled()) {
                                LOG.debug("insertExample");
                            }
                            this.afterSaveTrigger.afterSaveOrUpdate(base);
                            this.afterSaveTrigger.afterSave(base);
                            if (base instanceof Attachment) {
                                if (LOG.isDebugEnabled()) {
                                    LOG.debug("saveFiles");
                                }
                                // saveFiles2 still ignores attachments whose isValid is FALSE, so
                                // only the path is queued here, not validated.
                                this.saveFiles2((Attachment) base);
                            }
                        } else {
                            // beforeUpdate fires before the version check, even when the incoming
                            // row turns out to be stale and nothing is written.
                            this.afterSaveTrigger.beforeUpdate(base, old);
                            // With both versions present, only a strictly newer incoming version
                            // is written: 5 over 4 updates, 4 over 4 is skipped. If either version
                            // is null the row is updated unconditionally, but isUpdate stays
                            // false, so no refresh is signalled.
                            if ((old.getLastVer() != null) && base.getLastVer() != null) {
                                if (base.getLastVer().intValue() > old.getLastVer().intValue()) {
                                    getSqlMapClientTemplate().update(
                                            tableName + ".updateByProtocol", base);
                                    isUpdate = true;
                                    this.afterSaveTrigger.afterSaveOrUpdate(base);
                                }
                            } else {
                                getSqlMapClientTemplate().update(
                                        tableName + ".updateByProtocol", base);
                                this.afterSaveTrigger.afterSaveOrUpdate(base);
                            }
                            if (LOG.isDebugEnabled()) {
                                LOG.debug("updateExample");
                            }
                            // On the update path only attachments marked TRUE are re-queued;
                            // saveFiles2 skips a path already in WaitFileList.
                            if (base instanceof Attachment) {
                                if (Base.TRUE.equals(base.getIsValid())) {
                                    if (LOG.isDebugEnabled()) {
                                        LOG.debug("saveFiles");
                                    }
                                    this.saveFiles2((Attachment) base);
                                }
                            }
                        }
                        // Every Base item is reported, including stale ones that were skipped, and
                        // the reported version is the incoming one, not the stored one.
                        resultItems.add(new ResultItem(tableClassRegist.getTableName(base.getClass()),
                                base.getId(), base.getLastVer()));
                        // Listeners are refreshed per item, so a bag of 50 new rows of one class
                        // triggers 50 refresh calls for that class.
                        if (isUpdate) {
                            if (protocolRefreshMonitorRegist != null) {
                                protocolRefreshMonitorRegist.refresh(base.getClass());
                            }
                        }
                    }
                }

                saveResult = new SaveResult(true, resultItems);

            } catch (RuntimeException e) {
                LOG.error("saveAndBroadCast(AbstractBagItem,boolean ) - 保存数据出错\ufffd - e=" + e, e); //$NON-NLS-1$
                addMessage("MULTI_000596" + e.getMessage());
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return null;
            }
        }
        return saveResult;
    }

    /**
     * Queues an attachment's file path, plus a thumbnail entry for images, in WaitFileList, and
     * does this at most once per path.
     */
    private void saveFiles2(Attachment base) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("saveFiles(Attachment) - start");
        }
        String fileName = base.getPath();
        if (Base.FALSE.equals(base.getIsValid())) {
            return;
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("saveFiles(Attachment) - fileName = " + fileName);
        }
        WaitFileList pending = (WaitFileList) getSqlMapClientTemplate().queryForObject(
                "WaitFileList.find", fileName);
        // The thumbnail entry is added only together with a fresh original entry. The extension
        // test is case-insensitive, but the suffix is appended to the unchanged name, so "a.JPG"
        // also queues "a.JPG_s".
        if (pending == null) {
            pending = new WaitFileList();
            pending.setFileName(fileName);
            pending.setServer(base.getServer());
            pending.setFromTime(System.currentTimeMillis());
            getSqlMapClientTemplate().insert("WaitFileList.insert", pending);

            // 图片文件还需同步其缩略图
            String lowerName = fileName.toLowerCase();
            if (lowerName.endsWith(".jpg") || lowerName.endsWith(".png") || lowerName.endsWith(".bmp")
                    || lowerName.endsWith(".gif") || lowerName.endsWith(".pcx") || lowerName.endsWith(".svg")
                    || lowerName.endsWith(".tiff")) {
                pending = new WaitFileList();
                pending.setFileName(fileName + "_s");
                pending.setServer(base.getServer());
                pending.setFromTime(System.currentTimeMillis());
                getSqlMapClientTemplate().insert("WaitFileList.insert", pending);
            }
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("saveFiles(Attachment) - end");
        }
    }


    @Override
    @Transactional(readOnly = false)
    public final SaveResult save(Save save) {
        return this.saveBagItems2(save);
    }

    /**
     * Each returned item removes the WaitSendRecord rows matching its source id, version and name;
     * a null or empty list changes nothing.
     */
    @Override
    @Transactional(readOnly = false)
    public final void confirmSend3(AbstractResultItem resultItem) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("confirmSend(AbstractResultItem) - start");
        }
        List<ResultItem> items = resultItem.getItems();
        if (items == null || items.isEmpty()) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("confirmSend(AbstractResultItem) - end");
            }
            return;
        } else {
            for (ResultItem item : items) {
                WaitSendRecord obj = new WaitSendRecord();
                obj.setSourceId(item.getId());
                obj.setLastVer(item.getVersion());
                obj.setName(item.getName());
                getSqlMapClientTemplate().delete("WaitSendRecord.deleteByExample2", obj);
            }
            if (LOG.isDebugEnabled()) {
                LOG.debug("confirmSend(AbstractResultItem) - end");
            }
            return;
        }
    }

    /**
     * Sends every queued record while the session is open. The total is counted once up front, so
     * rows queued during the send wait for a later call.
     */
    @Override
    public final void sendRecords3(IoSession session) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("sendRecords(IoSession) - start");
        }
        if (session != null && session.isConnected() && !session.isClosing()) {
            QueryBuilder builder = new QueryBuilder();
            int number = ((Integer) getSqlMapClientTemplate().queryForObject(
                    "WaitSendRecord.countByQueryBuilder", builder)).intValue();

            while (number > 0) {
                if (session.isConnected() && !session.isClosing()) {
                    // Pages are taken from the end backwards in steps of 100, with the start
                    // clamped at 1. For 250 rows the bounds are 150–250, then 50–150, then 1–50.
                    builder.setFirst(Math.max(1, number - 100));
                    builder.setEnd(number);
                    List<WaitSendRecord> waitSendRecords = (List<WaitSendRecord>) getSqlMapClientTemplate().queryForList("WaitSendRecord.queryByQueryBuilder",
                            builder);
                    // A closed session or a failed write inside sendRecordList only ends that
                    // page; this loop re-checks the session before fetching the next page.
                    sendRecordList(session, waitSendRecords);
                    number -= 100;
                } else {
                    LOG.debug(
                            "sendShopRecord(IoSession, Long, ISendCallback) - 会话已经关闭，本次处理结束"); //$NON-NLS-1$
                    return;
                }
            }
            if (LOG.isDebugEnabled()) {
                LOG.debug("sendRecords(IoSession) - end");
            }
        } else {
            if (LOG.isDebugEnabled()) {
                LOG.debug("sendRecords(IoSession) - end");
            }
        }
    }

    /**
     * Turns queue entries into ObjectItems and writes them as Save operations. Entries whose table
     * name has no registered class, or whose row cannot be loaded, are skipped with a user message
     * instead of stopping the batch.
     */
    private void sendRecordList(IoSession session, List<WaitSendRecord> waitSendRecords) {
        List<ObjectItem> items = new ArrayList<ObjectItem>();
        for (WaitSendRecord obj : waitSendRecords) {

            // Registered table names are looked up in upper case, so queue names may be stored in
            // any case.
            Class<?> clazz = tableClassRegist.getClass(obj.getName().toUpperCase());
            if (clazz == null) {
                LOG.error("sendShopRecord(IoSession, Long, ISendCallback) - 找不到表名对应的对象类,请与程序员或数据库管理员联系,表名="
                        + obj.getName()); //$NON-NLS-1$
                addMessage("MULTI_001000" + obj.getName());
                continue;
            }

            String tableName = clazz.getSimpleName();
            StringBuffer op = new StringBuffer();
            op.append(tableName).append(".selectByPrimaryKey");

            Base base;
            try {
                base = (Base) getSqlMapClientTemplate().queryForObject(op.toString(),
                        obj.getSourceId());
            } catch (Throwable e) {
                LOG.error("sendShopRecord(IoSession, Long, ISendCallback) - 对象映射关系出错,请与开发人员联系,表名=" + obj.getName(), e); //$NON-NLS-1$
                addMessage("MULTI_000738" + obj.getName());
                continue;
            }
            items.add(new ObjectItem(base, null, null));
            // A batch is flushed once it reaches packageSize, followed by a 20 ms pause. For 120
            // records and a size of 50 this sends 50, 50 and then the 20 left over after the loop.
            if (items.size() >= packageSize) {
                if (session.isConnected() && !session.isClosing()) {
                    LOG.debug("sendShopRecord(IoSession, Long, ISendCallback) - 发送了一批数据"); //$NON-NLS-1$
                    // On a failed write the current batch and the rest of this page are dropped;
                    // the queue rows stay until they are confirmed.
                    if (!writeSort(session, new Operator(new Save(items)))) {
                        return;
                    }
                    items = new ArrayList<ObjectItem>();
                    SleepUtils.sleep(20L);
                } else {
                    LOG.debug(
                            "sendShopRecord(IoSession, Long, ISendCallback) - 会话已经关闭，本次处理结束"); //$NON-NLS-1$
                    return;
                }
            }
        }
        // Sends the final partial batch, which is smaller than packageSize.
        if (!items.isEmpty()) {
            if (session.isConnected() && !session.isClosing()) {
                LOG.debug("sendShopRecord(IoSession, Long, ISendCallback) - 发送了一批数据"); //$NON-NLS-1$
                if (!writeSort(session, new Operator(new Save(items)))) {
                    return;
                }
            } else {
                LOG.debug("sendShopRecord(IoSession, Long, ISendCallback) - 会话已经关闭，本次处理结束"); //$NON-NLS-1$
                return;
            }
        }
    }

    /**
     * Blocks until MINA finishes the write, keeping batches in order and letting the caller stop
     * on the first failure.
     */
    private static boolean writeSort(IoSession session, IProtocolSort sort) {
        WriteFuture future = session.write(sort);
        future.awaitUninterruptibly();
        if (future.isWritten()) {
            return true;
        } else {
            LOG.debug("sendShopRecord(IoSession, Long, ISendCallback) - 写入数据失败"); //$NON-NLS-1$
            return false;
        }
    }

    /**
     * Does nothing unless the session is still connected and not closing. It resends only the
     * queue rows updated recently, using the same backward paging as sendRecords3 with a 20 ms
     * pause after each page.
     */
    @Override
    public final void onSessionClosed(IoSession session) {
        if (session != null && session.isConnected() && !session.isClosing()) {
            if (LOG.isInfoEnabled()) {
                LOG.info("sendNewRecords(IoSession) -  start");
            }
            QueryBuilder builder = new QueryBuilder();
            // For now = 100000 the filter keeps rows with UPDATETIME >= 70000.
            long now = System.currentTimeMillis();
            // 只发送最近30秒内更新的记录
            builder.ge("UPDATETIME", now - 30 * 1000L);
            int number = ((Integer) getSqlMapClientTemplate().queryForObject(
                    "WaitSendRecord.countByQueryBuilder", builder)).intValue();

            while (number > 0) {
                if (session.isConnected() && !session.isClosing()) {
                    builder.setFirst(Math.max(1, number - 100));
                    builder.setEnd(number);
                    List<WaitSendRecord> waitSendRecords = (List<WaitSendRecord>) getSqlMapClientTemplate().queryForList("WaitSendRecord.queryByQueryBuilder",
                            builder);
                    sendRecordList(session, waitSendRecords);
                    number -= 100;
                } else {
                    LOG.debug(
                            "sendShopRecord(IoSession, Long, ISendCallback) - 会话已经关闭，本次处理结束"); //$NON-NLS-1$
                    return;
                }
                SleepUtils.sleep(20L);
            }
            if (LOG.isInfoEnabled()) {
                LOG.info("sendNewRecords(IoSession) - end");
            }
        }
    }

    /**
     * 将临时表中新产生的数据刷新到待发送队列中。
     */
    @Override
    @Transactional(readOnly = false)
    public final void sendPending() {

        // The order matters: existing queue rows are refreshed, missing ones are copied in, and
        // only then is the staging table cleared. Clearing earlier would lose staged rows. All
        // three run in one write transaction, and the two timestamps are taken separately, so they
        // can differ by a few milliseconds.
        if (LOG.isDebugEnabled()) {
            LOG.debug("refreshTempRecordToWaitSendRecord() - start");
        }

        // 将待发送表中可能已经在等待列表的重复数据更新时间
        getSqlMapClientTemplate().update("WaitSendRecord2.updateToWaitSendRecord",
                System.currentTimeMillis());

        // 将待发送表中可能没有在等待列表中出现的数据复制到等待列表中
        getSqlMapClientTemplate().insert("WaitSendRecord2.insertToWaitSendRecord",
                System.currentTimeMillis());

        // 清空待发送表
        getSqlMapClientTemplate().delete("WaitSendRecord2.deleteFromWaitSendRecord2");

        if (LOG.isDebugEnabled()) {
            LOG.debug("refreshTempRecordToWaitSendRecord() - end");
        }
    }

    /**
     * The key is a message code with detail text appended, such as "MULTI_001000" followed by the
     * table name, and it is posted at level 4.
     */
    private void addMessage(String key) {

        if (messageService != null) {
            messageService.addMessage(new Message(key, 4));
        }
    }
}
