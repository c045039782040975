/*
 * Prints one document entry. It builds a printer for the entry's output device, takes the template
 * text from the entry or from the file system, parses it into a document and sends it to the
 * printer at high priority, together with the entry and an optional output stream. The print count
 * changes only when no stream is given. The method runs in a read-write transaction and turns any
 * failure into a BizException.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.print.IFilePrinter;
import com.elnolin.eatery.print.IFileSystem;
import com.elnolin.eatery.print.IPrintCounter;
import com.elnolin.eatery.print.Printer;
import com.elnolin.eatery.print.PrinterConfigFactory;
import com.elnolin.eatery.print.Priority;
import com.elnolin.eatery.print.template.Document;
import com.elnolin.eatery.print.template.TemplateParser;

import java.io.OutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

public final class FilePrinter implements IFilePrinter{
    
    private final Logger logger = LoggerFactory.getLogger(getClass());
    
    @Autowired
    private PrinterConfigFactory printerConfigFactory;
    
    @Autowired
    private IFileSystem fileSystem;
    
    @Autowired
    private IPrintCounter printCounter;
    
    /*
     *  (non-Javadoc)
     * @see com.elnolin.eatery.print.IFilePrinter#print(com.elnolin.eatery.print.impl.DocumentEntry, java.io.OutputStream)
     */
    @Override
    @Transactional(readOnly = false)
    public final void print(final DocumentEntry entry,OutputStream out){
        logger.debug("print(Point, DocumentInfo, ChangeType, PrintEventListener) - start");
        
        try{
            Printer printer = printerConfigFactory.createPrinter(entry.getOutputDevice());
            // A null printer means nothing is printed and nothing is counted.
            if(printer != null) {
                final Document doc;
                String template;
                // Text read from the file is stored back on the entry, so a later print of the
                // same entry skips the file read.
                if((template = entry.getContent()) == null)
                    entry.setContent(template = fileSystem.readFile(entry.getDocumentInfo().getPrintFileName()));
                doc = TemplateParser.parse(template);
                // Carries the entry's cash-drawer setting into the parsed document.
                doc.setOpenCashDrawerType(entry.getOpenCashDrawerType());
                // 只有实际打印（非输出到流）时才计数
                if(out == null)
                    printCounter.updatePrintCount(entry);
                
                printer.print(doc, Priority.HIGHT,entry,out);
            }
        }catch(Exception e){
            logger.error("print(Point, DocumentInfo, ChangeType, PrintEventListener)", e);
            // The message is MULTI_001033 followed by the original message; the wrapped cause is
            // the original exception's own cause, which can be null.
            throw new BizException("MULTI_001033" + e.getMessage(), e.getCause());
        }
        
        logger.debug("print(Point, DocumentInfo, ChangeType, PrintEventListener) - end");
    }
}
