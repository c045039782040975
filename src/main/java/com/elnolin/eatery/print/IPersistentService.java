/*
 * Persistence operations for print jobs: saving an entry, and expiring a DocumentInfo, recording a
 * failure for it, or saving an error against it, with the printer name.
 */
package com.elnolin.eatery.print;

import com.elnolin.eatery.print.impl.DocumentEntry;
import com.elnolin.eatery.work.bo.DocumentInfo;

/**
 * 打印文档的持久化
 */
public interface IPersistentService {

    void save(DocumentEntry entry);

    void expireDocument(DocumentInfo documentInfo);

    void recordFailure(DocumentInfo documentInfo, String errorMessage, String printerName);

    void saveError(DocumentInfo documentInfo, String errorMessage, String printerName);
}
