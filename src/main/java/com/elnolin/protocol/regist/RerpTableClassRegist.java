/*
 * Fills the inherited table-to-class registry with ten table names, each paired with its
 * business-object class and the value 1. All registration happens in the constructor, so a new
 * instance is complete as soon as it is built.
 */
package com.elnolin.protocol.regist;

import com.elnolin.eatery.menu.bo.KindMenu;
import com.elnolin.eatery.menu.bo.Make;
import com.elnolin.eatery.menu.bo.Menu;
import com.elnolin.eatery.menu.bo.MenuDetail;
import com.elnolin.eatery.menu.bo.MenuMake;
import com.elnolin.eatery.menu.bo.MenuSpecDetail;
import com.elnolin.eatery.reserve.bo.ReserveBand;
import com.elnolin.eatery.reserve.bo.ReserveTime;
import com.elnolin.eatery.system.bo.ReserveSet;
import com.elnolin.eatery.system.bo.SpecDetail;
import com.elnolin.protocol.AbstractTableClassRegist;
import com.elnolin.protocol.ITableClassRegist;

public class RerpTableClassRegist extends AbstractTableClassRegist implements ITableClassRegist {

    public RerpTableClassRegist() {
        // Each regist call passes a table name as it is written, a class and 1. The names must
        // match the spelling the registry is looked up with.
        regist("MENU", Menu.class, 1);
        regist("MENUDETAIL", MenuDetail.class, 1);
        regist("KINDMENU", KindMenu.class, 1);

        regist("RESERVETIME", ReserveTime.class, 1);
        regist("RESERVEBAND", ReserveBand.class, 1);
        regist("RESERVESET", ReserveSet.class, 1);

        regist("MAKE", Make.class, 1);
        regist("MENUMAKE", MenuMake.class, 1);
        regist("SPECDETAIL", SpecDetail.class, 1);
        regist("MENUSPECDETAIL", MenuSpecDetail.class, 1);
    }

}
