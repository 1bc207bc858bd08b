/*
 * Holds one article entry with a title, a doctor id and a url, plus an order type whose two values
 * are listed beside it. orderType is a String while doctorId is an int, so checks against the type
 * codes must compare text such as "1".
 */
package com.valvator.doctor.bean;

public class MonthPaperResp {

    private String articleTitle;
    private int doctorId;
    private String url;
    //1月经指导课堂信息；2孕孕指导课堂信息
    private String  orderType;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
