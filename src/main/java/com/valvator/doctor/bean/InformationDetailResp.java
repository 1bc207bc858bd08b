/*
 * Holds an information article's detail: id, cover image, title, body text, type, a time label and
 * a hit count. It also holds a list of recommended items that reuses the MedicalInformationResult
 * type nested in HomeResp. The hit count exists twice, as an int and as a string, and the two are
 * set separately.
 */
package com.valvator.doctor.bean;

import java.util.List;

/**
 * 资讯详情返回实体类
 */

public class InformationDetailResp {

    private int id;
    private String coverImg;
    private String informationTitle;
    private String informationDetails;
    private int informationType;
    private String timeIcon;
    private int hits;
    //推荐资讯
    private List<HomeResp.LeaguessBean.MedicalInformationResult> recommend;


    /**
     * Filled by its own setter; no code here derives it from hits, so the two can disagree.
     */
    private String hitsStr;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getInformationTitle() {
        return informationTitle;
    }

    public void setInformationTitle(String informationTitle) {
        this.informationTitle = informationTitle;
    }

    public String getInformationDetails() {
        return informationDetails;
    }

    public void setInformationDetails(String informationDetails) {
        this.informationDetails = informationDetails;
    }

    public int getInformationType() {
        return informationType;
    }

    public void setInformationType(int informationType) {
        this.informationType = informationType;
    }

    public String getTimeIcon() {
        return timeIcon;
    }

    public void setTimeIcon(String timeIcon) {
        this.timeIcon = timeIcon;
    }

    /**
     * Reads 0 when the count was never set, so it cannot tell an unread article from a missing
     * value.
     */
    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public String getHitsStr() {
        return hitsStr;
    }

    public void setHitsStr(String hitsStr) {
        this.hitsStr = hitsStr;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show through this
     * object. It is null when no recommendation was set.
     */
    public List<HomeResp.LeaguessBean.MedicalInformationResult> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<HomeResp.LeaguessBean.MedicalInformationResult> recommend) {
        this.recommend = recommend;
    }
}
