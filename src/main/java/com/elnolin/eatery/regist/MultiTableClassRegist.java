/*
 * Builds a registry that pairs upper-case string keys with entity classes and an integer, using
 * the inherited regist and registZM calls. Every pairing is made in the constructor, so a new
 * instance holds the full set as soon as it is built. Most keys match the class's simple name in
 * upper case. The regist block passes integers from 0 to 4, while every registZM call passes 8.
 * Several key and class pairs are passed to both calls with different integers.
 */
package com.elnolin.eatery.regist;

import com.elnolin.card.bo.Card;
import com.elnolin.card.bo.Customer;
import com.elnolin.card.bo.DegreeFlow;
import com.elnolin.card.bo.KindCard;
import com.elnolin.card.bo.MoneyFlow;
import com.elnolin.card.bo.MoneyRule;
import com.elnolin.card.bo.OperateFlow;
import com.elnolin.card.bo.OperateSubFlow;
import com.elnolin.eatery.ad.bo.Ad;
import com.elnolin.eatery.ad.bo.AdAdress;
import com.elnolin.eatery.ad.bo.EntityAd;
import com.elnolin.eatery.ebook.bo.EBook;
import com.elnolin.eatery.menu.bo.Book;
import com.elnolin.eatery.menu.bo.BookMenu;
import com.elnolin.eatery.menu.bo.KindBookMenu;
import com.elnolin.eatery.menu.bo.KindMenu;
import com.elnolin.eatery.menu.bo.Language;
import com.elnolin.eatery.menu.bo.Make;
import com.elnolin.eatery.menu.bo.MakeLanguage;
import com.elnolin.eatery.menu.bo.Menu;
import com.elnolin.eatery.menu.bo.MenuBalance;
import com.elnolin.eatery.menu.bo.MenuDetail;
import com.elnolin.eatery.menu.bo.MenuKindTaste;
import com.elnolin.eatery.menu.bo.MenuLanguage;
import com.elnolin.eatery.menu.bo.MenuMake;
import com.elnolin.eatery.menu.bo.MenuProducePlan;
import com.elnolin.eatery.menu.bo.MenuSpecDetail;
import com.elnolin.eatery.menu.bo.MenuTime;
import com.elnolin.eatery.menu.bo.MenuTimePrice;
import com.elnolin.eatery.menu.bo.SuitMenuChange;
import com.elnolin.eatery.menu.bo.SuitMenuDetail;
import com.elnolin.eatery.menu.bo.SuitMenuProp;
import com.elnolin.eatery.offline.bo.OfflineDataCache;
import com.elnolin.eatery.palm.bo.Palm;
import com.elnolin.eatery.palm.bo.PalmPoint;
import com.elnolin.eatery.pay.bo.KindPay;
import com.elnolin.eatery.pay.bo.KindPayDetail;
import com.elnolin.eatery.pay.bo.KindPayDetailOption;
import com.elnolin.eatery.pay.bo.Pay;
import com.elnolin.eatery.pay.bo.PayDetail;
import com.elnolin.eatery.pay.bo.SpecialFee;
import com.elnolin.eatery.pay.bo.TailDeal;
import com.elnolin.eatery.produce.bo.AreaPoint;
import com.elnolin.eatery.produce.bo.Device;
import com.elnolin.eatery.produce.bo.KindPrintTemplate;
import com.elnolin.eatery.produce.bo.OutputDevice;
import com.elnolin.eatery.produce.bo.Point;
import com.elnolin.eatery.produce.bo.PointDetail;
import com.elnolin.eatery.produce.bo.PointOutputDevice;
import com.elnolin.eatery.produce.bo.PointPoint;
import com.elnolin.eatery.produce.bo.PointTemplate;
import com.elnolin.eatery.produce.bo.PrintTemplate;
import com.elnolin.eatery.produce.bo.ProduceKind;
import com.elnolin.eatery.produce.bo.ProducePlan;
import com.elnolin.eatery.produce.bo.ProducePlanPoint;
import com.elnolin.eatery.produce.bo.ShopTemplate;
import com.elnolin.eatery.reserve.bo.Notification;
import com.elnolin.eatery.reserve.bo.Reserve;
import com.elnolin.eatery.reserve.bo.ReserveBand;
import com.elnolin.eatery.reserve.bo.ReserveInstance;
import com.elnolin.eatery.reserve.bo.ReserveOrder;
import com.elnolin.eatery.reserve.bo.ReserveSeat;
import com.elnolin.eatery.reserve.bo.ReserveTime;
import com.elnolin.eatery.security.bo.Action;
import com.elnolin.eatery.security.bo.Department;
import com.elnolin.eatery.security.bo.Desktop;
import com.elnolin.eatery.security.bo.Employee;
import com.elnolin.eatery.security.bo.Entity;
import com.elnolin.eatery.security.bo.EntityModule;
import com.elnolin.eatery.security.bo.ExtraAction;
import com.elnolin.eatery.security.bo.ExtraActionOption;
import com.elnolin.eatery.security.bo.KindDesktop;
import com.elnolin.eatery.security.bo.LinkMan;
import com.elnolin.eatery.security.bo.Member;
import com.elnolin.eatery.security.bo.Module;
import com.elnolin.eatery.security.bo.Role;
import com.elnolin.eatery.security.bo.RoleAction;
import com.elnolin.eatery.security.bo.Shop;
import com.elnolin.eatery.security.bo.ShopMember;
import com.elnolin.eatery.security.bo.SystemType;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.security.bo.UserExtraAction;
import com.elnolin.eatery.security.bo.UserRole;
import com.elnolin.eatery.security.bo.WaitOrderList;
import com.elnolin.eatery.style.bo.KindMenuStyle;
import com.elnolin.eatery.style.bo.KindMenuStyleOption;
import com.elnolin.eatery.style.bo.MenuCustom;
import com.elnolin.eatery.style.bo.MenuKindCustom;
import com.elnolin.eatery.system.bo.Attachment;
import com.elnolin.eatery.system.bo.Config;
import com.elnolin.eatery.system.bo.ConfigItem;
import com.elnolin.eatery.system.bo.ConfigItemOption;
import com.elnolin.eatery.system.bo.Dic;
import com.elnolin.eatery.system.bo.DicItem;
import com.elnolin.eatery.system.bo.DicSysItem;
import com.elnolin.eatery.system.bo.DiscountDetail;
import com.elnolin.eatery.system.bo.DiscountPlan;
import com.elnolin.eatery.system.bo.KindCardDiscountPlan;
import com.elnolin.eatery.system.bo.KindConfig;
import com.elnolin.eatery.system.bo.KindDic;
import com.elnolin.eatery.system.bo.OpInfo;
import com.elnolin.eatery.system.bo.OpLog;
import com.elnolin.eatery.system.bo.OpSubInfo;
import com.elnolin.eatery.system.bo.OpenTimePlan;
import com.elnolin.eatery.system.bo.ReserveSet;
import com.elnolin.eatery.system.bo.ShopDetail;
import com.elnolin.eatery.system.bo.ShopImg;
import com.elnolin.eatery.system.bo.Spec;
import com.elnolin.eatery.system.bo.SpecDetail;
import com.elnolin.eatery.system.bo.Taste;
import com.elnolin.eatery.system.bo.TimeArrange;
import com.elnolin.eatery.system.bo.UserDiscountPlan;
import com.elnolin.eatery.work.bo.Area;
import com.elnolin.eatery.work.bo.AreaBook;
import com.elnolin.eatery.work.bo.AreaFeePlan;
import com.elnolin.eatery.work.bo.FeeDetail;
import com.elnolin.eatery.work.bo.FeePlan;
import com.elnolin.eatery.work.bo.Instance;
import com.elnolin.eatery.work.bo.InstanceBill;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.OrderCodeGenerator;
import com.elnolin.eatery.work.bo.Seat;
import com.elnolin.eatery.work.bo.SignBill;
import com.elnolin.eatery.work.bo.SignBillDetail;
import com.elnolin.eatery.work.bo.TotalPay;
import com.elnolin.eatery.work.bo.UserArea;
import com.elnolin.protocol.AbstractTableClassRegist;
import com.elnolin.raw.bo.Expense;
import com.elnolin.raw.bo.KindExpense;
import com.elnolin.raw.bo.KindRaw;
import com.elnolin.raw.bo.Logo;
import com.elnolin.raw.bo.MenuCost;
import com.elnolin.raw.bo.MenuRaw;
import com.elnolin.raw.bo.MenuRawArea;
import com.elnolin.raw.bo.PaperAudit;
import com.elnolin.raw.bo.RawBill;
import com.elnolin.raw.bo.RawInfo;
import com.elnolin.raw.bo.RawLogo;
import com.elnolin.raw.bo.RawMonth;
import com.elnolin.raw.bo.RawPaper;
import com.elnolin.raw.bo.RawPaperAccount;
import com.elnolin.raw.bo.RawPaperDetail;
import com.elnolin.raw.bo.RawPriceChange;
import com.elnolin.raw.bo.RawSupply;
import com.elnolin.raw.bo.RawUse;
import com.elnolin.raw.bo.RawUseMenu;
import com.elnolin.raw.bo.RawWarehouse;
import com.elnolin.raw.bo.RawWeightAccount;
import com.elnolin.raw.bo.Supply;
import com.elnolin.raw.bo.Warehouse;

/**
 * Extends AbstractTableClassRegist and declares no methods of its own; all its work is the
 * sequence of inherited regist and registZM calls made in its constructor.
 */
public class MultiTableClassRegist extends AbstractTableClassRegist {

    /**
     * Holds the version value 4.0 as a public boxed Double constant, so it can be read without
     * creating a registry instance; the constructor below does not refer to it.
     */
    public static final Double VERSION = 4.0D;

    /**
     * Runs every registration in a fixed order, with the regist block first and the registZM block
     * second; each new instance repeats the whole sequence rather than sharing entries with other
     * instances.
     */
    public MultiTableClassRegist() {
        // 商铺明细（门店）
        regist("SHOPDETAIL", ShopDetail.class, 4);
        // SHOPDETAIL and SHOPMEMBER are the only regist entries that take 4, and they come ahead
        // of the alphabetical run. Both keys are registered again with registZM further down using
        // 8.
        regist("SHOPMEMBER", ShopMember.class, 4);
        // From here the keys run in rough alphabetical order, each the upper-cased simple name of
        // its class. The third argument is 3 for most entries and 1 for a smaller set such as this
        // one.
        regist("ACTION", Action.class, 1);
        regist("AD", Ad.class, 3);
        regist("ADADRESS", AdAdress.class, 1);
        regist("AREA", Area.class, 3);
        regist("AREABOOK", AreaBook.class, 3);
        regist("AREAFEEPLAN", AreaFeePlan.class, 3);
        regist("AREAPOINT", AreaPoint.class, 3);
        // ATTACHMENT takes 1 here and is registered again in the registZM block with 8, so the
        // same class appears in both groups.
        regist("ATTACHMENT", Attachment.class, 1);
        regist("BOOK", Book.class, 3);
        regist("BOOKMENU", BookMenu.class, 3);
        // CARD is one of the three card and customer keys that are repeated in the registZM block;
        // here it takes 3 and there it takes 8.
        regist("CARD", Card.class, 3);
        regist("CONFIG", Config.class, 3);
        regist("CONFIGITEM", ConfigItem.class, 1);
        regist("CONFIGITEMOPTION", ConfigItemOption.class, 1);
        // CUSTOMER follows the same pattern as CARD: 3 in this block and 8 in the registZM block.
        regist("CUSTOMER", Customer.class, 3);
        regist("DEGREEFLOW", DegreeFlow.class, 3);
        regist("DEPARTMENT", Department.class, 3);
        regist("DESKTOP", Desktop.class, 3);
        regist("DEVICE", Device.class, 3);
        // Related pairs do not share a value: DIC takes 1, while DICITEM on the next line takes 3.
        regist("DIC", Dic.class, 1);
        regist("DICITEM", DicItem.class, 3);
        regist("DICSYSITEM", DicSysItem.class, 1);
        regist("DISCOUNTDETAIL", DiscountDetail.class, 3);
        regist("DISCOUNTPLAN", DiscountPlan.class, 3);
        regist("EBOOK", EBook.class, 3);
        regist("EMPLOYEE", Employee.class, 3);
        regist("ENTITY", Entity.class, 1);
        regist("ENTITYAD", EntityAd.class, 3);
        regist("ENTITYMODULE", EntityModule.class, 3);
        regist("EXPENSE", Expense.class, 3);
        regist("EXTRAACTION", ExtraAction.class, 1);
        regist("EXTRAACTIONOPTION", ExtraActionOption.class, 1);
        regist("FEEDETAIL", FeeDetail.class, 3);
        regist("FEEPLAN", FeePlan.class, 3);
        regist("INSTANCE", Instance.class, 3);
        regist("INSTANCEBILL", InstanceBill.class, 3);
        regist("KINDBOOKMENU", KindBookMenu.class, 3);
        // KINDCARD is the third key repeated in the registZM block, again with 3 here against 8
        // there.
        regist("KINDCARD", KindCard.class, 3);
        regist("KINDCARDDISCOUNTPLAN", KindCardDiscountPlan.class, 3);
        regist("KINDCONFIG", KindConfig.class, 1);
        regist("KINDDESKTOP", KindDesktop.class, 3);
        regist("KINDDIC", KindDic.class, 1);
        regist("KINDEXPENSE", KindExpense.class, 3);
        regist("KINDMENU", KindMenu.class, 3);
        regist("KINDMENUSTYLE", KindMenuStyle.class, 3);
        regist("KINDMENUSTYLEOPTION", KindMenuStyleOption.class, 1);
        regist("KINDPAY", KindPay.class, 3);
        regist("KINDPAYDETAIL", KindPayDetail.class, 3);
        regist("KINDPAYDETAILOPTION", KindPayDetailOption.class, 3);
        // KINDPRINTTEMPLATE and PRINTTEMPLATE both take 1, even though most produce-package
        // entries around them take 3.
        regist("KINDPRINTTEMPLATE", KindPrintTemplate.class, 1);
        regist("KINDRAW", KindRaw.class, 3);
        regist("LANGUAGE", Language.class, 3);
        regist("LINKMAN", LinkMan.class, 3);
        regist("LOGO", Logo.class, 3);
        regist("MAKE", Make.class, 3);
        regist("MAKELANGUAGE", MakeLanguage.class, 3);
        // MEMBER takes 1, which differs from SHOPMEMBER, registered with 4 at the top of this
        // block.
        regist("MEMBER", Member.class, 1);
        regist("MENU", Menu.class, 3);
        regist("MENUBALANCE", MenuBalance.class, 3);
        regist("MENUCOST", MenuCost.class, 3);
        regist("MENUCUSTOM", MenuCustom.class, 1);
        regist("MENUDETAIL", MenuDetail.class, 1);
        regist("MENUKINDCUSTOM", MenuKindCustom.class, 1);
        regist("MENUKINDTASTE", MenuKindTaste.class, 3);
        regist("MENULANGUAGE", MenuLanguage.class, 3);
        regist("MENUMAKE", MenuMake.class, 3);
        regist("MENUPRODUCEPLAN", MenuProducePlan.class, 3);
        regist("MENURAW", MenuRaw.class, 3);
        regist("MENURAWAREA", MenuRawArea.class, 3);
        regist("MENUSPECDETAIL", MenuSpecDetail.class, 3);
        regist("MENUTIME", MenuTime.class, 3);
        regist("MENUTIMEPRICE", MenuTimePrice.class, 3);
        regist("MODULE", Module.class, 1);
        regist("MONEYFLOW", MoneyFlow.class, 3);
        regist("MONEYRULE", MoneyRule.class, 3);
        regist("OPINFO", OpInfo.class, 3);
        // OPLOG is the only entry in either block that passes 2.
        regist("OPLOG", OpLog.class, 2);
        regist("OPSUBINFO", OpSubInfo.class, 3);
        // OPENTIMEPLAN comes after OPSUBINFO, so the key order here is not strictly alphabetical.
        // No call reads the order in this file.
        regist("OPENTIMEPLAN", OpenTimePlan.class, 3);
        regist("OPERATEFLOW", OperateFlow.class, 3);
        regist("OPERATESUBFLOW", OperateSubFlow.class, 3);
        // The key ORDERINFO does not match the class name Order, and the entry is sorted by its
        // key. As a worked case, upper-casing the simple name would give ORDER, which is not the
        // string registered for this class.
        regist("ORDERINFO", Order.class, 3);
        // ORDERCODEGENERATOR follows ORDERINFO because the run is ordered by key rather than by
        // class name.
        regist("ORDERCODEGENERATOR", OrderCodeGenerator.class, 3);
        regist("OUTPUTDEVICE", OutputDevice.class, 3);
        regist("PALM", Palm.class, 3);
        regist("PALMPOINT", PalmPoint.class, 3);
        regist("PAPERAUDIT", PaperAudit.class, 3);
        regist("PAY", Pay.class, 3);
        regist("PAYDETAIL", PayDetail.class, 3);
        regist("POINT", Point.class, 3);
        regist("POINTDETAIL", PointDetail.class, 3);
        regist("POINTOUTPUTDEVICE", PointOutputDevice.class, 3);
        regist("POINTPOINT", PointPoint.class, 3);
        regist("POINTTEMPLATE", PointTemplate.class, 3);
        regist("PRINTTEMPLATE", PrintTemplate.class, 1);
        regist("PRODUCEKIND", ProduceKind.class, 3);
        regist("PRODUCEPLAN", ProducePlan.class, 3);
        regist("PRODUCEPLANPOINT", ProducePlanPoint.class, 3);
        regist("RAWBILL", RawBill.class, 3);
        regist("RAWINFO", RawInfo.class, 3);
        regist("RAWLOGO", RawLogo.class, 3);
        regist("RAWMONTH", RawMonth.class, 3);
        regist("RAWPAPER", RawPaper.class, 3);
        regist("RAWPAPERACCOUNT", RawPaperAccount.class, 3);
        regist("RAWPAPERDETAIL", RawPaperDetail.class, 3);
        regist("RAWPRICECHANGE", RawPriceChange.class, 3);
        regist("RAWSUPPLY", RawSupply.class, 3);
        regist("RAWUSE", RawUse.class, 3);
        regist("RAWUSEMENU", RawUseMenu.class, 3);
        regist("RAWWAREHOUSE", RawWarehouse.class, 3);
        // RAWWEIGHTACCOUNT takes 1, while every other RAW-prefixed key in this block takes 3.
        regist("RAWWEIGHTACCOUNT", RawWeightAccount.class, 1);
        // RESERVE, RESERVEINSTANCE and RESERVEORDER are registered only here. The other
        // reserve-related keys, such as RESERVESEAT and RESERVETIME, appear only in the registZM
        // block.
        regist("RESERVE", Reserve.class, 3);
        regist("RESERVEINSTANCE", ReserveInstance.class, 3);
        regist("RESERVEORDER", ReserveOrder.class, 3);
        regist("ROLE", Role.class, 3);
        regist("ROLEACTION", RoleAction.class, 3);
        regist("SEAT", Seat.class, 3);
        // SHOP takes 1, unlike SHOPDETAIL and SHOPMEMBER, which took 4 at the top of this block.
        regist("SHOP", Shop.class, 1);
        regist("SHOPTEMPLATE", ShopTemplate.class, 3);
        regist("SIGNBILL", SignBill.class, 3);
        regist("SIGNBILLDETAIL", SignBillDetail.class, 3);
        regist("SPEC", Spec.class, 3);
        regist("SPECDETAIL", SpecDetail.class, 3);
        regist("SPECIALFEE", SpecialFee.class, 3);
        regist("SUITMENUCHANGE", SuitMenuChange.class, 3);
        regist("SUITMENUDETAIL", SuitMenuDetail.class, 3);
        regist("SUITMENUPROP", SuitMenuProp.class, 3);
        regist("SUPPLY", Supply.class, 3);
        regist("SYSTEMTYPE", SystemType.class, 1);
        regist("TAILDEAL", TailDeal.class, 3);
        regist("TASTE", Taste.class, 3);
        regist("TIMEARRANGE", TimeArrange.class, 3);
        regist("TOTALPAY", TotalPay.class, 3);
        // USERINFO maps to the class User, so, as with ORDERINFO, the key is not the upper-cased
        // class name USER.
        regist("USERINFO", User.class, 3);
        regist("USERAREA", UserArea.class, 3);
        regist("USERDISCOUNTPLAN", UserDiscountPlan.class, 3);
        regist("USEREXTRAACTION", UserExtraAction.class, 3);
        regist("USERROLE", UserRole.class, 3);
        regist("WAITORDERLIST", WaitOrderList.class, 3);
        regist("WAREHOUSE", Warehouse.class, 3);
        // OFFLINEDATACACHE is the only entry that passes 0, and it is placed after the
        // alphabetical run rather than in sorted position.
        regist("OFFLINEDATACACHE", OfflineDataCache.class, 0);

        // 会员 CRM
        registZM("CARD", Card.class, 8);
        // This block calls registZM instead of regist and passes 8 every time. It starts by
        // repeating KINDCARD along with the CARD and CUSTOMER entries beside it, which were
        // already given 3 in the regist block.
        registZM("KINDCARD", KindCard.class, 8);
        registZM("CUSTOMER", Customer.class, 8);
        // 预定
        registZM("RESERVESEAT", ReserveSeat.class, 8);
        // SHOPDETAIL appears for the second time here, with 8 against the 4 it was given at the
        // start of the regist block.
        registZM("SHOPDETAIL", ShopDetail.class, 8);
        // NOTIFICATION is one of the keys registered only through registZM. RESERVESEAT,
        // RESERVESET, RESERVETIME, SHOPIMG and RESERVEBAND are the others, and none of these has a
        // regist call.
        registZM("NOTIFICATION", Notification.class, 8);
        registZM("RESERVESET", ReserveSet.class, 8);
        registZM("RESERVETIME", ReserveTime.class, 8);
        // ATTACHMENT is repeated here with 8, after taking 1 in the regist block.
        registZM("ATTACHMENT", Attachment.class, 8);
        // SHOPIMG has no counterpart in the regist block, so this is its only registration.
        registZM("SHOPIMG", ShopImg.class, 8);
        registZM("RESERVEBAND", ReserveBand.class, 8);
        // SHOPMEMBER is the last call in the constructor and repeats the key given 4 at the top of
        // the regist block, this time with 8.
        registZM("SHOPMEMBER", ShopMember.class, 8);
    }

}
