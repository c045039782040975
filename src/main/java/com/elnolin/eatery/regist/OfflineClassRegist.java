/*
 * Answers whether a given entity class belongs to a fixed, built-in list of domain types that
 * extend Base. The constructor adds every listed class to one private set through the private
 * regist helper. The classes come from the menu, pay, produce, security, style, system, work, card
 * and kitchen packages. hasRegist then only reads that set. Nothing else writes the set, so the
 * list is fixed once an instance is built, and each instance holds its own set. Callers need an
 * instance built by the no-argument constructor, because there is no static lookup.
 */
package com.elnolin.eatery.regist;

import com.elnolin.bo.Base;
import com.elnolin.card.bo.KindCard;
import com.elnolin.eatery.menu.bo.Book;
import com.elnolin.eatery.menu.bo.BookMenu;
import com.elnolin.eatery.menu.bo.KindBookMenu;
import com.elnolin.eatery.menu.bo.KindMenu;
import com.elnolin.eatery.menu.bo.Language;
import com.elnolin.eatery.menu.bo.Make;
import com.elnolin.eatery.menu.bo.MakeLanguage;
import com.elnolin.eatery.menu.bo.Menu;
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
import com.elnolin.eatery.pay.bo.KindPay;
import com.elnolin.eatery.pay.bo.KindPayDetail;
import com.elnolin.eatery.pay.bo.KindPayDetailOption;
import com.elnolin.eatery.produce.bo.OutputDevice;
import com.elnolin.eatery.produce.bo.Printer;
import com.elnolin.eatery.produce.bo.PrinterModel;
import com.elnolin.eatery.produce.bo.ProducePlan;
import com.elnolin.eatery.security.bo.Entity;
import com.elnolin.eatery.security.bo.ExtraAction;
import com.elnolin.eatery.security.bo.Member;
import com.elnolin.eatery.security.bo.Role;
import com.elnolin.eatery.security.bo.RoleAction;
import com.elnolin.eatery.security.bo.Shop;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.security.bo.UserExtraAction;
import com.elnolin.eatery.security.bo.UserRole;
import com.elnolin.eatery.style.bo.KindMenuStyle;
import com.elnolin.eatery.style.bo.KindMenuStyleOption;
import com.elnolin.eatery.style.bo.MenuCustom;
import com.elnolin.eatery.style.bo.MenuKindCustom;
import com.elnolin.eatery.system.bo.Attachment;
import com.elnolin.eatery.system.bo.Config;
import com.elnolin.eatery.system.bo.ConfigItem;
import com.elnolin.eatery.system.bo.Dic;
import com.elnolin.eatery.system.bo.DicItem;
import com.elnolin.eatery.system.bo.DicSysItem;
import com.elnolin.eatery.system.bo.DiscountPlan;
import com.elnolin.eatery.system.bo.KindCardDiscountPlan;
import com.elnolin.eatery.system.bo.OpenTimePlan;
import com.elnolin.eatery.system.bo.ShopDetail;
import com.elnolin.eatery.system.bo.Spec;
import com.elnolin.eatery.system.bo.SpecDetail;
import com.elnolin.eatery.system.bo.Taste;
import com.elnolin.eatery.system.bo.UserDiscountPlan;
import com.elnolin.eatery.work.bo.Area;
import com.elnolin.eatery.work.bo.AreaBook;
import com.elnolin.eatery.work.bo.FeePlan;
import com.elnolin.eatery.work.bo.Seat;
import com.elnolin.eatery.work.bo.UserArea;
import com.elnolin.kitchen.bo.Pantry;

import java.util.HashSet;
import java.util.Set;

public class OfflineClassRegist {
    /**
     * Membership is by Class equality, so a subclass of a listed type is not matched unless it is
     * registered itself. The set is written only during construction.
     */
    private Set<Class<? extends Base>> classSet = new HashSet<Class<? extends Base>>();
    
    /**
     * Sixty calls, one per class. Because the target is a set, their order has no effect and
     * repeating a line would change nothing. To make hasRegist accept another entity type, import
     * it and add a regist call here.
     */
    public OfflineClassRegist(){
        this.regist(Book.class);
        this.regist(BookMenu.class);
        this.regist(KindBookMenu.class);
        this.regist(KindMenu.class);
        this.regist(Language.class);
        this.regist(Make.class);
        this.regist(MakeLanguage.class);
        this.regist(Menu.class);
        this.regist(MenuKindTaste.class);
        this.regist(MenuLanguage.class);
        this.regist(MenuMake.class);
        this.regist(MenuDetail.class);
        this.regist(MenuProducePlan.class);
        this.regist(MenuSpecDetail.class);
        this.regist(MenuTimePrice.class);
        this.regist(MenuTime.class);
        this.regist(SuitMenuChange.class);
        this.regist(SuitMenuDetail.class);
        this.regist(SuitMenuProp.class);
        this.regist(ProducePlan.class);
        this.regist(Entity.class);
        this.regist(ExtraAction.class);
        this.regist(Shop.class);
        this.regist(User.class);
        this.regist(UserExtraAction.class);
        this.regist(KindMenuStyle.class);
        this.regist(KindMenuStyleOption.class);
        this.regist(MenuCustom.class);
        this.regist(MenuKindCustom.class);
        this.regist(Attachment.class);
        this.regist(Config.class);
        this.regist(ConfigItem.class);
        this.regist(Dic.class);
        this.regist(DicItem.class);
        this.regist(DicSysItem.class);
        this.regist(DiscountPlan.class);
        this.regist(OpenTimePlan.class);
        this.regist(Spec.class);
        this.regist(SpecDetail.class);
        this.regist(Taste.class);
        this.regist(UserDiscountPlan.class);
        this.regist(Area.class);
        this.regist(AreaBook.class);
        this.regist(Seat.class);
        this.regist(UserArea.class);
        this.regist(OutputDevice.class);
        this.regist(Printer.class);
        this.regist(PrinterModel.class);
        this.regist(FeePlan.class);
        this.regist(KindCardDiscountPlan.class);
        this.regist(KindCard.class);
        this.regist(KindPay.class);
        this.regist(KindPayDetail.class);
        this.regist(KindPayDetailOption.class);
        this.regist(Pantry.class);
        this.regist(ShopDetail.class);
        this.regist(UserRole.class);
        this.regist(Role.class);
        this.regist(RoleAction.class);
        this.regist(Member.class);
    }

    /**
     * Kept private so the registry can only be extended by editing the constructor. The boolean
     * returned by add is ignored, so a duplicate registration does nothing.
     */
    private void regist(Class<? extends Base> clazz){
        classSet.add(clazz);
    }

    /**
     * Returns true only for a class listed in the constructor, by exact match.
     * hasRegist(Menu.class) is true, while Base.class or any unlisted subclass gives false. A null
     * argument also gives false, since null is never added to the set.
     */
    public boolean hasRegist(Class<? extends Base> clazz){
        return  this.classSet.contains(clazz);
    }
}
