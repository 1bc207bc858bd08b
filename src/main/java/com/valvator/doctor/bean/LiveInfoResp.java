/*
 * Describes one live broadcast for a detail view. It holds ids and status codes as ints, display
 * text and times as strings, counters for the appointment, sign-in and playback venues, a price,
 * and recommended broadcasts in the shorter LiveListResp form. Several values come in pairs, a raw
 * code or timestamp next to a display string: liveType and liveTypeStr, startDatetime and
 * startDatetimeStr, viewersNum and viewsDesc. Each half has its own setter, and nothing here keeps
 * a pair consistent.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class LiveInfoResp {

    //直播id
    private int liveId;
    //直播类型：1：视频；2：音频
    private int liveType;
    //直播类型
    private String liveTypeStr;
    //直播标题
    private String name;
    //封面图
    private String cover;
    //嘉宾描述
    private String guestDesc;
    //直播简介
    private String introduce;
    //直播时间(时间戳)
    private String startDatetime;
    //直播时间
    private String startDatetimeStr;
    //当前直播状态 1 预约中 2 直播中 3 已结束 4 已过期
    private int liveStatus;
    //浏览人数
    private int viewersNum;
    //浏览人数
    private String viewsDesc;
    //是否已预约过该直播 1：已预约 2：未预约
    private int isAppointment;

    //问诊二维码图标
    private String secondName;

    //预约会场-默认以预约次数*1.5
    private int liveAppointmentNum;
    //签到会场-默认以预约次数*0.5
    private int liveSignNum;
    //回放会场默认设置总次数
    private int livePlaybackNum;
    //直播价格，为空表示免费
    private String price;
    //课程推荐
    private List<LiveListResp> recommendedLive;

    //结束时间(时间戳)
    private String endDatetime;

    /**
     * The end time is a timestamp held as a string. To compare it with startDatetime, parse both
     * first, because comparing the strings orders them correctly only when both have the same
     * number of digits.
     */
    public String getEndDatetime() {
        return endDatetime;
    }

    public void setEndDatetime(String endDatetime) {
        this.endDatetime = endDatetime;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public String getLiveTypeStr() {
        return liveTypeStr;
    }

    public void setLiveTypeStr(String liveTypeStr) {
        this.liveTypeStr = liveTypeStr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getGuestDesc() {
        return guestDesc;
    }

    public void setGuestDesc(String guestDesc) {
        this.guestDesc = guestDesc;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    /**
     * Reads 0 when unset, which is neither of the two listed values.
     */
    public int getIsAppointment() {
        return isAppointment;
    }

    public void setIsAppointment(int isAppointment) {
        this.isAppointment = isAppointment;
    }

    public String getStartDatetime() {
        return startDatetime;
    }

    public void setStartDatetime(String startDatetime) {
        this.startDatetime = startDatetime;
    }

    public String getStartDatetimeStr() {
        return startDatetimeStr;
    }

    public void setStartDatetimeStr(String startDatetimeStr) {
        this.startDatetimeStr = startDatetimeStr;
    }

    /**
     * An unset status reads 0, which falls outside the four listed states.
     */
    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public int getViewersNum() {
        return viewersNum;
    }

    public void setViewersNum(int viewersNum) {
        this.viewersNum = viewersNum;
    }

    public String getViewsDesc() {
        return viewsDesc;
    }

    public void setViewsDesc(String viewsDesc) {
        this.viewsDesc = viewsDesc;
    }

    public String getSecondName() {
        return secondName;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }


    /**
     * These getters return the venue counts exactly as they were set; no scaling by the
     * appointment count is applied in this class.
     */
    public int getLiveAppointmentNum() {
        return liveAppointmentNum;
    }

    public void setLiveAppointmentNum(int liveAppointmentNum) {
        this.liveAppointmentNum = liveAppointmentNum;
    }

    public int getLiveSignNum() {
        return liveSignNum;
    }

    public void setLiveSignNum(int liveSignNum) {
        this.liveSignNum = liveSignNum;
    }

    public int getLivePlaybackNum() {
        return livePlaybackNum;
    }

    public void setLivePlaybackNum(int livePlaybackNum) {
        this.livePlaybackNum = livePlaybackNum;
    }

    /**
     * Both null and empty need handling before this is parsed as a number.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Returns the stored list by reference, or null if none was set.
     */
    public List<LiveListResp> getRecommendedLive() {
        return recommendedLive;
    }

    public void setRecommendedLive(List<LiveListResp> recommendedLive) {
        this.recommendedLive = recommendedLive;
    }
}
