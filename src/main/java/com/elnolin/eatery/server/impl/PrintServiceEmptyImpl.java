/*
 * IPrintService that does no printing: testPrinter and printMobileAccountSuccess have empty bodies
 * and every other method returns null, so callers must handle null results.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.card.vo.CardDetail;
import com.elnolin.eatery.pay.bo.Pay;
import com.elnolin.eatery.produce.bo.Printer;
import com.elnolin.eatery.server.IPrintService;

import java.util.List;

/**
 * 打印服务空实现
 */
public class PrintServiceEmptyImpl implements IPrintService {

    /**
     * Accepts any printer ids, null included, and returns without testing any printer.
     */
    @Override
    public void testPrinter(String[] printerids) {
        //空实现

    }

    /**
     * Returns null, not an empty list, so callers that iterate the result must check for null
     * first.
     */
    @Override
    public List<String> getTestResult() {
        return null;
    }

    /**
     * Returns null instead of an empty array of printers.
     */
    @Override
    public Printer[] getPrinterList() {
        return null;
    }

    /**
     * Like every byte-array print method here, this ignores all its arguments, force included, and
     * returns null, so there is never print data to send.
     */
    @Override
    public byte[] printAccount(String entityId, String shopId,
                               String accountId, boolean force) {
        return null;
    }

    @Override
    public byte[] printFinance(String entityId, String shopId, String payId,
                               boolean force) {
        return null;
    }

    @Override
    public byte[] printBillStat(String entityId, String shopId, String beginTime, String endTime,
                                int type, Short status, String name, String kindMenuName,
                                String keywords, boolean force) {
        return null;
    }

    @Override
    public byte[] printBillDetail(String entityId, String shopId, String beginTime, String endTime,
                                  int type, Short status, String name, String kindMenuName,
                                  String keywords, boolean force) {
        return null;
    }

    @Override
    public byte[] printShiftStat(String entityId, String shopId, String beginTime, String endTime,
                                 boolean force) {
        return null;
    }

    @Override
    public byte[] printShiftDetail(String entityId, String shopId, String beginTime, String endTime,
                                   boolean force) {
        return null;
    }

    @Override
    public byte[] printOrder(String entityId, String shopId, String accountId,
                             boolean force) {
        return null;
    }

    @Override
    public byte[] printHistoryAccount(String entityId, String shopId,
                                      String accountId, boolean force) {
        return null;
    }

    @Override
    public byte[] printHistoryFinance(String entityId, String shopId,
                                      String accountId, boolean force) {
        return null;
    }

    /**
     * Neither pay nor cardDetail is read, so null values for them pass without error.
     */
    @Override
    public byte[] printConsumeBill(String entityId, Pay pay,
                                   CardDetail cardDetail, String operatorId, boolean force) {
        return null;
    }

    @Override
    public byte[] printGuestQueueBill(String entityId, String guestQueueId, boolean force) {
        return null;
    }

    @Override
    public byte[] printResult(String entityId, int type, String identifier, boolean force) {
        return null;
    }

    /**
     * width and shopName are not used; no receipt bytes are produced.
     */
    @Override
    public byte[] printMobileOrder(String identifier, int type, int width, String shopName) {
        return null;
    }

    @Override
    public byte[] printMobileAccount(String identifier, int type, int width, String shopName) {
        return null;
    }

    @Override
    public byte[] printMobileTest(int printerId, int width) {
        return null;
    }

    /**
     * Ignores isPrint and records nothing for the account code.
     */
    @Override
    public void printMobileAccountSuccess(String entityId, String acctCode, boolean isPrint) {

    }
}
