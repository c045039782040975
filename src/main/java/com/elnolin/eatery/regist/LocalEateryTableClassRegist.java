/*
 * When constructed, registers each locally stored table name with its entity class through the
 * inherited regist method, covering the offline, produce, shop setup, wait-send and pda tables.
 * Every call passes 0 as the third argument. The name strings must match the tables the classes
 * use: for example, "OFFLINEORDER" equals BaseOfflineOrder.TABLE_NAME. Renaming a TABLE_NAME
 * constant without changing the literal would leave the two out of step.
 */
package com.elnolin.eatery.regist;

import com.elnolin.eatery.offline.bo.OfflineDataList;
import com.elnolin.eatery.offline.bo.OfflineInstance;
import com.elnolin.eatery.offline.bo.OfflineOrder;
import com.elnolin.eatery.offline.bo.OfflineWaitSendList;
import com.elnolin.eatery.produce.bo.DocumentInfo2;
import com.elnolin.eatery.produce.bo.PrintBill2;
import com.elnolin.eatery.produce.bo.ReplacePrinter;
import com.elnolin.eatery.system.bo.ShopInit;
import com.elnolin.eatery.system.bo.WaitSendTable;
import com.elnolin.eatery.work.bo.DataChange;
import com.elnolin.eatery.work.bo.DocumentError;
import com.elnolin.eatery.work.bo.DocumentInfo;
import com.elnolin.eatery.work.bo.DocumentInfoTimer;
import com.elnolin.eatery.work.bo.GuestQueue;
import com.elnolin.eatery.work.bo.NetPayPost;
import com.elnolin.eatery.work.bo.PointPrintBill;
import com.elnolin.eatery.work.bo.PreDocumentInfo;
import com.elnolin.eatery.work.bo.PrintBillTimer;
import com.elnolin.pda.bo.PdaInfo;
import com.elnolin.pda.bo.PdaSyncHistory;

/**
 * 本地持久化 类关系注册器
 */
public class LocalEateryTableClassRegist extends EateryTableClassRegist {

    public LocalEateryTableClassRegist() {
        // 离线 模块
        regist("OFFLINEDATALIST", OfflineDataList.class, 0);
        regist("OFFLINEINSTANCE", OfflineInstance.class, 0);
        // Only this entry reads its name from the class's TABLE_NAME constant; the others are
        // literals that must be kept equal to their classes' table names by hand.
        regist(OfflineWaitSendList.TABLE_NAME, OfflineWaitSendList.class, 0);
        regist("OFFLINEORDER", OfflineOrder.class, 0);
        // produce begin
        regist("DOCUMENTINFO2", DocumentInfo2.class, 0);
        regist("PRINTBILL2", PrintBill2.class, 0);
        regist("REPLACEPRINTER", ReplacePrinter.class, 0);
        // produce end

        regist("SHOPINIT", ShopInit.class, 0);
        // The calls run in constructor order, so regist receives the entries in the order listed.
        regist("WAITSENDTABLE", WaitSendTable.class, 0);

        // pda begin
        regist("DATACHANGE", DataChange.class, 0);
        regist("DOCUMENTERROR", DocumentError.class, 0);
        regist("DOCUMENTINFO", DocumentInfo.class, 0);
        regist("DOCUMENTINFOTIMER", DocumentInfoTimer.class, 0);
        regist("GUESTQUEUE", GuestQueue.class, 0);
        regist("NETPAYPOST", NetPayPost.class, 0);
        regist("POINTPRINTBILL", PointPrintBill.class, 0);
        regist("PREDOCUMENTINFO", PreDocumentInfo.class, 0);
        regist("PRINTBILLTIMER", PrintBillTimer.class, 0);
        regist("PDAINFO", PdaInfo.class, 0);
        regist("PDASYNCHISTORY", PdaSyncHistory.class, 0);
        // pda end

    }
}
