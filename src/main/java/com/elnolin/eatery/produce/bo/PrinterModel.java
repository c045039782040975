/*
 * Printer model business object that holds the network interface and POS mode codes. It also
 * decides whether two models agree on every business property by comparing fifteen getters one
 * after another.
 */
package com.elnolin.eatery.produce.bo;

import com.elnolin.eatery.produce.bo.base.BasePrinterModel;
import com.elnolin.eatery.utils.StringUtil;

public class PrinterModel extends BasePrinterModel {

    private static final long serialVersionUID = 1L;

    /* 通讯模式  1串口 2并口 3网络 */
    public static final Short INTERFACEKIND_NET =3;

    /* 打印模式  1pos 2驱动 */
    public static final Short PRINTMODE_POS=1;

    /**
     *打印机业务属性是否一致
     * @param printerModel
     * @return
     */
    public Boolean isBusinessEquals(PrinterModel printerModel){
        // Returns false at the first property that differs. A null argument throws
        // NullPointerException here, as does any getter on this side that returns null, because
        // equals is called on this object's value.
        if(!this.getPrintMode().equals(printerModel.getPrintMode())){
            return false;
        }
        if(!this.getPaperHeight().equals(printerModel.getPaperHeight())){
            return false;
        }
        if(!this.getPaperWidth().equals(printerModel.getPaperWidth())){
            return false;
        }
        if(!this.getLeftMargin().equals(printerModel.getLeftMargin())){
            return false;
        }
        if(!this.getRightMargin().equals(printerModel.getRightMargin())){
            return false;
        }
        if(!this.getTopMargin().equals(printerModel.getTopMargin())){
            return false;
        }
        if(!this.getBottomMargin().equals(printerModel.getBottomMargin())){
            return false;
        }
        // The model text goes through StringUtil.isEquals instead of calling equals on this side's
        // value.
        if(!StringUtil.isEquals(this.getModel(), printerModel.getModel())){
            return false;
        }
        if(!this.getIsTestOnPrint().equals(printerModel.getIsTestOnPrint())){
            return false;
        }
        if(!this.getCharCount().equals(printerModel.getCharCount())){
            return false;
        }
        if(!this.getBaudRate().equals(printerModel.getBaudRate())){
            return false;
        }
        if(!this.getBuffer().equals(printerModel.getBuffer())){
            return false;
        }
        if(!this.getCapability().equals(printerModel.getCapability())){
            return false;
        }

        // The entity id also goes through StringUtil.isEquals, like the model text.
        if(!StringUtil.isEquals(this.getEntityId(), printerModel.getEntityId())){
            return false;
        }
        if(!this.getInterfaceKind().equals(printerModel.getInterfaceKind())){
            return false;
        }
        // Reached only when all fifteen properties match; properties not checked above never
        // affect the result.
        return true;
    }
}
