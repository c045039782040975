/*
 * Concrete shop record extending BaseShop with extra descriptive fields and password storage. It
 * defines Short codes for shop status (0 to 2), join mode (1 to 2) and customer type (1 to 2).
 * Code families reuse the same numbers, so a value like 1 means running, chain or common customer
 * depending on which field it is compared against.
 */
package com.elnolin.zm.security.bo;

import com.elnolin.core.IKeepClassMember;
import com.elnolin.zm.security.bo.base.BaseShop;

public class Shop extends BaseShop implements IKeepClassMember {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Short constants. Compare them with equals, since == on two Short objects compares
     * references.
     */
    public static final Short STATUS_INIT = 0;  //初始化
    public static final Short STATUS_RUN = 1;   //运行中
    public static final Short STATUS_STOP = 2;  //已停止      

    public static final Short JOINMODE_CHAIN = 1;   //连锁经营
    public static final Short JOINMODE_JOIN = 2;    //加盟
    
    //店铺对应的用户类型
    public static final Short COMMON_CUSTOMER= Short.valueOf((short)1);
    public static final Short CLOUD_CUSTOMER= Short.valueOf((short)2);
    
    /**
     * These fields are all free Strings with no format enforced. Their meaning comes from the
     * trailing comments only.
     */
    private String pwd; //密码
    private String aName; // 区域Id
    private String tel; // 联系人电话
    private String zipcode; // 邮编
    private String appId; // 支付宝ID
    private String bName; // 行业名称
    private String time; // 营业时间
    private String keyd; // 经纬度
    private String pName; // 省市名称
    
    /**
     * Getter and setter names keep the field's lower-case first letter (getaName, getbName,
     * getpName), matching fields like aName.
     */
    public String getaName() {
        return aName;
    }

    public void setaName(String aName) {
        this.aName = aName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getbName() {
        return bName;
    }

    public void setbName(String bName) {
        this.bName = bName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getKeyd() {
        return keyd;
    }

    public void setKeyd(String keyd) {
        this.keyd = keyd;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
