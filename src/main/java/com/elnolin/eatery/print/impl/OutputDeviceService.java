/*
 * Looks up printers through the base service: the valid printers of an entity, the first valid
 * replacement registered for a printer, and a printer's backup. Each candidate printer is loaded
 * by id and returned only if its own valid flag is Base.TRUE.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.bo.Base;
import com.elnolin.eatery.print.IOutputDeviceService;
import com.elnolin.eatery.produce.bo.Printer;
import com.elnolin.eatery.produce.bo.ReplacePrinter;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 打印机查询：替换打印机取自 REPLACEPRINTER（原打印机 → 替换打印机），备用打印机为打印机的 backupId
 */
public class OutputDeviceService implements IOutputDeviceService {

    @Autowired(required = true)
    private IBaseService baseService;

    @Override
    public Iterable<Printer> findPrinters(String entityId) {
        QueryBuilder builder = new QueryBuilder();
        builder.eq("ISVALID", Base.TRUE);
        // A null entityId drops the entity filter and returns the valid printers of all entities.
        if (entityId != null) {
            builder.eq("ENTITYID", entityId);
        }
        List<Printer> printers = baseService.query(Printer.class, builder);
        // Never returns null; an empty list stands for no printers.
        return printers != null ? printers : new ArrayList<Printer>();
    }

    @Override
    public Printer findPreferredPrinter(Printer printer) {
        QueryBuilder builder = new QueryBuilder();
        builder.eq("ISVALID", Base.TRUE);
        builder.eq("ORIGINID", printer.getId());
        List<ReplacePrinter> list = baseService.query(ReplacePrinter.class, builder);
        if (list == null) {
            return null;
        }
        // Replacements are tried in query order, and the first one that is still valid wins; an
        // invalid or missing replacement is skipped.
        for (ReplacePrinter replacePrinter : list) {
            Printer replace = getValidPrinter(replacePrinter.getReplaceId());
            if (replace != null) {
                return replace;
            }
        }
        return null;
    }

    @Override
    public Printer findFallbackPrinter(Printer printer) {
        return getValidPrinter(printer.getBackupId());
    }

    private Printer getValidPrinter(String id) {
        // Blank ids are rejected before the lookup, so a printer without a backup yields null
        // without a query.
        if (id == null || id.trim().length() == 0) {
            return null;
        }
        Printer printer = baseService.get(Printer.class, id);
        return printer != null && Base.TRUE.equals(printer.getIsValid()) ? printer : null;
    }
}
