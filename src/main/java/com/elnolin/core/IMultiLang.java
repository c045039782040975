/*
 * Names the fields that may hold translatable text; implementers return the ones that apply to
 * them through getMultiableFields.
 */
package com.elnolin.core;

public interface IMultiLang {

    public static String NAME_FIELD  = "name";

    public static String MEMO_FIELD  = "memo";

    public static String ITEMNAME_FIELD = "itemName";

    public static String VALUENAME_FIELD = "valueName";

    public static String VAL_FIELD = "val";

    public String[] getMultiableFields();
}
