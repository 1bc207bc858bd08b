package com.valvator.doctor.chart.model;

/**
 * Content of an "img" IdentifyMsg: the thumbnail url, the image url and, on the sending device,
 * the local file it was sent from (null elsewhere).
 */
public class MyImgMsg {

    private String thumbUrl;
    private String url;
    private String localImg;

    public MyImgMsg(String thumbUrl, String url, String localImg) {
        this.thumbUrl = thumbUrl;
        this.url = url;
        this.localImg = localImg;
    }

    public String getUrl() {
        return url;
    }

    public String getLocalImg() {
        return localImg;
    }
}
