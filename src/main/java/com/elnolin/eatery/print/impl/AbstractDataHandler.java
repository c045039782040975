/*
 * Base for handlers of polled records. preHandle marks each record invalid in storage and drops
 * the records whose update failed. handle then copies the list, lets an optional verify handler
 * remove and report bad records, and calls execute on the rest. Subclasses supply execute and may
 * override getVerifyHandler and getErrorHandler, which both return null by default.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.bo.Base;
import com.elnolin.eatery.print.IDataHandler;
import com.elnolin.eatery.print.IErrorHandler;
import com.elnolin.eatery.print.IIndexable;
import com.elnolin.eatery.print.IVerifyHandler;
import com.elnolin.eatery.server.IBaseService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 轮询数据的处理流程：preHandle 将取到的记录标记为已处理（ISVALID=0），
 * handle 先检查（verify）再执行（execute）。
 *
 * @param <T> 数据类型
 * @param <E> 打印任务项类型
 */
public abstract class AbstractDataHandler<T extends Base, E> implements IDataHandler<T> {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    private IBaseService baseService;

    /**
     * 数据记录的处理
     */
    protected final DataProcessor dataProcessor = new DataProcessor();

    /**
     * 任务项的处理
     */
    protected final EntryProcessor entryProcessor = new EntryProcessor();

    @Override
    public void preHandle(List<T> list) {
        // The list is edited in place: records whose invalidation failed are removed, so the
        // caller keeps only records that are now marked processed.
        dataProcessor.process(list);
    }

    /**
     * The list is copied, so verify and execute may remove bills from it.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final void handle(List<? extends Base> list) {
        List<T> data = new ArrayList<T>((List<T>) list);
        verify(data);
        // execute is skipped when the input was empty or verification removed every record, so
        // subclasses never receive an empty list through handle.
        if (!data.isEmpty()) {
            execute(data);
        }
    }

    /**
     * 检查数据，无效的数据从列表中删除并交给错误处理器
     */
    public void verify(List<T> list) {
        IVerifyHandler<T, E> verifyHandler = getVerifyHandler();
        if (verifyHandler == null) {
            return;
        }
        // An explicit iterator lets failed records be removed during the loop without a
        // ConcurrentModificationException.
        for (Iterator<T> iterator = list.iterator(); iterator.hasNext(); ) {
            T data = iterator.next();
            try {
                verifyHandler.verify(data);
            } catch (Exception e) {
                iterator.remove();
                // The exception message goes to the error handler when one exists and otherwise
                // only to the log; either way, the record is already out of the list.
                if (getErrorHandler() != null) {
                    getErrorHandler().handleError(data, e.getMessage());
                } else {
                    logger.error("data is invalid: {}", e.getMessage());
                }
            }
        }
    }

    /**
     * 执行数据
     */
    public abstract void execute(List<T> list);

    protected IErrorHandler<T> getErrorHandler() {
        return null;
    }

    protected IVerifyHandler<T, E> getVerifyHandler() {
        return null;
    }

    public IBaseService getBaseService() {
        return baseService;
    }

    @Autowired(required = true)
    public void setBaseService(IBaseService baseService) {
        this.baseService = baseService;
    }

    /**
     * 记录的处理：取到的和过期的记录都标记为无效，不再被轮询到
     */
    protected class DataProcessor {

        public void process(List<T> list) {
            for (Iterator<T> iterator = list.iterator(); iterator.hasNext(); ) {
                if (!invalidate(iterator.next())) {
                    iterator.remove();
                }
            }
        }

        /**
         * expire does not report the outcome; a failed update is only logged.
         */
        public void expire(T data) {
            logger.info("{} {} expired", data.getClass().getSimpleName(), data.getId());
            invalidate(data);
        }

        private boolean invalidate(T data) {
            // Records that are already invalid count as done without a write, so reprocessing one
            // or expiring it twice costs no update.
            if (Base.FALSE.equals(data.getIsValid())) {
                return true;
            }
            // The old flag is kept so a failed update can restore it in memory, leaving the record
            // as it is stored; the opTime change is not undone.
            Object isValid = data.getIsValid();
            data.setIsValid(Base.FALSE);
            data.setOpTime(System.currentTimeMillis());
            try {
                baseService.update(data);
                return true;
            } catch (Exception e) {
                logger.error("update {} {} error: {}", data.getClass().getSimpleName(), data.getId(), e.getMessage());
                // Base.FALSE.getClass().cast checks that the saved value has the flag's type
                // before it is restored.
                data.setIsValid(Base.FALSE.getClass().cast(isValid));
                return false;
            }
        }
    }

    /**
     * 任务项的处理：去掉空项，得到一批待打印的任务项
     */
    protected class EntryProcessor {

        public List<E> process(List<E> entries) {
            // The batch is sized to the input list, but null entries are skipped, so it may be
            // shorter or even empty.
            EntryBatch<E> result = new EntryBatch<E>(entries.size());
            for (E entry : entries) {
                if (entry != null) {
                    result.add(entry);
                }
            }
            return result;
        }
    }

    /**
     * 一批任务项。作为优先队列的元素按入队序号先后排列。
     */
    protected static class EntryBatch<E> extends ArrayList<E> implements Comparable<EntryBatch<?>>, IIndexable {

        private static final long serialVersionUID = -2148513766352318291L;

        private long index;

        public EntryBatch(int initialCapacity) {
            super(initialCapacity);
        }

        @Override
        public long getIndex() {
            return index;
        }

        @Override
        public void setIndex(long index) {
            this.index = index;
        }

        @Override
        public int compareTo(EntryBatch<?> o) {
            // Indexes are compared explicitly instead of subtracted, which avoids long overflow
            // and the narrowing to int.
            return index < o.index ? -1 : (index == o.index ? 0 : 1);
        }
    }
}
