/*
 * Holds the short form of a live broadcast, used in lists and as the recommended entries of
 * LiveInfoResp. It carries the id, title, cover, display time, status code, price, type text and a
 * view description. startDatetime keeps the raw timestamp next to the display string so a list can
 * be ordered by it.
 */
package com.valvator.doctor.bean;

public class LiveListResp {

    //直播id
    private int liveId;
    //直播标题
    private String name;
    //封面图
    private String cover;
    //直播时间
    private String startDatetimeStr;
    //直播状态显示的文字 1预约中 2直播中 3已结束 4已过期
    private int liveStatus;
    //价格
    private String price;

    //直播类型
    private String liveTypeStr;
    //浏览人数：浏览人数 ：优秀育儿师成长会 | 还不到10人
    private String viewsDesc;
    //直播时间(时间戳：给页面排序用)
    private String startDatetime;

    /**
     * Sorting on this string sorts text, not numbers: "999" sorts after "1000". Parse it to a long
     * before comparing whenever the lengths can differ.
     */
    public String getStartDatetime() {
        return startDatetime;
    }

    public void setStartDatetime(String startDatetime) {
        this.startDatetime = startDatetime;
    }

    public String getLiveTypeStr() {
        return liveTypeStr;
    }

    public void setLiveTypeStr(String liveTypeStr) {
        this.liveTypeStr = liveTypeStr;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public String getStartDatetimeStr() {
        return startDatetimeStr;
    }

    public void setStartDatetimeStr(String startDatetimeStr) {
        this.startDatetimeStr = startDatetimeStr;
    }


    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * An int that reads 0 when unset, which is not one of the four listed states.
     */
    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getViewsDesc() {
        return viewsDesc;
    }

    public void setViewsDesc(String viewsDesc) {
        this.viewsDesc = viewsDesc;
    }
}
