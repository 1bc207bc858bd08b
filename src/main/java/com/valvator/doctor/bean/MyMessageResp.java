/*
 * Carries a message summary with two parallel groups, order messages and system messages, each
 * with a preview text, a title and an unread count. The counts are ints, so a missing count reads
 * as 0, the same as having no unread messages.
 */
package com.valvator.doctor.bean;

/**
 * @describe 消息返回体
 */

public class MyMessageResp {
    /**
     * orderMsg : 这里显示订单消息内容
     * orderTitle : 订单消息
     * orderUnreadCount : 3
     * sysMsg : 这里显示系统消息内容
     * sysTitle : 系统消息
     * sysUnreadCount : 1
     */

    private String orderMsg;
    private String orderTitle;
    /**
     * The two counts are independent, and no total is kept here. A combined badge needs
     * orderUnreadCount plus sysUnreadCount: 3 + 1 = 4 with the sample values above.
     */
    private int orderUnreadCount;
    private String sysMsg;
    private String sysTitle;
    private int sysUnreadCount;

    public String getOrderMsg() {
        return orderMsg;
    }

    public void setOrderMsg(String orderMsg) {
        this.orderMsg = orderMsg;
    }

    public int getSysUnreadCount() {
        return sysUnreadCount;
    }

    public void setSysUnreadCount(int sysUnreadCount) {
        this.sysUnreadCount = sysUnreadCount;
    }

    public int getOrderUnreadCount() {
        return orderUnreadCount;
    }

    public void setOrderUnreadCount(int orderUnreadCount) {
        this.orderUnreadCount = orderUnreadCount;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public String getSysTitle() {
        return sysTitle;
    }

    public void setSysTitle(String sysTitle) {
        this.sysTitle = sysTitle;
    }

    public String getSysMsg() {
        return sysMsg;
    }

    public void setSysMsg(String sysMsg) {
        this.sysMsg = sysMsg;
    }


}
