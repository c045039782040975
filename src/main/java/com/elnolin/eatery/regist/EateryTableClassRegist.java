/*
 * Builds a fixed registry entirely in the constructor, pairing upper-case table names with entity
 * classes from the card, docking, eatery, kitchen, print template, protocol and raw packages. Each
 * pair goes to one of three inherited methods, regist, registZM or registCard, along with an
 * integer, and AbstractTableClassRegist decides what is stored and how the integer is read. The
 * calls run top to bottom in a single pass, so a name passed more than once reaches the base class
 * in the order written. Every key, class and number is a literal, so adding a table means adding
 * one call here.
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
import com.elnolin.docking.bo.WaitingInstance;
import com.elnolin.docking.bo.WaitingOrder;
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
import com.elnolin.eatery.produce.bo.Printer;
import com.elnolin.eatery.produce.bo.PrinterModel;
import com.elnolin.eatery.produce.bo.ProduceKind;
import com.elnolin.eatery.produce.bo.ProducePlan;
import com.elnolin.eatery.produce.bo.ProducePlanPoint;
import com.elnolin.eatery.produce.bo.ProducePlanPrinter;
import com.elnolin.eatery.produce.bo.ProducePlanPrinterArea;
import com.elnolin.eatery.produce.bo.ProducePlanPrinterKind;
import com.elnolin.eatery.produce.bo.ShopTemplate;
import com.elnolin.eatery.reserve.bo.Notification;
import com.elnolin.eatery.reserve.bo.Reserve;
import com.elnolin.eatery.reserve.bo.ReserveBand;
import com.elnolin.eatery.reserve.bo.ReserveInstance;
import com.elnolin.eatery.reserve.bo.ReserveOrder;
import com.elnolin.eatery.reserve.bo.ReserveSeat;
import com.elnolin.eatery.reserve.bo.ReserveTime;
import com.elnolin.eatery.reserve.bo.Special;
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
import com.elnolin.eatery.security.bo.Sender;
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
import com.elnolin.eatery.system.bo.LangDic;
import com.elnolin.eatery.system.bo.OpInfo;
import com.elnolin.eatery.system.bo.OpLog;
import com.elnolin.eatery.system.bo.OpSubInfo;
import com.elnolin.eatery.system.bo.OpenTimePlan;
import com.elnolin.eatery.system.bo.ReserveSet;
import com.elnolin.eatery.system.bo.ShopDetail;
import com.elnolin.eatery.system.bo.ShopImg;
import com.elnolin.eatery.system.bo.Shortcut;
import com.elnolin.eatery.system.bo.ShortcutUdf;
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
import com.elnolin.eatery.work.bo.SeatStatus;
import com.elnolin.eatery.work.bo.SignBill;
import com.elnolin.eatery.work.bo.SignBillDetail;
import com.elnolin.eatery.work.bo.TotalPay;
import com.elnolin.eatery.work.bo.UserArea;
import com.elnolin.kitchen.bo.InstanceGetBill;
import com.elnolin.kitchen.bo.InstanceGetOp;
import com.elnolin.kitchen.bo.KitchenPalm;
import com.elnolin.kitchen.bo.Pantry;
import com.elnolin.kitchen.bo.PantryPlan;
import com.elnolin.kitchen.bo.PantryPlanArea;
import com.elnolin.print.template.bo.DataFormatOption;
import com.elnolin.print.template.bo.Element;
import com.elnolin.print.template.bo.ElementDemo;
import com.elnolin.print.template.bo.ElementTemplate;
import com.elnolin.print.template.bo.PageRow;
import com.elnolin.print.template.bo.PrintPage;
import com.elnolin.print.template.bo.PrintPageDemo;
import com.elnolin.print.template.bo.RowDemo;
import com.elnolin.print.template.bo.RowElement;
import com.elnolin.print.template.bo.RowSelectElement;
import com.elnolin.print.template.bo.RowTemplate;
import com.elnolin.protocol.AbstractTableClassRegist;
import com.elnolin.protocol.bo.CallLog;
import com.elnolin.raw.bo.AreaWarehouse;
import com.elnolin.raw.bo.Expense;
import com.elnolin.raw.bo.KindExpense;
import com.elnolin.raw.bo.KindRaw;
import com.elnolin.raw.bo.Logo;
import com.elnolin.raw.bo.MenuCost;
import com.elnolin.raw.bo.MenuRaw;
import com.elnolin.raw.bo.MenuRawArea;
import com.elnolin.raw.bo.MenuWarehouse;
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
 * The only work this subclass does is the constructor's sequence of registration calls. Besides
 * the VERSION constant it declares no state of its own.
 */
public class EateryTableClassRegist extends AbstractTableClassRegist {
	/**
	 * The literal 4.2 is autoboxed into a Double object. Code comparing two such values should use
	 * equals or unbox them, because == between Double objects compares references. No call in the
	 * constructor reads this value.
	 */
	public static final Double VERSION = 4.2;

	/**
	 * The annotation silences deprecation and raw-type warnings across the whole constructor, so
	 * any such use in the calls below compiles quietly. Removing it only brings the warnings back.
	 * Every new instance repeats the full sequence, so constructing one object always performs
	 * every registration listed here.
	 */
	@SuppressWarnings({ "deprecation", "rawtypes" })
	public EateryTableClassRegist() {
		// The main block runs alphabetically from ACTION to WAREHOUSE, with 1, 2 or 3 as the third
		// argument. A key is normally the simple class name in upper case with nothing added, so
		// AdAdress becomes ADADRESS. Keys are literals, so renaming a class leaves its key as it
		// was.
		regist("ACTION", Action.class, 1);
		regist("AD", Ad.class, 3);
		regist("ADADRESS", AdAdress.class, 1);
		regist("AREA", Area.class, 3);
		regist("AREABOOK", AreaBook.class, 3);
		regist("AREAFEEPLAN", AreaFeePlan.class, 3);
		regist("AREAPOINT", AreaPoint.class, 3);
		regist("AREAWAREHOUSE", AreaWarehouse.class, 3);
		regist("ATTACHMENT", Attachment.class, 3);
		regist("BOOK", Book.class, 3);
		regist("BOOKMENU", BookMenu.class, 3);
		// In this block only CALLLOG and OPLOG are given 2; every other entry gets 1 or 3.
		regist("CALLLOG", CallLog.class, 2);
		regist("CARD", Card.class, 3);
		regist("CONFIG", Config.class, 3);
		regist("CONFIGITEM", ConfigItem.class, 1);
		regist("CONFIGITEMOPTION", ConfigItemOption.class, 1);
		regist("CUSTOMER", Customer.class, 3);
		regist("DATAFORMATOPTION", DataFormatOption.class, 1);
		regist("DEGREEFLOW", DegreeFlow.class, 3);
		regist("DEPARTMENT", Department.class, 3);
		regist("DESKTOP", Desktop.class, 3);
		regist("DEVICE", Device.class, 3);
		// DIC and DICSYSITEM take 1, while DICITEM, listed between them, takes 3. The number is
		// chosen per class, not per group of similar names, so check each line when adding a
		// relative.
		regist("DIC", Dic.class, 1);
		regist("DICITEM", DicItem.class, 3);
		regist("DICSYSITEM", DicSysItem.class, 1);
		regist("DISCOUNTDETAIL", DiscountDetail.class, 3);
		regist("DISCOUNTPLAN", DiscountPlan.class, 3);
		regist("EBOOK", EBook.class, 3);
		regist("ELEMENT", Element.class, 3);
		regist("ELEMENTDEMO", ElementDemo.class, 1);
		regist("ELEMENTTEMPLATE", ElementTemplate.class, 1);
		regist("EMPLOYEE", Employee.class, 3);
		regist("ENTITY", Entity.class, 1);
		regist("ENTITYAD", EntityAd.class, 3);
		regist("ENTITYMODULE", EntityModule.class, 3);
		regist("EXPENSE", Expense.class, 3);
		regist("EXTRAACTION", ExtraAction.class, 1);
		regist("EXTRAACTIONOPTION", ExtraActionOption.class, 1);
		regist("FEEDETAIL", FeeDetail.class, 3);
		regist("FEEPLAN", FeePlan.class, 3);
		// INSTANCE and its bill classes all take 3. INSTANCEGETBILL and INSTANCEGETOP come from
		// the kitchen package, not the work package, yet are listed by key alongside the rest.
		regist("INSTANCE", Instance.class, 3);
		regist("INSTANCEBILL", InstanceBill.class, 3);
		regist("INSTANCEGETBILL", InstanceGetBill.class, 3);
		regist("INSTANCEGETOP", InstanceGetOp.class, 3);
		regist("KINDBOOKMENU", KindBookMenu.class, 3);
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
		regist("KINDPRINTTEMPLATE", KindPrintTemplate.class, 1);
		regist("KINDRAW", KindRaw.class, 3);
		regist("KITCHENPALM", KitchenPalm.class, 3);
		regist("LANGDIC", LangDic.class, 3);
		regist("LANGUAGE", Language.class, 3);
		regist("LINKMAN", LinkMan.class, 3);
		regist("LOGO", Logo.class, 3);
		regist("MAKE", Make.class, 3);
		regist("MAKELANGUAGE", MakeLanguage.class, 3);
		regist("MEMBER", Member.class, 1);
		regist("MENU", Menu.class, 3);
		regist("MENUBALANCE", MenuBalance.class, 3);
		regist("MENUCOST", MenuCost.class, 3);
		regist("MENUCUSTOM", MenuCustom.class, 3);
		regist("MENUDETAIL", MenuDetail.class, 3);
		regist("MENUKINDCUSTOM", MenuKindCustom.class, 3);
		regist("MENUKINDTASTE", MenuKindTaste.class, 3);
		regist("MENULANGUAGE", MenuLanguage.class, 3);
		regist("MENUMAKE", MenuMake.class, 3);
		regist("MENUPRODUCEPLAN", MenuProducePlan.class, 3);
		regist("MENURAW", MenuRaw.class, 3);
		regist("MENURAWAREA", MenuRawArea.class, 3);
		regist("MENUSPECDETAIL", MenuSpecDetail.class, 3);
		regist("MENUTIME", MenuTime.class, 3);
		regist("MENUTIMEPRICE", MenuTimePrice.class, 3);
		regist("MENUWAREHOUSE", MenuWarehouse.class, 3);
		regist("MODULE", Module.class, 1);
		regist("MONEYFLOW", MoneyFlow.class, 3);
		regist("MONEYRULE", MoneyRule.class, 3);
		regist("NOTIFICATION", Notification.class, 3);
		regist("OPENTIMEPLAN", OpenTimePlan.class, 3);
		regist("OPERATEFLOW", OperateFlow.class, 3);
		regist("OPERATESUBFLOW", OperateSubFlow.class, 3);
		regist("OPINFO", OpInfo.class, 3);
		regist("OPLOG", OpLog.class, 2);
		regist("OPSUBINFO", OpSubInfo.class, 3);
		regist("ORDERCODEGENERATOR", OrderCodeGenerator.class, 3);
		// Here the key is ORDERINFO, not the class name ORDER, so for Order the key and the simple
		// class name differ. User is handled the same way under USERINFO further down.
		regist("ORDERINFO", Order.class, 3);
		regist("OUTPUTDEVICE", OutputDevice.class, 3);
		regist("PAGEROW", PageRow.class, 3);
		regist("PALM", Palm.class, 3);
		regist("PALMPOINT", PalmPoint.class, 3);
		regist("PANTRY", Pantry.class, 3);
		regist("PANTRYPLAN", PantryPlan.class, 3);
		regist("PANTRYPLANAREA", PantryPlanArea.class, 3);
		regist("PAPERAUDIT", PaperAudit.class, 3);
		regist("PAY", Pay.class, 3);
		regist("PAYDETAIL", PayDetail.class, 3);
		regist("PRINTER", Printer.class, 3);
		regist("PRINTERMODEL", PrinterModel.class, 3);
		regist("PRINTPAGE", PrintPage.class, 3);
		// PRINTPAGEDEMO takes 1 while PRINTPAGE just above takes 3. The demo and template classes
		// of the print template package mostly take 1, for example ELEMENTDEMO, ELEMENTTEMPLATE
		// and the ROW entries below.
		regist("PRINTPAGEDEMO", PrintPageDemo.class, 1);
		regist("PRODUCEPLAN", ProducePlan.class, 3);
		regist("PRODUCEPLANPRINTER", ProducePlanPrinter.class, 3);
		regist("PRODUCEPLANPRINTERAREA", ProducePlanPrinterArea.class, 3);
		regist("PRODUCEPLANPRINTERKIND", ProducePlanPrinterKind.class, 3);
		regist("RAWBILL", RawBill.class, 3);
		regist("RAWINFO", RawInfo.class, 3);
		regist("RAWLOGO", RawLogo.class, 3);
		regist("RAWMONTH", RawMonth.class, 3);
		regist("RAWPAPER", RawPaper.class, 3);
		regist("RAWPAPERDETAIL", RawPaperDetail.class, 3);
		regist("RAWPRICECHANGE", RawPriceChange.class, 3);
		regist("RAWSUPPLY", RawSupply.class, 3);
		regist("RAWUSE", RawUse.class, 3);
		regist("RAWUSEMENU", RawUseMenu.class, 3);
		regist("RAWWAREHOUSE", RawWarehouse.class, 3);
		regist("RAWWEIGHTACCOUNT", RawWeightAccount.class, 1);
		regist("RESERVE", Reserve.class, 3);
		regist("RESERVEBAND", ReserveBand.class, 3);
		regist("RESERVEINSTANCE", ReserveInstance.class, 3);
		regist("RESERVEORDER", ReserveOrder.class, 3);
		// RESERVESEAT is first registered here with 3, as are NOTIFICATION and RESERVESET nearby.
		// All three are passed to regist again after WAREHOUSE.
		regist("RESERVESEAT", ReserveSeat.class, 3);
		regist("RESERVESET", ReserveSet.class, 3);
		regist("RESERVETIME", ReserveTime.class, 3);
		regist("ROLE", Role.class, 3);
		regist("ROLEACTION", RoleAction.class, 3);
		// ROWDEMO, ROWELEMENT, ROWSELECTELEMENT and ROWTEMPLATE all take 1, unlike PAGEROW above,
		// which takes 3.
		regist("ROWDEMO", RowDemo.class, 1);
		regist("ROWELEMENT", RowElement.class, 1);
		regist("ROWSELECTELEMENT", RowSelectElement.class, 1);
		regist("ROWTEMPLATE", RowTemplate.class, 1);
		regist("SEAT", Seat.class, 3);
		regist("SEATSTATUS", SeatStatus.class, 3);
		// SHOP and SHOPMEMBER take 1 while SHOPDETAIL and SHOPTEMPLATE take 3. SHOP is also passed
		// to registZM further down.
		regist("SHOP", Shop.class, 1);
		regist("SHOPDETAIL", ShopDetail.class, 3);
		regist("SHOPMEMBER", ShopMember.class, 1);
		regist("SHOPTEMPLATE", ShopTemplate.class, 3);
		regist("SHORTCUT", Shortcut.class, 1);
		regist("SHORTCUTUDF", ShortcutUdf.class, 3);
		regist("SIGNBILL", SignBill.class, 3);
		regist("SIGNBILLDETAIL", SignBillDetail.class, 3);
		regist("SPEC", Spec.class, 3);
		regist("SPECDETAIL", SpecDetail.class, 3);
		regist("SPECIAL", Special.class, 3);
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
		// USERINFO sits where USER would fall alphabetically, which puts it before USERAREA even
		// though its key sorts after it.
		regist("USERINFO", User.class, 3);
		regist("USERAREA", UserArea.class, 3);
		regist("USERDISCOUNTPLAN", UserDiscountPlan.class, 3);
		regist("USEREXTRAACTION", UserExtraAction.class, 3);
		regist("USERROLE", UserRole.class, 3);
		regist("WAITORDERLIST", WaitOrderList.class, 3);
		regist("WAREHOUSE", Warehouse.class, 3);
		// These three calls repeat names already passed above with 3, now with 1, using the same
		// classes. Which value applies depends on how the base class treats a repeated key, and
		// these lines come after the first ones, so the call with 1 is the later of the two for
		// each name.
		regist("RESERVESEAT", ReserveSeat.class, 1);
		regist("NOTIFICATION", Notification.class, 1);
		regist("RESERVESET", ReserveSet.class, 1);

		// SENDER, WAITINGORDER and WAITINGINSTANCE join the regist set out of alphabetical order.
		// WaitingOrder and WaitingInstance come from the docking package, separate from
		// WaitOrderList in the security package registered above.
		regist("SENDER", Sender.class, 3);
		regist("WAITINGORDER", WaitingOrder.class, 3);
		regist("WAITINGINSTANCE", WaitingInstance.class, 3);

		// registZM is called for 13 keys, all with 8. Every key here except SHOPIMG was also
		// passed to regist above, so those classes reach the base class through two methods.
		// ShopImg reaches it only through this call.
		registZM("CARD", Card.class, 8);
		registZM("SHOP", Shop.class, 8);
		registZM("KINDCARD", KindCard.class, 8);
		registZM("CUSTOMER", Customer.class, 8);
		registZM("RESERVESEAT", ReserveSeat.class, 8);
		registZM("SHOPDETAIL", ShopDetail.class, 8);
		registZM("NOTIFICATION", Notification.class, 8);
		registZM("RESERVESET", ReserveSet.class, 8);
		registZM("RESERVETIME", ReserveTime.class, 8);
		registZM("ATTACHMENT", Attachment.class, 8);
		registZM("SHOPIMG", ShopImg.class, 8);
		registZM("RESERVEBAND", ReserveBand.class, 8);
		registZM("SEAT", Seat.class, 8);
		// registCard is called for 10 keys, all with 16, and each of them was also passed to
		// regist above. RESERVESET, RESERVETIME and RESERVEBAND go through all three methods, and
		// RESERVESET is also the one name here passed to regist twice.
		registCard("MENU", Menu.class, 16);
		registCard("MENUDETAIL", MenuDetail.class, 16);
		registCard("KINDMENU", KindMenu.class, 16);
		registCard("MAKE", Make.class, 16);
		registCard("SPECDETAIL", SpecDetail.class, 16);
		registCard("MENUMAKE", MenuMake.class, 16);
		registCard("MENUSPECDETAIL", MenuSpecDetail.class, 16);
		registCard("RESERVESET", ReserveSet.class, 16);
		registCard("RESERVETIME", ReserveTime.class, 16);
		registCard("RESERVEBAND", ReserveBand.class, 16);
		// More regist calls with 3, placed after the registZM and registCard groups. None of these
		// keys appears elsewhere in the constructor, so no earlier call uses the same name.
		// Similar strings such as AREAPOINT and PALMPOINT are different keys.
		regist("POINT", Point.class, 3);
		regist("POINTDETAIL", PointDetail.class, 3);
		regist("POINTOUTPUTDEVICE", PointOutputDevice.class, 3);
		regist("POINTPOINT", PointPoint.class, 3);
		regist("POINTTEMPLATE", PointTemplate.class, 3);
		regist("PRODUCEKIND", ProduceKind.class, 3);
		regist("PRODUCEPLANPOINT", ProducePlanPoint.class, 3);
		// RawPaperAccount is the final registration. It comes from the raw package like RawPaper
		// and RawPaperDetail, which were registered in the main block.
		regist("RAWPAPERACCOUNT", RawPaperAccount.class, 3);
	}
}
