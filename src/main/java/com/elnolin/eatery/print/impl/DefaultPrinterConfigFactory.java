/*
 * Turns a stored printer record into a working printer. It loads the record's printer model,
 * builds a POS or driver configuration from it with defaults for unset values, and hands that
 * configuration to the injected printer factory. After creation it sets the platform entity id if
 * none is set yet, and attaches the shop logo when an attachment file exists. createPrinter is
 * synchronized, so concurrent callers build printers one at a time.
 */
package com.elnolin.eatery.print.impl;

import android.graphics.Bitmap;

import com.elnolin.eatery.Platform;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.print.IPrinterFactory;
import com.elnolin.eatery.print.Printer;
import com.elnolin.eatery.print.PrinterConfig;
import com.elnolin.eatery.print.PrinterConfigFactory;
import com.elnolin.eatery.print.driver.DriverPrinterConfig;
import com.elnolin.eatery.print.pos.POSPrinterConfig;
import com.elnolin.eatery.produce.bo.PrinterModel;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.server.ISystemService;
import com.elnolin.eatery.system.bo.Attachment;
import com.elnolin.eatery.system.bo.ShopDetail;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class DefaultPrinterConfigFactory implements PrinterConfigFactory{

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IPrinterFactory printerFactory;
    @Autowired
    private IBaseService baseService;
    @Autowired
    private ISystemService systemService;

    /* (non-Javadoc)
     * @see com.elnolin.eatery.print.PrinterConfigFactory#createPrinter(com.elnolin.eatery.produce.bo.Printer)
     */
    @Override
    public final synchronized Printer createPrinter(com.elnolin.eatery.produce.bo.Printer printer) {

        logger.debug("createPrinter(printer) - start");

        PrinterConfig context = createPrinterContext(printer);
        // Tags the configuration with the record's entity id before the factory receives it.
        context.setContextId(printer.getEntityId());
        Printer p =  printerFactory.createPrinter(context);

        // Only the first printer created while no entity id is set fills it in; later calls leave
        // it unchanged.
        if(Platform.getEntityId() == null) {
            Platform.setEntityId(printer.getEntityId());
        }
        // Logo loading never fails the call: each missing piece just skips it.
        writePrinterImage(p);

        logger.debug("createPrinter(printer) - end");
        return p;
    }

    /**
     * 根据打印机的型号生成打印机配置
     */
    private PrinterConfig createPrinterContext(com.elnolin.eatery.produce.bo.Printer printer) {
        logger.debug("createPrinterContext(printer) - start");

        // The model must exist and be flagged valid; otherwise creation stops with a BizException
        // that names the printer id.
        PrinterModel pm = baseService.get(PrinterModel.class, printer.getModelId());
        if(pm == null || !PrinterModel.TRUE.equals(pm.getIsValid())) {
            throw new BizException("Printer setting error! not valid model found! printerId: " + printer.getId());
        }

        PrinterConfig context = null;

        // Both the model name and the interface kind are required in either mode; if either is
        // null, context stays null and the exception below is thrown.
        if(pm.getModel() != null && pm.getInterfaceKind() != null) {
            // Mode 1 is a POS printer addressed by port; e.g. a model with no baud rate, char
            // count or buffer set gets 9600 baud, 42 characters per line and a 4096-byte buffer.
            if(pm.getPrintMode() == 1) {

                POSPrinterConfig c = new POSPrinterConfig();
                c.setId(printer.getId());
                c.setPort(printer.getPort());
                c.setBaudrate(pm.getBaudRate() != null ? pm.getBaudRate().intValue() : 9600);
                c.setCharPerLine(pm.getCharCount() != null ? pm.getCharCount().intValue() : 42);
                c.setModel(pm.getModel() != null ? pm.getModel() : "TM-T88III");
                // The fallback 1.0 * 4 is the double 4.0; a capability that is set is cut to its
                // integer part.
                c.setCapability(pm.getCapability() != null ? pm.getCapability().intValue() : 1.0 * 4);
                c.setBuffer(pm.getBuffer() != null ? pm.getBuffer().intValue() : 4096);
                // Test-on-print is on only when the model flag equals PrinterModel.TRUE.
                c.setTestOnPrint(pm.getIsTestOnPrint() != null && PrinterModel.TRUE.equals(pm.getIsTestOnPrint()));

                c.setInterfaceKind(pm.getInterfaceKind() != null ? pm.getInterfaceKind().shortValue() : (short) 3);
                context = c;
            } else if(pm.getPrintMode() == 2) {
                // Mode 2 prints through a driver: the printer's name, not its port, goes into the
                // port setting, and unset margins and paper sizes fall back to 0.
                DriverPrinterConfig c = new DriverPrinterConfig();
                c.setId(printer.getId());
                c.setPort(printer.getName());
                c.setMarginLeft(pm.getLeftMargin() != null ? pm.getLeftMargin().intValue() : 0);
                c.setMarginRight(pm.getRightMargin() != null ? pm.getRightMargin().intValue() : 0);
                c.setPaperWidth(pm.getPaperWidth() != null ? pm.getPaperWidth().intValue() : 0);
                c.setPaperHeight(pm.getPaperHeight() != null ? pm.getPaperHeight().intValue() : 0);
                context = c;
            }
        }

        if(context == null) {
            // Any print mode other than 1 or 2 also ends here; the message is the code
            // MULTI_001032 followed by the model name.
            throw new BizException("MULTI_001032" + pm.getModel());
        }
        // Set for either mode once a configuration exists.
        context.setPrinterMode(pm.getPrintMode());

        logger.debug("createPrinterContext(printer) - end");
        return context;
    }


    /**
     * 写入商户Logo图片
     *
     * @param target 目标打印机
     */
    private void writePrinterImage(Printer target){
        // Each lookup that comes back empty returns quietly and leaves the printer without an
        // image.
        ShopDetail shopDetail = systemService.getShopDetail();
        if(shopDetail == null || shopDetail.getAttachmentId() == null)
            return ;
        Attachment att = baseService.get(Attachment.class, shopDetail.getAttachmentId());
        if(att == null || att.getPath() == null) {
            return;
        }

        // The attachment path is lower-cased and resolved under the data root's files folder, e.g.
        // Logo.PNG becomes files/logo.png.
        File file = new File(new File(Platform.getDataRoot(), "files"), att.getPath().toLowerCase());
        // Missing or zero-length files are skipped, and a read error is absorbed by the catch.
        if(file.exists() && file.length() > 0)
            try {
                BufferedImage c = ImageIO.read(file);
                target.setImage(new Bitmap(c));
            } catch (IOException e){
                // 图片读取失败时不写入Logo
            }
    }

}
