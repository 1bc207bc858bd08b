/*
 * Holds a record that pairs two int ids with an app id, a code, a name and a URL as Strings. Each
 * field is read and written through a plain getter and setter with no validation, so unset ints
 * read as 0 and unset Strings as null.
 */
package com.valvator.doctor.bean;

public class WechatGoodsResp {

    private  int  applicationBusinessId;
    private  String  applicationCode;
    private  String  wxAppid;
    /**
     * wxconfigId is an int and accepts any value without a range check, while wxAppid and
     * applicationCode are Strings, so any letters or leading zeros in them are kept as given.
     */
    private  int   wxconfigId;
    private String  wechatName;
    private String  wechatUrl;


    public int getApplicationBusinessId() {
        return applicationBusinessId;
    }

    public void setApplicationBusinessId(int applicationBusinessId) {
        this.applicationBusinessId = applicationBusinessId;
    }

    public String getApplicationCode() {
        return applicationCode;
    }

    public void setApplicationCode(String applicationCode) {
        this.applicationCode = applicationCode;
    }

    public String getWxAppid() {
        return wxAppid;
    }

    public void setWxAppid(String wxAppid) {
        this.wxAppid = wxAppid;
    }

    public int getWxconfigId() {
        return wxconfigId;
    }

    public void setWxconfigId(int wxconfigId) {
        this.wxconfigId = wxconfigId;
    }

    public String getWechatName() {
        return wechatName;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }

    public String getWechatUrl() {
        return wechatUrl;
    }

    public void setWechatUrl(String wechatUrl) {
        this.wechatUrl = wechatUrl;
    }
}
