/*
 * Persists print document records through the base service, with each method marked @Transactional
 * for writing. save inserts a new document info once, and expireDocument marks one invalid.
 * recordFailure and saveError store a DocumentError row linked to a saved document.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.eatery.print.IPersistentService;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.work.bo.DocumentError;
import com.elnolin.eatery.work.bo.DocumentInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * 打印文档信息（DOCUMENTINFO）与打印错误（DOCUMENTERROR）的保存
 */
public class PersistentService implements IPersistentService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired(required = true)
    private IBaseService baseService;

    /**
     * Saves the document info once; an entry whose info already has an id is left as it is.
     */
    @Override
    @Transactional(readOnly = false)
    public void save(DocumentEntry entry) {
        DocumentInfo documentInfo = entry.getDocumentInfo();
        // A null info is ignored as well.
        if (documentInfo == null || documentInfo.getId() != null) {
            return;
        }
        long now = System.currentTimeMillis();
        // Times already set by the caller are kept; only missing ones get the current time.
        if (documentInfo.getCreateTime() == null) {
            documentInfo.setCreateTime(now);
        }
        if (documentInfo.getOpTime() == null) {
            documentInfo.setOpTime(now);
        }
        baseService.save(documentInfo);
    }

    @Override
    @Transactional(readOnly = false)
    public void expireDocument(DocumentInfo documentInfo) {
        if (documentInfo == null) {
            return;
        }
        // The flag and opTime change in memory even for an unsaved document, but only a saved one,
        // which has an id, is updated in storage.
        documentInfo.setIsValid(DocumentInfo.FALSE);
        documentInfo.setOpTime(System.currentTimeMillis());
        if (documentInfo.getId() != null) {
            baseService.update(documentInfo);
        }
    }

    @Override
    @Transactional(readOnly = false)
    public void recordFailure(DocumentInfo documentInfo, String errorMessage, String printerName) {
        // Delegates to saveError, so both entry points log and store the same record.
        saveError(documentInfo, errorMessage, printerName);
    }

    /**
     * A document without an id (never saved) is only logged.
     */
    @Override
    @Transactional(readOnly = false)
    public void saveError(DocumentInfo documentInfo, String errorMessage, String printerName) {
        logger.warn("Print document {} error: {}", documentInfo == null ? null : documentInfo.getId(), errorMessage);
        if (documentInfo == null || documentInfo.getId() == null) {
            return;
        }
        DocumentError error = new DocumentError();
        error.setDocumentId(documentInfo.getId());
        error.setEntityId(documentInfo.getEntityId());
        // The given printer name takes precedence; a null name falls back to the one stored on the
        // document.
        error.setPrintName(printerName != null ? printerName : documentInfo.getPrintName());
        error.setErrorMessage(errorMessage);
        error.setIsValid(DocumentError.TRUE);
        // The create and op times share one timestamp.
        long now = System.currentTimeMillis();
        error.setCreateTime(now);
        error.setOpTime(now);
        baseService.save(error);
    }
}
